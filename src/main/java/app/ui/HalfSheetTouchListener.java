/*
 * Routes every touch on the attached view to the half-page fragment's dismissOnOutsideTouch and
 * returns its result, so that method decides whether the event is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;

public final class HalfSheetTouchListener implements View.OnTouchListener {
    public final GameMixedDetailPageHalfFragment this$0;

    public HalfSheetTouchListener(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment) {
        this.this$0 = gameMixedDetailPageHalfFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.this$0.dismissOnOutsideTouch(motionEvent);
    }
}
