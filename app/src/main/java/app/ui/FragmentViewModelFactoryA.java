package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Uses the fragment's default factory, which throws IllegalStateException when the fragment is not
 * attached.
 */
public final class FragmentViewModelFactoryA extends LambdaBase implements Function0 {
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
