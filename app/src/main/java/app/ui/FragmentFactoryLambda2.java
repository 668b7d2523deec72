/*
 * Zero-argument function that returns the captured fragment's default ViewModelProvider.Factory.
 * The factory is read on each invoke, not stored when the function is created.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryLambda2 extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }

    public FragmentFactoryLambda2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
