/*
 * Adds a top offset above each MonthHeaderItem in the given list, except one at position 0. The
 * offset is DpConverter2.toDp(24) passed through DimensionUtils2.toPixels. The stored list
 * reference is read on every call.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Header顶部间距装饰器，为月份标题添加顶部间距
 */
public final class HeaderTopSpacingDecoration extends ItemSpacingDecoration5 {

    public final List<DiffItem> items;

    public final int topSpacingDp;

    public HeaderTopSpacingDecoration(List items) {
        this.items = items;
        this.topSpacingDp = 24;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == -1) {
            return;
        }
        Object diffItem = ListUtils17.getItem(position, items);
        // A list that starts with a header gets no space above that first header. Later headers,
        // for example one at position 8, get the topSpacingDp value of 24.
        if (diffItem instanceof MonthHeaderItem && position != 0) {
            rect.top = DimensionUtils2.toPixels(DpConverter2.toDp(topSpacingDp));
        }
    }
}
