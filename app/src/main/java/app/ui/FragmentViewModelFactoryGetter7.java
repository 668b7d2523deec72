/*
 * Zero-argument lambda that returns the stored fragment's default ViewModel provider factory on
 * each call, so the factory is looked up when asked for rather than at construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter7 extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentViewModelFactoryGetter7(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
