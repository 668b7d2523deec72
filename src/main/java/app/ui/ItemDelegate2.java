/*
 * Base for row delegates. Subclasses supply a layout id and a holder factory, and the adapter
 * callbacks inherited from ItemBinderBase are routed through them. Creation inflates the layout
 * and hands the view to createHolder. Binding casts the holder and the item before calling bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Inflates getLayoutId() into a holder from createHolder and forwards bind and attach events to it.
public abstract class ItemDelegate2<ITEM extends PrivilegeItem, VH extends ItemViewHolder19<ITEM>> extends ItemBinderBase {
    public abstract VH createHolder(View view);

    public abstract int getLayoutId();

    @Override public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not final, so a subclass may replace creation; the default path goes through
        // createHolderFor.
        return createHolderFor(layoutInflater, viewGroup);
    }

    /**
     * Throws ClassCastException if the holder is not an ItemViewHolder19 or the item is not a
     * PrivilegeItem.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        ((ItemViewHolder19) viewHolder).bind((PrivilegeItem) obj);
    }

    public VH createHolderFor(LayoutInflater inflater, ViewGroup parent) {
        // The layout id comes from the subclass on every call, so each new holder gets a freshly
        // inflated view.
        return createHolder(ViewUtils5.inflate(inflater, getLayoutId(), parent, false));
    }

    /**
     * Recycling is ignored because ItemViewHolder19 has no recycle hook to forward to.
     */
    @Override public final void onViewRecycled(RecyclerView.ViewHolder holder) { }

    /**
     * Forwarded so that a holder's onAttached override runs each time its view enters the window.
     */
    @Override public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((ItemViewHolder19) holder).onAttached();
    }

    /**
     * Forwarded so that a holder's onDetached override runs each time its view leaves the window.
     */
    @Override public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((ItemViewHolder19) holder).onDetached();
    }
}
