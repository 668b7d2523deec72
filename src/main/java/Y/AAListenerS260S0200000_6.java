/*
 * Routes the four Animator.AnimatorListener callbacks to one of six behaviours chosen by kind,
 * using two untyped slots, first and second, whose types depend on that kind. Each interface
 * method switches on kind and calls a static helper named after the callback and the kind number;
 * most helpers are empty. The non-empty ones run when an animation ends: kind 0 starts a 10-second
 * countdown, kind 1 hides a slide-up guide and resets slide offsets, kind 2 posts delayed work,
 * and kinds 3 and 4 snap a survey drawer closed or open. Kind 5 runs a callback on both end and
 * cancel. Nothing here writes first or second after the constructor.
 */
package Y;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import app.ui.AnimationConfig4;
import app.ui.BooleanHolder;
import app.ui.CallbackUtils;
import app.ui.CountdownTimer;
import app.ui.DrawerState;
import app.ui.FullScreenSurveyView;
import app.ui.LiveUtilsKt;
import app.ui.MainThreadHandler;
import app.ui.RankAnimationStarter;
import app.ui.SwipeGuide;
import app.ui.ViewUtils5;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener shared by several call sites; {@link #kind} selects which behaviour runs.
 */
public class AAListenerS260S0200000_6
        implements Animator.AnimatorListener {
    /**
     * Selects the behaviour: 0 and 2 act on end only, 1 on end only, 3 and 4 on end only, 5 on end
     * and cancel. Any value outside 0 to 5 matches no switch case, so every callback does nothing.
     */
    public final int kind;
    /**
     * Its cast type depends on kind: View for kinds 0, 3 and 4, LivePlayFragment for 1 and 2,
     * BooleanHolder for 5. Kind 1 allows null here.
     */
    public Object first;
    /**
     * Its cast type depends on kind: View for 0, LivePlayFragment for 1 and 2,
     * FullScreenSurveyView for 3 and 4, Function0 for 5. A wrong type for the kind shows up only
     * as a ClassCastException when the callback fires.
     */
    public Object second;

    /**
     * The argument order is obj, obj2, i, which maps to first, second, kind. The kind is last,
     * unlike the field order.
     */
    public AAListenerS260S0200000_6(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Does the same as onAnimationEnd5. An Android Animator that is cancelled also reports its
     * end, so one cancel brings runCallback here and again in onAnimationEnd5, each time with the
     * same BooleanHolder.
     */
    public static final void onAnimationCancel5(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        BooleanHolder booleanHolder = (BooleanHolder)aAListenerS260S0200000_6.first;
        CallbackUtils.runCallback((Function0)aAListenerS260S0200000_6.second, booleanHolder);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel does work only for kind 5; the other kinds map to empty helpers.
        switch (this.kind) {
            case 0: {
                AAListenerS260S0200000_6.onAnimationCancel0(this, animator);
                return;
            }
            case 1: {
                AAListenerS260S0200000_6.onAnimationCancel1(this, animator);
                return;
            }
            case 2: {
                AAListenerS260S0200000_6.onAnimationCancel2(this, animator);
                return;
            }
            case 3: {
                AAListenerS260S0200000_6.onAnimationCancel3(this, animator);
                return;
            }
            case 4: {
                AAListenerS260S0200000_6.onAnimationCancel4(this, animator);
                return;
            }
            case 5: {
                AAListenerS260S0200000_6.onAnimationCancel5(this, animator);
                return;
            }
        }
    }

    /**
     * Each fragment is null-checked on its own, so a null first skips the guide handling and the
     * first offset reset but still resets second. The guide widget's animation is cancelled, when
     * present, before the widget is hidden.
     */
    public static final void onAnimationEnd1(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        AnimationConfig4 animationConfig4;
        LiveSlideUpGuideWidget liveSlideUpGuideWidget;
        LivePlayFragment livePlayFragment = (LivePlayFragment)aAListenerS260S0200000_6.first;
        if (livePlayFragment != null && (liveSlideUpGuideWidget = livePlayFragment.slideUpGuideWidget) != null) {
            if ((animationConfig4 = liveSlideUpGuideWidget.guideAnimation) != null) {
                animationConfig4.cancel();
            }
            livePlayFragment.slideUpGuideWidget.hide();
        }
        // Both fragments get their slide offset reset to (0, 0), second before first.
        if ((livePlayFragment = (LivePlayFragment)aAListenerS260S0200000_6.second) != null) {
            livePlayFragment.updateSlideOffset(0.0f, 0.0f);
        }
        if ((livePlayFragment = (LivePlayFragment)aAListenerS260S0200000_6.first) != null) {
            livePlayFragment.updateSlideOffset(0.0f, 0.0f);
        }
    }

    /**
     * Puts the drawer in its opened end state, mirroring onAnimationEnd3. Progress is the
     * complement of openProgress: with openProgress 0.3 it calls updateProgress(0.7). The overlay
     * is made transparent and then hidden, and the status is set to OPENED last.
     */
    public static final void onAnimationEnd4(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        ViewUtils5.setTranslationY((View)aAListenerS260S0200000_6.first, ((FullScreenSurveyView)aAListenerS260S0200000_6.second).openTranslation);
        FullScreenSurveyView fullScreenSurveyView = (FullScreenSurveyView)aAListenerS260S0200000_6.second;
        fullScreenSurveyView.updateProgress(1 - fullScreenSurveyView.openProgress);
        ViewUtils5.setHeight(fullScreenSurveyView.getSurveyContainer(), ((FullScreenSurveyView)aAListenerS260S0200000_6.second).openedHeight);
        View view = ((FullScreenSurveyView)aAListenerS260S0200000_6.second).overlayView;
        if (view != null) {
            ViewUtils5.setAlpha(view, 0.0f);
        }
        // The overlay is read again rather than reused, so a null overlay skips both the alpha
        // step and the hide.
        if ((view = ((FullScreenSurveyView)aAListenerS260S0200000_6.second).overlayView) != null) {
            LiveUtilsKt.hide(view);
        }
        ((FullScreenSurveyView)aAListenerS260S0200000_6.second).setCurrentInnerStatus(DrawerState.OPENED);
    }

    public static final void onAnimationStart2(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    /**
     * Builds the runnable with second before first, the reverse of this listener's slot order, and
     * tag 17. It is posted through the handler from MainThreadHandler.getHandler() with a 3000 ms
     * delay, so its work happens three seconds after the animation ends.
     */
    public static final void onAnimationEnd2(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        Handler handler = MainThreadHandler.getHandler();
        ARunnableS72S0200000_6 aRunnableS72S0200000_6 = new ARunnableS72S0200000_6((LivePlayFragment)aAListenerS260S0200000_6.second, (LivePlayFragment)aAListenerS260S0200000_6.first, 17);
        ViewUtils5.postDelayed(3000L, handler, aRunnableS72S0200000_6);
    }

    public static final void onAnimationStart1(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    /**
     * Puts the drawer in its closed end state. Translation goes to 0, progress to 1.0, the
     * container to closedHeight, and the overlay to full alpha and shown. The status becomes
     * CLOSED after the views are set.
     */
    public static final void onAnimationEnd3(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        ViewUtils5.setTranslationY((View)aAListenerS260S0200000_6.first, 0.0f);
        ((FullScreenSurveyView)aAListenerS260S0200000_6.second).updateProgress(1.0f);
        ViewUtils5.setHeight(((FullScreenSurveyView)aAListenerS260S0200000_6.second).getSurveyContainer(), ((FullScreenSurveyView)aAListenerS260S0200000_6.second).closedHeight);
        View view = ((FullScreenSurveyView)aAListenerS260S0200000_6.second).overlayView;
        if (view != null) {
            ViewUtils5.setAlpha(view, 1.0f);
        }
        if ((view = ((FullScreenSurveyView)aAListenerS260S0200000_6.second).overlayView) != null) {
            LiveUtilsKt.show(view);
        }
        ((FullScreenSurveyView)aAListenerS260S0200000_6.second).setCurrentInnerStatus(DrawerState.CLOSED);
    }

    public static final void onAnimationCancel3(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationCancel4(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No kind does anything on repeat; every branch calls an empty helper.
        switch (this.kind) {
            case 0: {
                AAListenerS260S0200000_6.onAnimationRepeat0(this, animator);
                return;
            }
            case 1: {
                AAListenerS260S0200000_6.onAnimationRepeat1(this, animator);
                return;
            }
            case 2: {
                AAListenerS260S0200000_6.onAnimationRepeat2(this, animator);
                return;
            }
            case 3: {
                AAListenerS260S0200000_6.onAnimationRepeat3(this, animator);
                return;
            }
            case 4: {
                AAListenerS260S0200000_6.onAnimationRepeat4(this, animator);
                return;
            }
            case 5: {
                AAListenerS260S0200000_6.onAnimationRepeat5(this, animator);
                return;
            }
        }
    }

    public static final void onAnimationRepeat3(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationRepeat1(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationRepeat0(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationRepeat2(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationStart4(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationCancel2(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationStart5(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationStart0(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationCancel1(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationStart3(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    /**
     * Hands the BooleanHolder from first and the Function0 from second to
     * CallbackUtils.runCallback. Cancellation reaches the same call through onAnimationCancel5.
     */
    public static final void onAnimationEnd5(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        BooleanHolder booleanHolder = (BooleanHolder)aAListenerS260S0200000_6.first;
        CallbackUtils.runCallback((Function0)aAListenerS260S0200000_6.second, booleanHolder);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This is the only callback that does work for kinds 0 to 4. Kind 5 also acts on cancel.
        switch (this.kind) {
            case 0: {
                AAListenerS260S0200000_6.onAnimationEnd0(this, animator);
                return;
            }
            case 1: {
                AAListenerS260S0200000_6.onAnimationEnd1(this, animator);
                return;
            }
            case 2: {
                AAListenerS260S0200000_6.onAnimationEnd2(this, animator);
                return;
            }
            case 3: {
                AAListenerS260S0200000_6.onAnimationEnd3(this, animator);
                return;
            }
            case 4: {
                AAListenerS260S0200000_6.onAnimationEnd4(this, animator);
                return;
            }
            case 5: {
                AAListenerS260S0200000_6.onAnimationEnd5(this, animator);
                return;
            }
        }
    }

    /**
     * Each end replaces the static SwipeGuide.countdownTimer with a new 10000 ms CountdownTimer,
     * using a 10000 ms second argument, and starts it. The timer is built around a
     * RankAnimationStarter over the two views. Nothing here stops a timer left from an earlier end
     * before replacing it.
     */
    public static final void onAnimationEnd0(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
        (SwipeGuide.countdownTimer = new CountdownTimer(10000L, 10000L, new RankAnimationStarter((View)aAListenerS260S0200000_6.first, (View)aAListenerS260S0200000_6.second))).start();
    }

    public static final void onAnimationCancel0(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationRepeat5(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    public static final void onAnimationRepeat4(AAListenerS260S0200000_6 aAListenerS260S0200000_6, Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start does nothing for any kind; every branch calls an empty helper.
        switch (this.kind) {
            case 0: {
                AAListenerS260S0200000_6.onAnimationStart0(this, animator);
                return;
            }
            case 1: {
                AAListenerS260S0200000_6.onAnimationStart1(this, animator);
                return;
            }
            case 2: {
                AAListenerS260S0200000_6.onAnimationStart2(this, animator);
                return;
            }
            case 3: {
                AAListenerS260S0200000_6.onAnimationStart3(this, animator);
                return;
            }
            case 4: {
                AAListenerS260S0200000_6.onAnimationStart4(this, animator);
                return;
            }
            case 5: {
                AAListenerS260S0200000_6.onAnimationStart5(this, animator);
                return;
            }
        }
    }
}
