/*
 * Sheet callback that dismisses the half-page fragment when the reported state is 5, allowing
 * state loss; slide offsets are ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;

public final class HalfSheetStateCallback extends PoiSheetBottomCallbackBase {
    public final GameMixedDetailPageHalfFragment fragment;

    public HalfSheetStateCallback(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment) {
        this.fragment = gameMixedDetailPageHalfFragment;
    }

    @Override
    public final void onStateChanged(int i, View view) {
        // State value 5 triggers dismissal; every other value is ignored.
        if (i == 5) {
            this.fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onSlide(View view, float f) {
    }
}
