/*
 * Runs one of five listener behaviours chosen by type for live-stream popups and cards. Type 0
 * places a popup's pivot at start and advances a StepRunner2 at end. Type 1 moves a product card's
 * showState to 2 while animating and 3 at end, then notifies its show listener and reports show
 * events. Types 2 and 3 invoke first at start and second at end. Type 4 runs a task card's hide:
 * HIDE_ANIM at start, then HIDE with the container detached on cancel or end.
 */
package Y;

import X.EventTracker28;
import X.LiveProductCard;
import X.LiveTaskCardPresenter;
import X.CardShowLog;
import X.PopCardLayout;
import X.PopupVisibilityListener2;
import X.StepRunner2;
import X.DismissReason2;
import X.VisibilityState;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * first and second must match the casts of the chosen type, or the callback throws
 * ClassCastException.
 */
public class AAListenerS273S0200000_29 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int type;
    /**
     * LiveProductCard, LiveTaskCardPresenter, a View or a Function0, depending on type.
     */
    public Object first;
    /**
     * StepRunner2, PopCardLayout, Function0 or a ViewGroup, depending on type.
     */
    public Object second;

    public AAListenerS273S0200000_29(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Detaches the presenter's own container and clears its animator reference; unlike the end
     * path, it neither notifies the dismiss listener nor reports an action.
     */
    private final void onTaskCardCancel() {
        LiveTaskCardPresenter liveTaskCardPresenter = (LiveTaskCardPresenter) this.first;
        liveTaskCardPresenter.visibilityState = VisibilityState.HIDE;
        ViewGroup viewGroup = liveTaskCardPresenter.container;
        if (viewGroup != null) {
            ViewUtils5.detachView(viewGroup);
        }
        ((LiveTaskCardPresenter) this.first).animator = null;
    }

    /**
     * showState 3 marks the card fully shown, matching the 2 set at start.
     */
    private final void onProductCardEnd() {
        try {
            ((LiveProductCard) this.first).showState = 3;
            PopupVisibilityListener2 popupVisibilityListener2 = ((LiveProductCard) this.first).showListener;
            if (popupVisibilityListener2 != null) {
                popupVisibilityListener2.onShow();
            }
            CardShowLog cardShowLog = ((LiveProductCard) this.first).eventTracker;
            if (cardShowLog != null) {
                // The card layout's tracking params are copied into the log's params; a null map
                // adds nothing.
                Map<String, String> trackingParams = ((PopCardLayout) this.second).getTrackingParams(null);
                int i = ((LiveProductCard) this.first).lastShowState;
                JSONObject buildParams = cardShowLog.buildParams();
                if (trackingParams != null) {
                    for (Map.Entry<String, String> entry : trackingParams.entrySet()) {
                        buildParams.put(entry.getKey(), entry.getValue());
                    }
                }
                // The show time is recorded before any event is reported.
                cardShowLog.showTimeMillis = System.currentTimeMillis();
                EventTracker28.report("livesdk_tiktokec_card_show", buildParams);
                // lastShowState picks the extra events: 1 adds product and entrance shows, 2 adds
                // coupon show, any other value sends only card show. With 1 and a task_id present,
                // five events go out in all.
                if (i != 1) {
                    if (i == 2) {
                        EventTracker28.report("livesdk_tiktokec_coupon_show", buildParams);
                        return;
                    }
                    return;
                }
                EventTracker28.report("livesdk_tiktokec_product_show", buildParams);
                EventTracker28.report("tiktokec_product_entrance_show", buildParams);
                if (!(trackingParams == null || trackingParams.get("task_id") == null)) {
                    // These page fields are put only after the product and entrance events are
                    // sent.
                    buildParams.put("page_name", "live_preview_page");
                    buildParams.put("page_type", "module");
                    buildParams.put("module_name", "mission_card");
                    EventTracker28.report("page_show", buildParams);
                    EventTracker28.report("tiktokec_live_preview_seller_mission_card_show", buildParams);
                }
            }
        } catch (Throwable th) {
            // Any throwable, including a checked JSONException from put, passes through rethrow
            // unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Detaches the ViewGroup held in second rather than the presenter's container, then notifies
     * dismissal and reports a DISMISS action.
     */
    private final void onTaskCardEnd() {
        ((LiveTaskCardPresenter) this.first).visibilityState = VisibilityState.HIDE;
        ViewGroup viewGroup = (ViewGroup) this.second;
        if (viewGroup != null) {
            ViewUtils5.detachView(viewGroup);
        }
        PopupVisibilityListener2 popupVisibilityListener2 = ((LiveTaskCardPresenter) this.first).dismissListener;
        if (popupVisibilityListener2 != null) {
            popupVisibilityListener2.onDismiss();
        }
        ((LiveTaskCardPresenter) this.first).reportAction(DismissReason2.DISMISS);
    }

    /**
     * HIDE_ANIM marks the card as mid-hide until cancel or end sets HIDE.
     */
    private final void onTaskCardStart() {
        ((LiveTaskCardPresenter) this.first).visibilityState = VisibilityState.HIDE_ANIM;
    }

    /**
     * Only type 0, whose handler is empty, and type 4 act on cancel.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onPopupCancel(animator);
        } else if (i == 1) {
        } else {
            if (i == 2) {
            } else if (i == 3) {
            } else {
                if (i != 4) {
                    return;
                }
                onTaskCardCancel();
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onPopupEnd(animator);
        } else if (i == 1) {
            onProductCardEnd();
        } else if (i == 2) {
            runEndCallback(animator);
        } else if (i == 3) {
            runEndHook(animator);
        } else if (i != 4) {
        } else {
            onTaskCardEnd();
        }
    }

    /**
     * Every branch is empty or calls an empty handler, so repeat has no effect.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onPopupRepeat(animator);
        } else if (i == 1) {
        } else {
            if (i == 2) {
            } else if (i == 3) {
            } else {
                if (i != 4) {
                }
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onPopupStart(animator);
        } else if (i == 1) {
            onProductCardStart();
        } else if (i == 2) {
            runStartCallback(animator);
        } else if (i == 3) {
            runStartHook(animator);
        } else if (i != 4) {
        } else {
            onTaskCardStart();
        }
    }

    private final void onPopupCancel(Animator animator) {
    }

    private final void onPopupRepeat(Animator animator) {
    }

    /**
     * pivotX is the screen x of child iw2 plus half its width, and pivotY is the bottom edge. A
     * child at x 100 with width 40 gives pivotX 120; without the child, both terms are zero and
     * pivotX is 0.
     */
    private final void onPopupStart(Animator animator) {
        View findViewById = ((View) this.first).findViewById(R.id.iw2);
        int[] iArr = new int[2];
        if (findViewById != null) {
            findViewById.getLocationOnScreen(iArr);
        }
        ((View) this.first).setPivotX(iArr[0] + ((findViewById != null ? findViewById.getWidth() : 0) * 1.0f * 0.5f));
        ((View) this.first).setPivotY(((View) this.first).getHeight() * 1.0f);
    }

    /**
     * The next step starts only when the animation ends, not on cancel.
     */
    private final void onPopupEnd(Animator animator) {
        ((StepRunner2) this.second).runNext();
    }

    private final void onProductCardStart() {
        ((LiveProductCard) this.first).showState = 2;
    }

    /**
     * Types 2 and 3 behave the same: first runs at start and second at end.
     */
    private final void runStartCallback(Animator animator) {
        ((Function0) this.first).invoke();
    }

    private final void runEndCallback(Animator animator) {
        ((Function0) this.second).invoke();
    }

    private final void runStartHook(Animator animator) {
        ((Function0) this.first).invoke();
    }

    private final void runEndHook(Animator animator) {
        ((Function0) this.second).invoke();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
