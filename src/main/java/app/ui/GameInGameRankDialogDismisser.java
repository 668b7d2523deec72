/*
 * Dialog callback that, when it is dismissed, passes control to the wrapped rank dialog's
 * handleDismiss method.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.dialog.GameInGameRankDialog;

public final class GameInGameRankDialogDismisser implements DialogCallback2 {
    public final GameInGameRankDialog dialog;

    public GameInGameRankDialogDismisser(GameInGameRankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        this.dialog.handleDismiss();
    }
}
