/*
 * Click listener holding a GameNotifiedIntroDialog that calls close(1) on it for any click,
 * behaving the same as NotifiedIntroCloseListener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GameNotifiedIntroDialog;

public final class NotifiedIntroCloseListenerAlt implements View.OnClickListener {
    public final GameNotifiedIntroDialog dialog;

    public NotifiedIntroCloseListenerAlt(GameNotifiedIntroDialog notifiedIntroDialog) {
        this.dialog = notifiedIntroDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
