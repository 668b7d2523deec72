/*
 * Supplies a blank View as a NestedHeader: every callback does nothing, and getActualHeight
 * reports a fixed height of 60 converted by DpConverter2 and rounded.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class EmptyStateView extends View implements NestedHeader {
    public EmptyStateView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void onPageChanged(int type, boolean isSelect) {
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
    }

    @Override
    public int getActualHeight() {
        // 固定高度：60 转换为像素后取整
        return NumberUtils.roundToInt(DpConverter2.dpToPx(60));
    }

    @Override
    public final void onHeaderVisibleChanged(boolean visible) {}
}
