/*
 * Adapter whose submitList passes the list through ListUtils17.copyOf to an AdapterList diffed
 * with LinkPlayerDiffCallback, along with a DelayedRefreshRunnable built from this adapter and
 * 300.
 */
package app.ui;

import app.lambda.DelayedRefreshRunnable;

import java.util.List;

public final class DebouncedListUpdater extends EmoteAdapter3 {
    public final AdapterList<Object> adapterList = new AdapterList<>(this, new LinkPlayerDiffCallback());

    @Override
    public final void submitList(List<?> list) {
        this.adapterList.submit(ListUtils17.copyOf(list), new DelayedRefreshRunnable(this, 300));
    }
}
