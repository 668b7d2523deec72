/*
 * Zero-argument function that delegates to getDefaultViewModelProviderFactory on the captured host
 * at each call. The host must be non-null for invoke to succeed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostViewModelFactoryProvider3 extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory host;

    @Override
    public Object invoke() {
        return host.getDefaultViewModelProviderFactory();
    }

    public HostViewModelFactoryProvider3(HasDefaultViewModelProviderFactory host) {
        super(0);
        this.host = host;
    }
}
