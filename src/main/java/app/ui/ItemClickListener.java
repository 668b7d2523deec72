/*
 * Click handler for a media slot: it reads the slot's adapter position, lets the template view's
 * predicate block the click, then animates the view and reports the position as selected.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemClickListener extends DebouncedClickListener {
    public final MvViewHolder holder;
    public final CutSameTemplateView templateView;
    public final CutSameMediaAdapter adapter;

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A holder with no adapter position (-1) ignores the click.
        if (position != -1) {
            Function1<Integer, Boolean> canClickItemPredicate = templateView.getCanClickItemPredicate();
            // A predicate that returns true blocks the click; with no predicate, or a false
            // result, the click goes through.
            if (canClickItemPredicate == null || !canClickItemPredicate.invoke(position).booleanValue()) {
                CutSameTemplateView.animateClick(view);
                Function2<Integer, Boolean, Unit> selectionCallback = adapter.onSelectionChanged;
                if (selectionCallback != null) {
                    // The adapter's selection callback, if set, gets the position and true.
                    selectionCallback.invoke(position, true);
                }
            }
        }
    }

    public ItemClickListener(MvViewHolder mediaSlotViewHolder, CutSameMediaAdapter mediaAdapter, CutSameTemplateView cutSameTemplateView) {
        super(0, 3);
        this.holder = mediaSlotViewHolder;
        this.templateView = cutSameTemplateView;
        this.adapter = mediaAdapter;
    }
}
