/*
 * Defers reading the captured fragment's default ViewModel provider factory until invoked, so the
 * factory is fetched at call time rather than when this object is constructed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider4 extends Lambda implements Function0 {
    private final Fragment fragment;

    public FragmentViewModelFactoryProvider4(Fragment owner) {
        super(0);
        fragment = owner;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
