/*
 * Zero-argument function that returns the default ViewModel provider factory of the captured
 * owner, which can be any HasDefaultViewModelProviderFactory such as an activity or fragment; the
 * owner is asked again on every invoke.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactoryGetter6 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public HostFactoryGetter6(HasDefaultViewModelProviderFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
