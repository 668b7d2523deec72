/*
 * Builds default holders on demand through the owning manager's factory, passing the manager's
 * container as the parent.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DefaultViewHolderPool extends ViewHolderCache {
    public final ViewHolderPoolManager owner;

    @Override
    public final RecyclerView.ViewHolder createHolder() {
        ViewHolderPoolManager viewHolderPoolManager = this.owner;
        ViewGroup viewGroup = viewHolderPoolManager.container;
        // The container and factory are read from the owner on each call, so a holder can only be
        // built once both are set. Until then this returns null instead of throwing.
        if (viewGroup != null) {
            ViewHolderFactory3 viewHolderFactory3 = viewHolderPoolManager.factory;
            if (viewHolderFactory3 != null) {
                return viewHolderFactory3.createDefaultHolder(viewGroup);
            }
        }
        return null;
    }

    public DefaultViewHolderPool(ViewHolderPoolManager manager) {
        this.owner = manager;
    }
}
