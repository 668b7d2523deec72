/*
 * Gives view type 11 items a 10 dp gap that alternates between right and left, counted from the
 * latest type 12 item. That anchor is instance state updated inside getItemOffsets, so it only
 * takes effect once a type 12 item's offsets have been computed.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 根据 item 类型调整左右间距：以类型 12 的 item 为起点，
 * 其后类型 11 的 item 交替设置右、左间距。
 */
public final class AlternatingItemDecoration extends ItemSpacingDecoration5 {

    /**
     * Adapter position of the last type 12 item measured, or -1 when none has been.
     */
    public int selectedPosition = -1;

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);

        if (position < 0 || position >= itemCount) {
            return;
        }

        RecyclerView.Adapter wrapperAdapter = parent.getAdapter();
        if (wrapperAdapter == null) {
            return;
        }

        Integer type = wrapperAdapter.getItemViewType(position);
        if (type == null) {
            return;
        }

        if (type == 12) {
            selectedPosition = position;
        }

        if (type != 11) {
            return;
        }

        if (selectedPosition == -1) {
            return;
        }

        // The remainder keeps its sign: with the anchor at 3, position 5 gives 0 (right gap), 6
        // gives 1 (left gap), and 2 gives -1 (no gap).
        int diff = (position - selectedPosition) % 2;
        if (diff == 0) {
            outRect.right = MathKt.roundToInt(DpConverter2.toPixels(10));
        } else if (diff == 1) {
            outRect.left = MathKt.roundToInt(DpConverter2.toPixels(10));
        }
    }
}
