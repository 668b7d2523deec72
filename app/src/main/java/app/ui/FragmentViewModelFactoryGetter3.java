/*
 * Zero-argument Kotlin function that gives back the held fragment's default ViewModel provider
 * factory. It asks the fragment again on every invocation and does not cache the result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter3 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
