/*
 * Zero-argument function that asks the captured HasDefaultViewModelProviderFactory host for its
 * default factory on every invoke. The host must be non-null, or invoke throws
 * NullPointerException.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactoryLambda extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory host;

    @Override
    public Object invoke() {
        return host.getDefaultViewModelProviderFactory();
    }

    public HostFactoryLambda(HasDefaultViewModelProviderFactory host) {
        super(0);
        this.host = host;
    }
}
