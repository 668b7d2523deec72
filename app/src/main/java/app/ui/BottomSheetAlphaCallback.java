/*
 * Shows the target view fully opaque and clickable only in states 3 and 4; in every other state it
 * becomes transparent and unclickable. Slide progress changes nothing.
 */
package app.ui;

import android.view.View;

/**
 * 底部弹窗透明度回调
 */
public final class BottomSheetAlphaCallback extends SheetCallback {

    public final View targetView;

    public BottomSheetAlphaCallback(View view) {
        targetView = view;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // 3: expanded, 4: collapsed
        if (newState == 3 || newState == 4) {
            targetView.setClickable(true);
            ViewUtils5.setViewAlpha(targetView, 1f);
        } else {
            // Taps are blocked so the now invisible view cannot take clicks.
            targetView.setClickable(false);
            ViewUtils5.setViewAlpha(targetView, 0f);
        }
    }
}
