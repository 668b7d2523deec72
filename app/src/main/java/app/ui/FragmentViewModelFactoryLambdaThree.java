/*
 * Zero-argument function that returns the stored fragment's default ViewModelProvider.Factory,
 * looking it up at invoke time instead of when the lambda is created.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryLambdaThree extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryLambdaThree(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
