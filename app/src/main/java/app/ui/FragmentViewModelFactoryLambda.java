/*
 * Zero-argument function returning the captured fragment's default ViewModel provider factory on
 * every call; nothing is looked up when the object is built.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
