/*
 * Zero-argument Kotlin function that defers the factory lookup: each invoke asks the held fragment
 * for its default ViewModel provider factory again.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryN extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentViewModelFactoryN(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
