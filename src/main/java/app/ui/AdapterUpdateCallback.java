/*
 * Turns list-change callbacks into notifications on a CommentKeywordsAdapter: a top insert or a
 * single removal becomes notify calls, and a full replacement diffs the old and new string lists
 * and applies the result.
 */
package app.ui;

import java.util.List;

public final class AdapterUpdateCallback implements ItemUpdateCallback {
    public final CommentKeywordsAdapter adapter;

    public AdapterUpdateCallback(CommentKeywordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemInsertedAtTop() {
        this.adapter.notifyItemInserted(0);
        CommentKeywordsAdapter commentKeywordsAdapter = this.adapter;
        // Rows below the new top row shifted down by one, so they are rebound as well.
        commentKeywordsAdapter.notifyItemRangeChanged(1, commentKeywordsAdapter.getItemCount());
    }

    @Override
    public final void onItemRemoved(int position) {
        this.adapter.notifyItemRemoved(position);
        CommentKeywordsAdapter commentKeywordsAdapter = this.adapter;
        // The count runs from the removed position to the end; for example, 4 items left and
        // position 1 rebind positions 1 to 3.
        commentKeywordsAdapter.notifyItemRangeChanged(position, commentKeywordsAdapter.getItemCount() - position);
    }

    @Override
    public final void updateItems(List<String> oldItems, List<String> newItems) {
        DiffCalculator.calculate(new StringListDiffCallback(oldItems, newItems), true).applyTo(this.adapter);
    }
}
