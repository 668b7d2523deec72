/*
 * Zero-argument function that fetches the host's default ViewModelProvider.Factory when invoked,
 * not when constructed. Invoking it with a null host throws NullPointerException.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostViewModelFactoryGetter4 extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory host;

    @Override
    public Object invoke() {
        return host.getDefaultViewModelProviderFactory();
    }

    public HostViewModelFactoryGetter4(HasDefaultViewModelProviderFactory host) {
        super(0);
        this.host = host;
    }
}
