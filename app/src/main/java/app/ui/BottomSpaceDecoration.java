/*
 * Sets only the bottom of each item's Rect, using one value computed when the decoration is built:
 * DpConverter2.toDp(8) rounded to an int.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 底部间距8dp装饰器，在列表项底部添加8dp间距
 */
public final class BottomSpaceDecoration extends ItemSpacingDecoration5 {

    public final int bottomSpacing = MathKt.roundToInt(DpConverter2.toDp(8));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        rect.bottom = bottomSpacing;
    }
}
