/*
 * Undoes what FragmentFactoryAction set up. On dispose it saves the fragment's instance state into
 * the shared holder, where a later FragmentFactoryAction reads it back. It then removes the
 * fragment, choosing the commit style by whether the add itself had to lose state.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class AndroidFragmentDisposable implements Disposable5 {
    public final FragmentManager fragmentManager;
    public final Fragment fragment;
    public final FragmentStateHolder stateHolder;
    public final BooleanRef observed;

    public AndroidFragmentDisposable(FragmentManager fragmentManager, Fragment fragment, FragmentStateHolder stateHolder, BooleanRef observed) {
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.stateHolder = stateHolder;
        this.observed = observed;
    }

    @Override
    public final void dispose() {
        // Must run before the removal below, because the manager only saves state for a fragment
        // it currently holds.
        Fragment.SavedState savedState = fragmentManager.saveFragmentInstanceState(fragment);
        stateHolder.savedState.setValue(savedState);

        if (observed.element) {
            FragmentTransactionHelper transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNowAllowingStateLoss();
        } else if (!fragmentManager.isStateSaved()) {
            FragmentTransactionHelper transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNow();
        }
    }
}
