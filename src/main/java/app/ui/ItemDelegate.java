/*
 * Per-class item handler for the delegate adapter: it creates and binds holders and, through the
 * diff base, compares items.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDelegate<M, VH extends RecyclerView.ViewHolder> extends DiffCallbackBase<M> {
   public abstract void bindViewHolder(RecyclerView.ViewHolder var1, Object var2);

   public abstract DelegateViewHolder createViewHolder(ViewGroup var1);
}
