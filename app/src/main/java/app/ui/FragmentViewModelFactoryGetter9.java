/*
 * Supplies a fragment's default ViewModelProvider factory when this no-argument Kotlin function is
 * invoked.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter9 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter9(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so the fragment is asked again on every invoke.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
