/*
 * Builds holders through the manager factory's top-1 creation method, with the manager's container
 * as parent.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FallbackViewHolderPool extends ViewHolderCache {
    public final ViewHolderPoolManager owner;

    @Override
    public final RecyclerView.ViewHolder createHolder() {
        ViewGroup viewGroup = this.owner.container;
        // A missing container or a missing factory yields null; both are looked up fresh on each
        // call.
        if (viewGroup == null) {
            return null;
        }
        ViewHolderFactory3 viewHolderFactory3 = this.owner.factory;
        if (viewHolderFactory3 == null) {
            return null;
        }
        return viewHolderFactory3.createTop1Holder(viewGroup);
    }

    public FallbackViewHolderPool(ViewHolderPoolManager manager) {
        this.owner = manager;
    }
}
