/*
 * Computes a float size pair for a built board item view.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Pair;

public interface BoardItemSizeCalculator {
    Pair<Float, Float> calculateSize(BoardItem2 buildBoardItemView, BoardItem boardItem);
}
