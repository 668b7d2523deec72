/*
 * Adapter data observer that answers every change, insert, update, remove and move notification by
 * calling refresh on its TabMediator, ignoring the positions, counts and payload given.
 */
package app.ui;

public final class PrivilegeListenerAdapter extends BaseListener {
    public final TabMediator delegate;

    public PrivilegeListenerAdapter(TabMediator tabMediator) {
        this.delegate = tabMediator;
    }

    @Override
    public final void onChanged() {
        this.delegate.refresh();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        this.delegate.refresh();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        this.delegate.refresh();
    }

    @Override
    public final void onItemRangeUpdated(int i, int i2) {
        this.delegate.refresh();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        this.delegate.refresh();
    }

    @Override
    public final void onItemMoved(int i, int i2) {
        this.delegate.refresh();
    }
}
