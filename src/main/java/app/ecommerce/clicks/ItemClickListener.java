/*
 * Forwards a throttled item click to the owner's itemCallback, and skips it when that callback is
 * unset. Type 0 serves a TagContainerView2 with a TagLabelGroupView item, and type 1 serves a
 * PanelAdapter with a PlaceholderViewHolder8 item. The two constructors fix which owner and item
 * classes are stored, so each must be paired with the matching type code.
 */
package app.ecommerce.clicks;

import app.ui.GiftItemData;
import app.ui.PanelAdapter;
import app.ui.PlaceholderViewHolder8;
import app.ui.TagContainerView2;
import app.ui.TagLabelGroupView;
import app.ui.ThrottledClickListener7;
import app.ui.ViewCallback;

import android.view.View;

public class ItemClickListener extends ThrottledClickListener7 {
    public int position;
    public final int type;
    public Object owner;
    public Object item;

    public ItemClickListener(TagContainerView2 thisRef, TagLabelGroupView item, int position, GiftItemData giftItemData, int type) {
        super(700L);
        this.type = type;
        this.owner = thisRef;
        this.item = item;
        this.position = position;
    }

    public ItemClickListener(PanelAdapter adapter, PlaceholderViewHolder8 item, int position, GiftItemData giftItemData, int type) {
        super(700L);
        this.type = type;
        this.owner = adapter;
        this.item = item;
        this.position = position;
    }

    public static final void onTagItemClick(ItemClickListener listener, View view) {
        if (view != null) {
            ViewCallback callback = ((TagContainerView2) listener.owner).itemCallback;
            if (callback != null) {
                // The callback receives the tag item itself, not the clicked view.
                callback.onItemClick((TagLabelGroupView) listener.item, listener.position);
            }
        }
    }

    public static final void onPanelItemClick(ItemClickListener listener, View view) {
        if (view != null) {
            ViewCallback callback = ((PanelAdapter) listener.owner).itemCallback;
            if (callback != null) {
                // Here the callback gets the placeholder holder's itemView rather than the clicked
                // view.
                callback.onItemClick(((PlaceholderViewHolder8) listener.item).itemView, listener.position);
            }
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onTagItemClick(this, view);
              return;
            case 1:
              onPanelItemClick(this, view);
              return;
            // Other type codes go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
