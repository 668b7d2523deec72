/*
 * Prepares a PowerList as a two-column grid with its item animations switched off and its load
 * state set to BUFFER. It adds a SwitchItemDecoration built from the list and 7; each call stacks
 * another decoration.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RecyclerViewConfigurator {
    public static final void configureRecyclerView(PowerList powerList) {
        powerList.setLayoutManager(new GridLayoutManager(powerList.getContext(), 2));
        powerList.setAnimation(null);
        powerList.setItemAnimator(null);
        powerList.getState().loadState = LoadState25.BUFFER;
        powerList.addItemDecoration(new SwitchItemDecoration(powerList, 7));
    }
}
