/*
 * Abstract contract for an adapter that creates, binds, attaches, detaches and recycles
 * RecyclerView view holders for list items. It also reports both the item types it supports and
 * the cell types that render them. Subclasses supply every behavior, since nothing is implemented
 * here.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public abstract class PowerCellAdapterBase implements FriendList2 {
    public abstract void onAttachedToRecyclerView(RecyclerView recyclerView);
    public abstract void onDetachedFromRecyclerView(RecyclerView recyclerView);

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, DiffItem2 diffItem2, int i);

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, AssemType<? extends DiffItem2> assemType);

    public abstract void onViewAttached(RecyclerView.ViewHolder viewHolder);

    public abstract void onViewDetached(RecyclerView.ViewHolder viewHolder);

    public abstract void onViewRecycled(RecyclerView.ViewHolder viewHolder);

    public abstract List<AssemType<? extends DiffItem2>> getCellTypes();

    public abstract List<AssemType<? extends PowerCell<?>>> getCells();
}
