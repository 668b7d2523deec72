/*
 * Builds nimble holders through the owning manager's factory, using the manager's container as
 * parent.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class NimbleViewHolderPool extends ViewHolderCache {
    public final ViewHolderPoolManager owner;

    @Override
    public final RecyclerView.ViewHolder createHolder() {
        ViewGroup viewGroup = this.owner.container;
        // The container and factory are read fresh on each call, and if either is unset the result
        // is null.
        if (viewGroup == null) {
            return null;
        }
        ViewHolderFactory3 viewHolderFactory3 = this.owner.factory;
        if (viewHolderFactory3 == null) {
            return null;
        }
        return viewHolderFactory3.createNimbleHolder(viewGroup);
    }

    public NimbleViewHolderPool(ViewHolderPoolManager manager) {
        this.owner = manager;
    }
}
