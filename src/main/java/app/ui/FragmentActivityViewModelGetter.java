/*
 * Function0 that, when invoked, gets the ViewModelRegistry2 of the fragment's activity and asks it
 * for the entry keyed by that activity when useActivity is set, else by the fragment;
 * requireActivity makes invoke throw while the fragment is detached.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelGetter extends LambdaBase implements Function0 {
    public final Fragment fragment;
    public final boolean useActivity;

    public FragmentActivityViewModelGetter(Fragment fragment, boolean useActivity) {
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }

    @Override
    public final Object invoke() {
        return ViewModelRegistry2.of(this.fragment.requireActivity()).get(this.useActivity ? this.fragment.getActivity() : this.fragment);
    }
}
