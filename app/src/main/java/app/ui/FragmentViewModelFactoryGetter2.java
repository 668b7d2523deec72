/*
 * A no-argument function that returns the stored Fragment's default ViewModel provider factory,
 * read from the fragment at each invoke rather than at construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter2 extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentViewModelFactoryGetter2(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
