/*
 * Click listener that closes the full-page fragment with dismissAllowingStateLoss, so the
 * dismissal still goes through after the host has saved its instance state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageFullFragment;

public final class FullPageCloseClickListener implements View.OnClickListener {
    public final GameMixedDetailPageFullFragment fragment;

    public FullPageCloseClickListener(GameMixedDetailPageFullFragment gameMixedDetailPageFullFragment) {
        this.fragment = gameMixedDetailPageFullFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismissAllowingStateLoss();
    }
}
