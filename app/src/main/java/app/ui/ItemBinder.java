/*
 * Base for per-class row binders: subclasses create a holder for a RecyclerView and fill it from
 * one item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Optional hook run after each bind with position, item and holder; null skips it.
     */
    public Function3<? super Integer, ? super T, ? super VH, Unit> onItemBound;

    public abstract VH onCreateViewHolder(final RecyclerView parent);

    public abstract void onBindViewHolder(final RecyclerView.ViewHolder holder, final Object item);
}
