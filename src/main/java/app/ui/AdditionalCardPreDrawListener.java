/*
 * Waits for the additional game info card's view to reach a pre-draw pass, then detaches itself
 * and posts an AdditionalCardShowTask to that view, so the show events are reported once, just
 * before the card is drawn.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class AdditionalCardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GameInfoAdditionalCard card;
    public final View view;

    public AdditionalCardPreDrawListener(View view, GameInfoAdditionalCard gameInfoAdditionalCard) {
        this.view = view;
        this.card = gameInfoAdditionalCard;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        // Removing the listener before posting keeps later frames from queuing the report again.
        ViewTreeObserverCompat.removeOnPreDrawListener(viewTreeObserver, this);
        HandlerHook.viewPost(this.view, new AdditionalCardShowTask(this.card));
        // Returning true lets the current frame draw.
        return true;
    }
}
