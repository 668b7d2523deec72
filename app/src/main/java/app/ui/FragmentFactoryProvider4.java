/*
 * Zero-argument function that defers fetching a Fragment's default ViewModelProvider.Factory until
 * invoke is called, returning whatever the fragment provides at that moment.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider4 extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentFactoryProvider4(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
