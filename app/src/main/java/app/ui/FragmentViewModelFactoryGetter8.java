/*
 * Zero-argument function that returns the stored Fragment's default ViewModelProvider factory each
 * time it is invoked.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter8 extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentViewModelFactoryGetter8(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The lookup runs on every invoke, so the result follows the fragment's current factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
