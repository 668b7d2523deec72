/*
 * No-argument function returning the held Fragment's default ViewModel provider factory, which is
 * looked up on each invoke instead of being stored when the function is built.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryA extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryA(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
