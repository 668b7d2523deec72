/*
 * View holder for the history list's end-of-list row; binding does nothing, so the row shows only
 * its inflated layout.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class CoHostHistoryNoMoreViewHolder extends BaseViewHolder7<NoMoreItem> {
    @Override
    public final String getName() {
        return "CoHostHistoryNoMoreViewHolder";
    }

    public CoHostHistoryNoMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(List<? extends Object> payloads, int position, NoMoreItem item) {
    }
}
