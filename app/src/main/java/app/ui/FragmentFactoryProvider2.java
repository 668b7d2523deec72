/*
 * Zero-argument function that asks the held fragment for its default ViewModelProvider factory on
 * each call, so the lookup happens at invocation, not at construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override 
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
