/*
 * Dialog key listener that dismisses the game detail fragment when the back key is released, and
 * consumes only that event.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class GameDetailKeyListener implements DialogInterface.OnKeyListener {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailKeyListener(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP; the press itself and any other key
        // return false.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        this.fragment.dismissAllowingStateLoss();
        return true;
    }
}
