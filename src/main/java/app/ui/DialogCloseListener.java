/*
 * Click listener that calls close(1) on the GamePlatformsDialog it was built with, on every click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsDialog;

public final class DialogCloseListener implements View.OnClickListener {
    public final GamePlatformsDialog dialog;

    public DialogCloseListener(GamePlatformsDialog gamePlatformsDialog) {
        this.dialog = gamePlatformsDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
