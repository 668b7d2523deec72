/*
 * Closes a feed task card when invoked. It reports the close, animates the card view out and tells
 * the visibility listener the card is hidden. It shares FeedTaskCardState with the other card
 * listeners and stores the new animator on it so destroy can cancel it.
 */
package app.ui;

import app.listeners.PayloadAnimatorListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CloseCardAction extends LambdaBase implements Function1 {
    public final FeedTaskCardState card;
    public final LiveTaskCardView cardView;

    public CloseCardAction(FeedTaskCardState state, LiveTaskCardView view) {
        this.card = state;
        this.cardView = view;
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        try {
            FeedTaskCardState state = card;
            TaskCardTracker tracker = state.tracker;
            // Both the close event and the user_close report are skipped when the state has no
            // tracker.
            if (tracker != null) {
                Map<String, String> trackParams = state.getTrackParams();
                JSONObject jsonParams = tracker.buildParams();
                for (Map.Entry entry : trackParams.entrySet()) {
                    jsonParams.put((String) entry.getKey(), entry.getValue());
                }
                EventTracker28 eventTracker = EventTracker28.INSTANCE;
                eventTracker.getClass();
                EventTracker28.track("livesdk_tiktokec_card_close", jsonParams);
                tracker.report("user_close", trackParams);
            }

            ViewGroup container = card.container;
            // The card fades to zero alpha while sliding down by its layout height, starting from
            // its current alpha and translation. For example, a card with a layout height of 300
            // and translationY 0 ends at translationY 300.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    cardView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, cardView.getAlpha(), 0.0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, cardView.getTranslationY(), cardView.getLayoutParams().height)
            );
            animator.setDuration(290L);
            // The animator is stored before it starts, so destroy can find it, remove its
            // listeners and cancel it mid-run.
            card.animator = animator;
            animator.addListener(new PayloadAnimatorListener(card, container, 4));
            Animator a = card.animator;
            if (a != null) a.start();

            PopupVisibilityListener2 listener = card.listener;
            // onHide runs right after the animation starts, not when it ends.
            if (listener != null) listener.onHide();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
