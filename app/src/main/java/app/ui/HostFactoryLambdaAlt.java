/*
 * Zero-argument function that returns the default ViewModelProvider.Factory of the stored host
 * each time it runs. A null host makes invoke throw NullPointerException.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactoryLambdaAlt extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory host;

    @Override
    public Object invoke() {
        return host.getDefaultViewModelProviderFactory();
    }

    public HostFactoryLambdaAlt(HasDefaultViewModelProviderFactory host) {
        super(0);
        this.host = host;
    }
}
