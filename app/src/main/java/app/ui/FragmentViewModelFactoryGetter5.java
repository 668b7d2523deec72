/*
 * Deferred getter that asks the captured Fragment for its default ViewModelProvider factory on
 * every invoke, so nothing is read at construction time.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetter5 extends Lambda implements Function0 {
    public final Fragment $fragment;

    public FragmentViewModelFactoryGetter5(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.$fragment.getDefaultViewModelProviderFactory();
    }
}
