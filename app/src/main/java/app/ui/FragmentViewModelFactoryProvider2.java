/*
 * Wraps a fragment as a zero-argument Kotlin function that returns that fragment's default
 * ViewModel provider factory on each call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The factory is fetched when invoke runs, not when the wrapper is built.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
