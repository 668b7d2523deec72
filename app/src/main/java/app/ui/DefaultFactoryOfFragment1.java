/*
 * Zero-argument Kotlin function object that returns the default ViewModel provider factory of the
 * fragment it captured, looked up again on every invoke.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryOfFragment1 extends Lambda implements Function0 {

    public DefaultFactoryOfFragment1(Fragment fragment) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }

    public final Fragment fragment;
}
