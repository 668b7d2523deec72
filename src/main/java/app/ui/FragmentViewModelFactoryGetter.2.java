package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument supplier of the fragment's default ViewModel factory, looked up on each call.
 */
public final class FragmentViewModelFactoryGetter extends LambdaBase implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
