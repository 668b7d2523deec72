/*
 * Click listener that calls close with the argument 1 on its GameNotifiedIntroDialog whenever the
 * attached view is clicked; the clicked view itself is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GameNotifiedIntroDialog;

public final class NotifiedIntroCloseListener implements View.OnClickListener {
    public final GameNotifiedIntroDialog dialog;

    public NotifiedIntroCloseListener(GameNotifiedIntroDialog notifiedIntroDialog) {
        this.dialog = notifiedIntroDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
