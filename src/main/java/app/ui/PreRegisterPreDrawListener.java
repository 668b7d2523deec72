/*
 * One-shot pre-draw hook: the first time the view is about to draw, it unregisters itself and
 * posts a card-show report for the pre-register card to the view's queue.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PreRegisterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View $view;
    public final GamePreRegisterCard $this_preRegisterPreDrawListener;

    public PreRegisterPreDrawListener(View view, GamePreRegisterCard gamePreRegisterCard) {
        this.$view = view;
        this.$this_preRegisterPreDrawListener = gamePreRegisterCard;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps later frames from posting more reports.
        ViewUtils5.removeOnPreDrawListener(this.$view.getViewTreeObserver(), this);
        HandlerHook.viewPost(this.$view, new CardShowReporter(this.$this_preRegisterPreDrawListener));
        // Returning true lets the current draw proceed.
        return true;
    }
}
