/*
 * Routes one throttled click to one of five handlers, picked by the type code fixed at
 * construction. Each handler casts owner to the class its code expects, reads the stored position,
 * and forwards the click to a callback or listener on that owner. A null clicked view makes every
 * handler do nothing.
 */
package app.ecommerce.clicks;

import app.ui.IconListener;
import app.ui.ItemViewHolder;
import app.ui.ItemViewHolder2;
import app.ui.SkuItemView;
import app.ui.SkuSpecCallback;
import app.ui.SkuSpecView2;
import app.ui.SpecAdapter;
import app.ui.ThrottledClickListener7;

import android.view.View;

/**
 * owner is typed Object so one class can serve every owner kind. A type code that disagrees with
 * the owner's real class throws ClassCastException on the first click.
 */
public class ActionClickListener extends ThrottledClickListener7 {
    public final int type;
    public Object owner;
    public int position;

    public ActionClickListener(Object owner, int position, int type) {
        super(700L);
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    public static final void onSpecItemClick(ActionClickListener listener, View view) {
        if (view != null) {
            SpecAdapter adapter = (SpecAdapter) listener.owner;
            SkuItemView skuItemView = adapter.skuItemView;
            // With no skuItemView set, the click is dropped; otherwise, for position 3 it receives
            // onItemChanged(3, adapter.getItem(3)).
            if (skuItemView != null) {
                int position = listener.position;
                skuItemView.onItemChanged(position, adapter.getItem(position));
            }
        }
    }

    public static final void onIconClick(ActionClickListener listener, View view) {
        if (view != null) {
            ((IconListener) listener.owner).onIconStateChanged(listener.position);
        }
    }

    public static final void onItemViewHolderClick(ActionClickListener listener, View view) {
        if (view != null) {
            ItemViewHolder holder = (ItemViewHolder) listener.owner;
            // The holder's own itemView is passed rather than the clicked view, with null as the
            // last argument.
            holder.itemListener.onItemClick(listener.position, holder.itemView, null);
        }
    }

    public static final void onItemViewHolder2Click(ActionClickListener listener, View view) {
        if (view != null) {
            ItemViewHolder2 holder = (ItemViewHolder2) listener.owner;
            holder.itemListener.onItemClick(listener.position, holder.itemView, null);
        }
    }

    public static final void onSkuSpecClick(ActionClickListener listener, View view) {
        if (view != null) {
            SkuSpecView2 specView = (SkuSpecView2) listener.owner;
            SkuSpecCallback callback = specView.callback;
            // An unset callback drops the click; otherwise it gets the position and the item that
            // getItem returns for it, with false as the second argument.
            if (callback != null) {
                int position = listener.position;
                callback.onItemChanged(position, specView.getItem(position, false));
            }
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onSpecItemClick(this, view);
              return;
            case 1:
              onIconClick(this, view);
              return;
            case 2:
              onItemViewHolderClick(this, view);
              return;
            case 3:
              onItemViewHolder2Click(this, view);
              return;
            case 4:
              onSkuSpecClick(this, view);
              return;
            // Type codes outside 0 to 4 go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
