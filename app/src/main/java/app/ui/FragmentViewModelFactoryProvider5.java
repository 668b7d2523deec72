/*
 * Supplies a fragment's default ViewModel factory lazily, as a zero-argument Kotlin function that
 * asks the captured fragment for the factory each time it is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider5 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider5(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
