/*
 * Pool for one view type: builds new holders of that type through the owning manager's factory and
 * container.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DynamicViewHolderPool extends ViewHolderCache {
    public final ViewHolderPoolManager owner;
    public final int viewType;

    @Override
    public final RecyclerView.ViewHolder createHolder() {
        ViewGroup viewGroup = this.owner.container;
        // Returns null while the owner's container or factory is unset; the stored viewType is
        // passed unchanged to the factory.
        if (viewGroup != null) {
            int i = this.viewType;
            ViewHolderFactory3 viewHolderFactory3 = this.owner.factory;
            if (viewHolderFactory3 != null) {
                return viewHolderFactory3.createDynamicHolder(i, viewGroup);
            }
        }
        return null;
    }

    public DynamicViewHolderPool(ViewHolderPoolManager manager, int i) {
        this.owner = manager;
        this.viewType = i;
    }
}
