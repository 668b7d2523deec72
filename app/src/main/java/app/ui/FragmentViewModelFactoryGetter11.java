/*
 * Zero-argument function that returns the held fragment's default ViewModelProvider.Factory. It
 * asks the fragment again on every invoke rather than keeping a cached factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter11 extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }

    public FragmentViewModelFactoryGetter11(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
