/*
 * A zero-argument function that returns an AbilityScope, either for the fragment's host activity
 * or for the fragment itself, depending on $useActivity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityProvider extends Lambda implements Function0 {
    public final Fragment $fragment;
    public final boolean $useActivity;

    @Override
    public final Object invoke() {
        if (this.$useActivity) {
            return AbilityScope.forActivity(this.$fragment.requireActivity(), null);
        }
        return AbilityScope.forFragment(this.$fragment, null);
    }

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
        // The flag is fixed to false here, so invoke returns the fragment scope and never calls
        // requireActivity.
        this.$useActivity = false;
    }
}
