/*
 * Zero-argument function that yields the default ViewModelProvider.Factory of the fragment it was
 * built with.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider22 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider22(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // The fragment is asked on each call rather than once at construction, so the factory
        // reflects the fragment's state when invoked.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
