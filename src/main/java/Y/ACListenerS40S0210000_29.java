/*
 * Handles close taps on live product cards, chosen by $t. Kind 0 works on a
 * FeedProductCardController in l0 and an optional BaseLiveCardView in l1. For the view with id g7h
 * it logs close and stay-time events when the controller has no card schema, then plays an exit
 * animation if the card's show state calls for one. Kinds 1 and 2 work on a LiveProductCard in l0
 * and an optional PopCardLayout in l1, logging a close for some ids and calling dismissCard with
 * the flag z2. Ids that a kind does not handle are only logged at debug level.
 */
package Y;

import X.BaseLiveCardView;
import X.CardShowLog;
import X.CardTypeChecker;
import X.EventTracker28;
import X.FeedProductCardController;
import X.GoLiveCardFactory;
import X.LiveProductCard;
import X.Logger16;
import X.LynxCardInfo2;
import X.PopCardLayout;
import X.PopupVisibilityListener2;
import X.StringBuilderUtils;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import org.json.JSONObject;

public class ACListenerS40S0210000_29 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public boolean z2;

    public ACListenerS40S0210000_29(Object first, Object second, boolean flag, int kind) {
        $t = kind;
        l0 = first;
        l1 = second;
        z2 = flag;
    }

    /**
     * The whole body sits in a try block that rethrows through sneakyThrow, so checked exceptions
     * such as JSONException from JSONObject.put reach the caller undeclared and unwrapped.
     */
    public static final void onClick$0(ACListenerS40S0210000_29 listener, View view) {
        try {
            if (view.getId() == R.id.g7h) {
                // Close analytics are sent only when the controller has no card schema and has
                // card info; the dismissal below runs in either case.
                if (!((FeedProductCardController) listener.l0).hasCardSchema()) {
                    LynxCardInfo2 lynxCardInfo = ((FeedProductCardController) listener.l0).cardInfo;
                    if (lynxCardInfo != null) {
                        BaseLiveCardView cardView = (BaseLiveCardView) listener.l1;
                        Map<String, String> map;
                        if (cardView != null) {
                            // When l1 is null, the map falls back to null and the live-card check
                            // falls back to false.
                            map = cardView.getContentShowParams();
                        } else {
                            map = null;
                        }
                        BaseLiveCardView cardView1 = (BaseLiveCardView) listener.l1;
                        boolean isLiveCard = cardView1 != null ? CardTypeChecker.isLiveCard(cardView1) : false;
                        JSONObject eventParams = lynxCardInfo.buildEventParams();
                        if (map != null) {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                // Entries from the card view's show params are merged into the
                                // event params and overwrite any keys that buildEventParams
                                // already set.
                                eventParams.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Example: a card that CardTypeChecker reports as live logs
                        // livesdk_tiktokec_livecard_close, while any other card, or a null view,
                        // logs livesdk_tiktokec_card_close.
                        String eventName = isLiveCard ? "livesdk_tiktokec_livecard_close" : "livesdk_tiktokec_card_close";
                        EventTracker28.logEvent(eventName, eventParams);
                        // The same JSON object is reused for every event, so the stay_time added
                        // here also travels with the later button_click and mission card events.
                        eventParams.put("stay_time", System.currentTimeMillis() - lynxCardInfo.showTime);
                        EventTracker28.logEvent("livesdk_tiktokec_product_entrance_stay_time", eventParams);
                        // Mission card click events are logged only when the show params carry a
                        // task_id.
                        if (map != null && map.get("task_id") != null) {
                            eventParams.put("click_for", "close");
                            eventParams.put("page_name", "live_preview_page");
                            eventParams.put("page_type", "module");
                            eventParams.put("module_name", "mission_card");
                            EventTracker28.logEvent("button_click", eventParams);
                            EventTracker28.logEvent("tiktokec_live_preview_seller_mission_card_click", eventParams);
                        }
                        // onClose is told the close came from the user and receives the same
                        // params map, which may be null.
                        lynxCardInfo.onClose("user_close", map);
                    }
                }
                FeedProductCardController feedProductCardController = (FeedProductCardController) listener.l0;
                BaseLiveCardView baseLiveCardView = (BaseLiveCardView) listener.l1;
                boolean animate = listener.z2;
                String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("start dismiss showState = ").append(feedProductCardController.showState));
                Logger16.info(message);
                // Without a card view nothing is animated, though the start message has already
                // been logged.
                if (baseLiveCardView != null) {
                    int showState = feedProductCardController.showState;
                    // Only show states 2 and 3 lead to an exit animation; any other state is
                    // logged as needing no dismissal.
                    if (showState != 2 && showState != 3) {
                        Logger16.debug("no need dismiss");
                    } else {
                        Animator animator = feedProductCardController.cardAnimator;
                        if (animator != null) {
                            // A running animation is cancelled first so that it does not run
                            // alongside the exit animation that replaces it in cardAnimator.
                            animator.cancel();
                        }
                        GoLiveCardFactory goLiveCardFactory = feedProductCardController.animatorFactory;
                        Animator animator1 = (goLiveCardFactory != null ? goLiveCardFactory : null)
                                .createExitAnimator(baseLiveCardView);
                        // When no exit animator is produced, the card is left as it is and the
                        // visibility listener is not told it was hidden.
                        if (animator1 != null) {
                            feedProductCardController.cardAnimator = animator1;
                            // The exit animator's listener receives the controller and z2, so any
                            // work done when the animation ends goes through
                            // AAListenerS67S0110000_29.
                            animator1.addListener(new AAListenerS67S0110000_29(feedProductCardController, animate, 0));
                            animator1.start();
                            PopupVisibilityListener2 popupVisibilityListener = feedProductCardController.visibilityListener;
                            if (popupVisibilityListener != null) {
                                popupVisibilityListener.onHide();
                                return;
                            }
                        }
                    }
                }
                return;
            }
            Logger16.debug("no need to handle this id");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void onClick$1(ACListenerS40S0210000_29 listener, View view) {
        int id = view.getId();
        // Ids g7h and hft log a close and then dismiss, hfq dismisses without logging, and any
        // other id is only logged at debug level.
        if (id != R.id.g7h && id != R.id.hft) {
            if (id == R.id.hfq) {
                ((LiveProductCard) listener.l0).dismissCard((PopCardLayout) listener.l1, listener.z2);
                return;
            }
            Logger16.debug("no need to handle this id");
            return;
        }
        CardShowLog cardShowLog = ((LiveProductCard) listener.l0).eventTracker;
        if (cardShowLog != null) {
            PopCardLayout layout = (PopCardLayout) listener.l1;
            // A null layout sends null tracking params to logClose, and dismissCard is still
            // called with the stored layout.
            cardShowLog.logClose(layout != null ? layout.getTrackingParams(null) : null);
        }
        ((LiveProductCard) listener.l0).dismissCard((PopCardLayout) listener.l1, listener.z2);
    }

    /**
     * Unlike kind 1, this kind handles only id g7h and always logs the close before dismissing.
     */
    public static final void onClick$2(ACListenerS40S0210000_29 listener, View view) {
        if (view.getId() == R.id.g7h) {
            CardShowLog cardShowLog = ((LiveProductCard) listener.l0).eventTracker;
            if (cardShowLog != null) {
                PopCardLayout layout = (PopCardLayout) listener.l1;
                cardShowLog.logClose(layout != null ? layout.getTrackingParams(null) : null);
            }
            ((LiveProductCard) listener.l0).dismissCard((PopCardLayout) listener.l1, listener.z2);
            return;
        }
        Logger16.debug("no need to handle this id");
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            case 2:
                onClick$2(this, view);
                return;
            default:
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
