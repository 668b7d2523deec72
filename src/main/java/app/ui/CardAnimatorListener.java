/*
 * Follows the show animation of a task card and keeps the shared FeedTaskCardState in step with
 * it. Start marks the card as animating in. End marks it shown, tells the visibility listener,
 * stamps the tracker's show time and sends a card-show event. Cancel hides the card, detaches its
 * container and drops the animator reference. All three write the same state object that
 * FeedTaskCardState.destroy and CloseCardAction also read and write.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

public final class CardAnimatorListener implements Animator.AnimatorListener {
    public final FeedTaskCardState card;

    public CardAnimatorListener(FeedTaskCardState state) {
        this.card = state;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        card.visibilityState = VisibilityState.SHOW_ANIM;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            card.visibilityState = VisibilityState.SHOW;
            PopupVisibilityListener2 listener = card.listener;
            if (listener != null) listener.onShow();

            TaskCardTracker tracker = card.tracker;
            if (tracker != null) {
                // Entries from getTrackParams (only live_task_id, and only when data is set) are
                // put after the tracker's base params, so they replace any base entry with the
                // same key.
                Map<String, String> trackParams = card.getTrackParams();
                JSONObject jsonParams = tracker.buildParams();
                for (Map.Entry entry : trackParams.entrySet()) {
                    jsonParams.put((String) entry.getKey(), entry.getValue());
                }
                tracker.showTime = System.currentTimeMillis();
                EventTracker28 eventTracker = EventTracker28.INSTANCE;
                eventTracker.getClass();
                EventTracker28.track("livesdk_tiktokec_card_show", jsonParams);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel leaves the card hidden rather than shown. The state goes to HIDE, the container
        // is handed to ViewUtils5.detach, and the animator slot is cleared so destroy finds
        // nothing left to cancel.
        card.visibilityState = VisibilityState.HIDE;
        ViewGroup container = card.container;
        if (container != null) {
            ViewUtils5.detach(container);
        }
        card.animator = null;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
