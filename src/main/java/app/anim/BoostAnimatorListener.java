/*
 * Runs follow-up work for a boost-style animation in one of two modes, with each Animator callback
 * switching on mode to a static $0 or $1 helper. Mode 0 treats manager as a BannerHostView and,
 * when the animation starts, resizes the banner's content view to a width the host measures from
 * the stored duration. Mode 1 treats manager as a BoostCardState2 and, when the animation ends,
 * starts two value animators with the same duration and the manager's interpolator. It then logs
 * the widget's view and schedules a delayed task. Callbacks not named here are empty in both
 * modes.
 */
package app.anim;

import app.ui.AnimEventHandler;
import app.ui.BannerHostView;
import app.ui.BoostCardState2;
import app.ui.GiftBannerView;
import app.ui.Logger26;
import app.ui.MainThreadHandler;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.widget.Widget;

public class BoostAnimatorListener implements Animator.AnimatorListener {
    /**
     * Mode 1 passes this to ValueAnimator.setDuration, so there it is a length in milliseconds.
     * Mode 0 hands it to measureRowWidth as that method's argument.
     */
    public long duration;

    // Selects which of the two merged listener behaviours runs.
    public final int mode;

    public Object manager;

    public BoostAnimatorListener(Object manager, long duration, int i) {
        this.mode = i;
        this.manager = manager;
        this.duration = duration;
    }

    public static final void onAnimationEnd$0(BoostAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(BoostAnimatorListener listener, Animator animator) {
        // The two animators run at once: one goes from 0 to 1 and the other from 1.6 down to 1.
        // Each feeds an IndexedUpdateListener on the same manager, with its own index, 63 or 64.
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 1.0f);
        BoostCardState2 manager = (BoostCardState2) listener.manager;
        animator1.setDuration(listener.duration);
        animator1.setInterpolator(manager.getInterpolator());
        animator1.addUpdateListener(new IndexedUpdateListener(manager, 63));
        animator1.start();
        ValueAnimator animator3 = ValueAnimator.ofFloat(1.6f, 1.0f);
        BoostCardState2 manager2 = (BoostCardState2) listener.manager;
        animator3.setDuration(listener.duration);
        animator3.setInterpolator(manager2.getInterpolator());
        animator3.addUpdateListener(new IndexedUpdateListener(manager2, 64));
        animator3.start();
        // The widget's view is logged, or null when getWidget returns null, so a missing widget
        // does not throw here. The text that gets logged is the return value of
        // StringBuilderUtils.release.
        StringBuilder builder = StringBuilderUtils.obtain().append("liveCenterWidget: ");
        Widget widget = ((BoostCardState2) listener.manager).getWidget();
        View widgetView = widget != null ? widget.getView() : null;
        Logger26.log("LiveCenterStateManager#BoostEnd", StringBuilderUtils.release(builder.append(widgetView)));
        // Queues an IndexedRunnable with index 215 on the main-thread handler, 2120 ms after this
        // end callback. It does not wait for the two animators just started.
        MainThreadHandler.postDelayed(new IndexedRunnable((BoostCardState2) listener.manager, 215), 2120L);
    }

    public static final void onAnimationStart$0(BoostAnimatorListener listener, Animator animator) {
        // Each link (handler, content view, layout params) is null-checked, and a missing one
        // silently skips the resize. The handler must be a GiftBannerView, or the cast throws.
        AnimEventHandler eventHandler = ((BannerHostView) listener.manager).eventHandler;
        if (eventHandler != null) {
            View bannerView = ((GiftBannerView) eventHandler).contentView;
            if (bannerView != null) {
                ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ((BannerHostView) listener.manager).measureRowWidth(listener.duration);
                    ViewUtils5.setLayoutParams(bannerView, layoutParams);
                }
            }
        }
    }

    public static final void onAnimationStart$1(BoostAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationCancel$0(BoostAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(BoostAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(BoostAnimatorListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(BoostAnimatorListener listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Modes other than 0 and 1 match no case and leave every callback empty.
        switch (this.mode) {
            case 0:
                onAnimationCancel$0(this, animation);
                break;
            case 1:
                onAnimationCancel$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationEnd$0(this, animation);
                break;
            case 1:
                onAnimationEnd$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationRepeat$0(this, animation);
                break;
            case 1:
                onAnimationRepeat$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationStart$0(this, animation);
                break;
            case 1:
                onAnimationStart$1(this, animation);
                break;
        }
    }
}
