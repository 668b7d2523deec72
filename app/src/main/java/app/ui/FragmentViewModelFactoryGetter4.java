/*
 * A zero-argument Kotlin function object that, on each invoke, asks the stored fragment for its
 * default ViewModel provider factory and returns it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// 返回 fragment 的默认 ViewModel factory
public final class FragmentViewModelFactoryGetter4 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter4(Fragment fragment) {
        // Arity 0 is passed to the Lambda base to match Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
