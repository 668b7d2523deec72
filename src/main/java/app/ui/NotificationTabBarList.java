/*
 * A horizontal CellListView of NotificationTabBarCell items. The constructor registers the cell
 * type, sets a non-reversed horizontal LinearLayoutManager, applies padding through RtlUtils4,
 * adds a ReversibleEdgeDecorationCopy built with the context's right-to-left flag, and attaches a
 * RecyclerScrollAttachListener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.notification.common.bar.NotificationTabBarCell;

public final class NotificationTabBarList extends CellListView {
    public NotificationTabBarList(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NotificationTabBarList(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        registerCellTypes(NotificationTabBarCell.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        setLayoutManager(linearLayoutManager);
        // Each padding value is given in dp and rounded to whole pixels before the call: 0, 12, 0
        // and 12 dp, where each 12 becomes 36 px at density 3.
        RtlUtils4.updatePadding(this, Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(0))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(0))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))), 16);
        // The right-to-left flag is read once, here, so the decoration keeps the direction that
        // was in effect when the view was built.
        addItemDecoration(new ReversibleEdgeDecorationCopy(RtlUtils6.isRtl(context)));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
