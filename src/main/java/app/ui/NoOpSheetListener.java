/*
 * Shared TuxSheetController whose methods all return fixed answers. The sheet cannot be dismissed,
 * expanded, cancelled or dragged, and it is not full screen. Every height it reports is zero, and
 * the result and slide callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class NoOpSheetListener implements TuxSheetController {

    /**
     * Holds no state, so this single instance can be passed wherever such a controller is
     * required.
     */
    public static final NoOpSheetListener INSTANCE = new NoOpSheetListener();

    @Override
    public boolean canDismiss(Integer degree) {
        return false;
    }

    @Override
    public boolean canExpand(Integer degree) {
        return false;
    }

    @Override
    public int getMaxHeight(boolean isAnchor) {
        return 0;
    }

    @Override
    public int getMinHeight(boolean isAnchor) {
        return 0;
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onShareResult(Context context, int showAction, TuxSheet bottomSheet, View contentView, int state, boolean closeAnchor) {
    }

    @Override
    public void onSlide(int offset, View bottomSheetView, View sheetAnchor, boolean show) {
    }

}
