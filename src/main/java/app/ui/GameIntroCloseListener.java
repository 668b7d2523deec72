/*
 * Click handler for the game intro media viewer that closes it. On click it first calls
 * restoreScreenState and only then dismiss, so the screen state is put back before the fragment
 * goes away.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroMediaViewerFragment;

public final class GameIntroCloseListener implements View.OnClickListener {
    public final GameIntroMediaViewerFragment fragment;

    public GameIntroCloseListener(GameIntroMediaViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.fragment.restoreScreenState();
        this.fragment.dismiss();
    }
}
