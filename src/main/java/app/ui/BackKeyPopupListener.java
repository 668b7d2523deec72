/*
 * Consumes the back key (code 4) only while the host's bottom bar controller exists and is
 * showing, and hides it; in every other case it returns false so the key propagates.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyPopupListener implements KeyEventListener {
    public final EffectPanelState2 host;

    public BackKeyPopupListener(EffectPanelState2 effectPanelState2) {
        this.host = effectPanelState2;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return false;
        }
        BottomBarController bottomSheetController = this.host.bottomBarController;
        if (bottomSheetController == null || !bottomSheetController.isShowing()) {
            return false;
        }
        // The controller is read from the host field again before hide is called.
        BottomBarController bottomSheetController2 = this.host.bottomBarController;
        if (bottomSheetController2 != null) {
            bottomSheetController2.hide();
            return true;
        }
        return true;
    }
}
