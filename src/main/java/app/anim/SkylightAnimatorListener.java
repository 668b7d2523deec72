/*
 * Routes Animator callbacks by a fixed kind to two behaviour sets that read their targets from
 * three untyped captured slots. Kind 0, when an animation ends, records the listener's state on
 * the container manager and shifts the panel and its neighbouring views by the panel's maximum
 * height. Kind 1 chains animations: when one ends, it sets a captured ValueAnimator's duration
 * from the incentive config and starts a captured AnimatorSet. On cancel, kind 1 restores the tip
 * text and detaches that set's listeners.
 */
package app.anim;

import app.ui.IncentiveTipView;
import app.ui.LiveUtilsKt;
import app.ui.NearbyListener;
import app.ui.ViewUtils5;
import app.ui.Logger26;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedIncentiveInfoConfig;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public class SkylightAnimatorListener implements Animator.AnimatorListener {
    /**
     * Only 0 and 1 have handlers that do work; any other value makes every callback a no-op.
     */
    public final int kind;
    public Object captured0;
    public Object captured1;
    public Object captured2;

    public SkylightAnimatorListener(Object c0, Object c1, Object c2, int kind) {
        this.kind = kind;
        this.captured0 = c0;
        this.captured1 = c1;
        this.captured2 = c2;
    }
    /**
     * The listener's current state is read only when the animation ends, so the manager records
     * the state the animation finished in.
     */
    public static final void onAnimationEnd0(final SkylightAnimatorListener $captured, Animator animator) {
        ((SkylightContainerManager) $captured.captured0).currentState = ((NearbyListener) $captured.captured1).getCurrentState();
        ViewGroup container = ((SkylightContainerManager) $captured.captured0).container;
        // The container may be absent; when present, it is translated down by the full panel
        // height.
        if (container != null) {
            ViewUtils5.setPanelTranslationY(container, ((SkylightContainerManager) $captured.captured0).getPanelMaxHeight());
        }
        // attachedView is moved only while visible. Each moveView call receives the maximum height
        // minus the view's current translationY. With a maximum of 400 and a translationY of 100
        // the argument is 300, and a null view counts as 0, giving 400.
        if (LiveUtilsKt.isVisible(((SkylightContainerManager) $captured.captured0).attachedView)) {
            ((SkylightContainerManager) $captured.captured0).moveView(((SkylightContainerManager) $captured.captured0).attachedView, ((SkylightContainerManager) $captured.captured0).getPanelMaxHeight() - (((SkylightContainerManager) $captured.captured0).attachedView != null ? ((SkylightContainerManager) $captured.captured0).attachedView.getTranslationY() : 0.0f));
        }
        ((SkylightContainerManager) $captured.captured0).moveView(((View) $captured.captured2), ((SkylightContainerManager) $captured.captured0).getPanelMaxHeight() - ($captured.captured2 != null ? ((View) $captured.captured2).getTranslationY() : 0.0f));
    }

    public static final void onAnimationStart0(final SkylightAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat0(final SkylightAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel0(final SkylightAnimatorListener $captured, Animator animator) {
    }
    public static final void onAnimationEnd1(final SkylightAnimatorListener $captured, Animator animator) {
        // The ValueAnimator's duration is updated from the config before the set is started.
        Logger26.log("coin view", "show anim");
        ((ValueAnimator) $captured.captured0).setDuration(LiveFeedIncentiveInfoConfig.INSTANCE.getTipsAnimDelay());
        ((AnimatorSet) $captured.captured1).start();
    }

    public static final void onAnimationStart1(final SkylightAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat1(final SkylightAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel1(final SkylightAnimatorListener $captured, Animator animator) {
        // Cancel leaves the tip text visible at full alpha rather than part-way through a fade,
        // then strips the set's listeners so none of them fire later. Each step re-reads the field
        // and skips the step if it is null.
        TuxTextView tuxTextView = ((IncentiveTipView) $captured.captured2).tipTextView;
        if (tuxTextView != null) {
            ViewUtils5.setTextViewVisibility(tuxTextView, 0);
        }
        TuxTextView tuxTextView2 = ((IncentiveTipView) $captured.captured2).tipTextView;
        if (tuxTextView2 != null) {
            ViewUtils5.setTextViewAlpha(tuxTextView2, 1.0f);
        }
        ((AnimatorSet) $captured.captured1).removeAllListeners();
    }

    /**
     * Start and repeat reach only empty handlers for both kinds. The only callbacks that do work
     * are end for kinds 0 and 1 and cancel for kind 1.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationStart0(this, animator);
            break;
        case 1:
            onAnimationStart1(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationEnd0(this, animator);
            break;
        case 1:
            onAnimationEnd1(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationCancel0(this, animator);
            break;
        case 1:
            onAnimationCancel1(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationRepeat0(this, animator);
            break;
        case 1:
            onAnimationRepeat1(this, animator);
            break;
        default:
            break;
        }
    }

}
