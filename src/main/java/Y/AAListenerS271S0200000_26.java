/*
 * Routes the callbacks of an Android animator to one of six behaviours chosen by classId. first
 * and second hold the objects each behaviour works on. Case 0 chains animations: on start it calls
 * onStop on a StartStopListener, and on end it starts a further AnimatorSet. The other cases run
 * callbacks, log, or reset the countdown and finish animations of a dance element, detaching their
 * views and clearing its state flags.
 */
package Y;

import X.GeniusViewUtils;
import X.LetsDanceMainSpotBizViewElement;
import X.LiveUtilsKt;
import X.LoadingIconButton;
import X.Logger;
import X.LottieGeniusView;
import X.MultiGuestUtilKt;
import X.StartStopListener;
import X.ViewUtils5;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.AbsSeekBar;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeat events are ignored for every classId, and values outside 0 to 5 make every callback a
 * no-op.
 */
public class AAListenerS271S0200000_26 implements Animator.AnimatorListener {
    public final int classId;
    public Object first;
    public Object second;

    /**
     * For classId 4, 4 - i is 0, so the element goes into first and the view into second; any
     * other id stores them the other way round. Cases 4 and 5 read their fields in these two
     * orders.
     */
    public AAListenerS271S0200000_26(_154m lottieAnimationView, LetsDanceMainSpotBizViewElement letsDanceMainSpotBizViewElement, int i) {
        this.classId = i;
        if (4 - i != 0) {
            this.first = lottieAnimationView;
            this.second = letsDanceMainSpotBizViewElement;
        } else {
            this.first = letsDanceMainSpotBizViewElement;
            this.second = lottieAnimationView;
        }
    }

    public AAListenerS271S0200000_26(Object obj, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.classId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.classId) {
            case 0:
                ((AnimatorSet) this.second).start();
                return;
            case 1:
                LottieGeniusView lottieGeniusView = (LottieGeniusView) this.first;
                GeniusViewUtils.logDebug(lottieGeniusView, "onAnimationEnd");
                // On end, the Function2 is handed to a runnable posted to the view's queue rather
                // than being invoked inline; on cancel, the Function2 is invoked directly with
                // TRUE and "onAnimationCancel", after a null check.
                HandlerHook.viewPost((LottieGeniusView) this.first, new ARunnableS88S0100000_3((Function2) this.second, 128));
                return;
            case 2:
                ((Function0) this.first).invoke();
                return;
            case 3:
                ((Function0) this.first).invoke();
                return;
            case 4:
                Logger.logInfo("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationEnd");
                // The countdown view is taken off its parent and this listener is removed from it
                // before the element forgets the listener. The start-game event is posted only on
                // end, never on cancel, and countdownPlaying is cleared last.
                MultiGuestUtilKt.removeFromParent((_154m) this.second);
                ((_154m) this.second).removeAnimatorListener(this);
                ((LetsDanceMainSpotBizViewElement) this.first).countdownListener = null;
                ((LetsDanceMainSpotBizViewElement) this.first).getDataChannel().post(MultiLetsDanceStartGameEvent.class, 0);
                ((LetsDanceMainSpotBizViewElement) this.first).countdownPlaying = false;
                return;
            case 5:
                Logger.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationEnd");
                ((_154m) this.first).removeAnimatorListener(this);
                ((LetsDanceMainSpotBizViewElement) this.second).finishListener = null;
                ((LetsDanceMainSpotBizViewElement) this.second).finishLottiePlaying = false;
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.classId) {
            case 0:
                return;
            case 1:
                LottieGeniusView lottieGeniusView = (LottieGeniusView) this.first;
                GeniusViewUtils.logDebug(lottieGeniusView, "onAnimationCancel");
                Function2 function2 = (Function2) this.second;
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, "onAnimationCancel");
                    return;
                }
                return;
            case 2:
                ((Function0) this.second).invoke();
                return;
            case 3:
                ((Function0) this.second).invoke();
                return;
            case 4:
                Logger.logWarning("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationCancel");
                // A cancelled countdown cleans up like an ended one but posts no start-game event.
                MultiGuestUtilKt.removeFromParent((_154m) this.second);
                ((_154m) this.second).removeAnimatorListener(this);
                ((LetsDanceMainSpotBizViewElement) this.first).countdownListener = null;
                ((LetsDanceMainSpotBizViewElement) this.first).countdownPlaying = false;
                return;
            case 5:
                Logger.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationCancel");
                ((_154m) this.first).removeAnimatorListener(this);
                ((LetsDanceMainSpotBizViewElement) this.second).finishListener = null;
                ((LetsDanceMainSpotBizViewElement) this.second).finishLottiePlaying = false;
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.classId) {
            case 0:
                ((StartStopListener) this.first).onStop();
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                Logger.logInfo("dev-test", "LetsDanceMainSpotBizViewElement countdown lottie onAnimationStart");
                // When the countdown starts, the main button is reset and then hidden, and the
                // music progress bar is set to 0 with a maximum of 100. Each getter is called
                // again and null-checked, so a missing button or bar skips only its own step.
                LoadingIconButton mainButton = ((LetsDanceMainSpotBizViewElement) this.first).getMainButton();
                if (mainButton != null) {
                    mainButton.resetState();
                }
                LoadingIconButton mainButton2 = ((LetsDanceMainSpotBizViewElement) this.first).getMainButton();
                if (mainButton2 != null) {
                    LiveUtilsKt.setGone(mainButton2);
                }
                SeekBar musicProgressView = ((LetsDanceMainSpotBizViewElement) this.first).getMusicProgressView();
                if (musicProgressView != null) {
                    ViewUtils5.setProgress(musicProgressView, 0);
                }
                AbsSeekBar musicProgressView2 = ((LetsDanceMainSpotBizViewElement) this.first).getMusicProgressView();
                if (musicProgressView2 != null) {
                    musicProgressView2.setMax(100);
                }
                ProgressBar musicProgressView3 = ((LetsDanceMainSpotBizViewElement) this.first).getMusicProgressView();
                if (musicProgressView3 != null) {
                    musicProgressView3.setProgress(0);
                    return;
                }
                return;
            case 5:
                Logger.logInfo("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie onAnimationStart");
                return;
            default:
                return;
        }
    }
}
