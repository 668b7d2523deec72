/*
 * Bottom sheet callback that reports a hide to the fragment view model once per pending request.
 * When state 5 arrives with pendingHide set, the flag is cleared before onSheetHidden(true) runs,
 * so repeated hidden events trigger it once.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

/**
 * 底部弹窗状态变化回调
 */
public final class MenuStateCallback extends SheetCallback {

    public final TakoMenuWindowAssem menuWindow;

    public MenuStateCallback(TakoMenuWindowAssem takoMenuWindowAssem) {
        menuWindow = takoMenuWindowAssem;
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // 5: hidden
        if (newState == 5 && this.menuWindow.pendingHide) {
            this.menuWindow.pendingHide = false;
            this.menuWindow.getFragmentVM2().onSheetHidden(true);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
