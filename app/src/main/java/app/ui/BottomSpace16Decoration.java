/*
 * Sets only the bottom of each item's Rect to DpConverter2.toDp(16) rounded to an int, recomputed
 * on every getItemOffsets call.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 底部间距16dp装饰器，在列表项底部添加16dp间距
 */
public final class BottomSpace16Decoration extends ItemSpacingDecoration5 {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
    }
}
