/*
 * Key listener that closes a StickerPopupController's popup when the back key goes down, then
 * clears the controller's popup reference.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class DismissPopupOnBackListener implements View.OnKeyListener {
    public final StickerPopupController host;

    public DismissPopupOnBackListener(StickerPopupController stickerPopupController) {
        this.host = stickerPopupController;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 0 is ACTION_DOWN and 4 is KEYCODE_BACK, so only the press of back is handled, not its
        // release.
        if (keyEvent.getAction() == 0 && keyCode == 4) {
            StickerPopupController stickerPopupController = this.host;
            PopupDialog popupDialog = stickerPopupController.popup;
            if (popupDialog != null && popupDialog.isShowing()) {
                PopupDialog popupDialog2 = stickerPopupController.popup;
                if (popupDialog2 != null) {
                    popupDialog2.dismiss();
                }
                // With the field cleared, a second back press finds no popup and does nothing
                // here.
                stickerPopupController.popup = null;
                // Every path returns false, so the back key still reaches other handlers after the
                // popup closes.
                return false;
            }
            return false;
        }
        return false;
    }
}
