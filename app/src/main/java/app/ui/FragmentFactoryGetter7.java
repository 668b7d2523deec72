/*
 * Zero-argument lambda bound to one Fragment; each invoke calls the Fragment's
 * getDefaultViewModelProviderFactory, so the result reflects the Fragment at call time, not at
 * construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Returns the default ViewModel provider factory of the Fragment.
 */
public final class FragmentFactoryGetter7 extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentFactoryGetter7(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
