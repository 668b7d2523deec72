/*
 * An animator listener that serves two unrelated uses selected by kind, reusing its holder and
 * callback fields with a different type for each. For kind 0 the holder is an image view and the
 * callback a BooleanHolder; when the animation starts, the view shows either the active or the
 * background resource for resId, depending on that flag. For kind 1 the holder is a
 * FadeImageLayout and the callback an optional no-argument function. When the animation ends, the
 * layout's progress text and container are set to their final state, its isAnimating flag is
 * cleared, and then the function is called. All other callbacks, and any other kind, do nothing.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.AvatarView6;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;
import app.ui.EventReporter21;
import app.ui.DraweeImageView;
import app.ui.OutlineTextView;
import app.ui.RankStickerUtils;
import app.ui.FadeImageLayout;
import app.ui.ProgressLevelResources;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public class AAListenerS80S0201000_34 implements Animator.AnimatorListener
{
    public final int kind;
    public Object holder;
    public Object callback;
    /**
     * Level id used to look up image resources, gradient colours and title text; both kinds read
     * it.
     */
    public int resId;
    public AAListenerS80S0201000_34(final Object holder, final Object callback, final int resId, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
        this.resId = resId;
    }
    
    public static final void onAnimationCancel$0(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    public static final void onAnimationCancel$1(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    public static final void onAnimationEnd$0(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    public static final void onAnimationEnd$1(final AAListenerS80S0201000_34 listener, final Animator animator) {
        // Runs on end only. Android's Animator calls onAnimationEnd after onAnimationCancel, so a
        // cancelled run also reaches this.
        ViewUtils.setGone(((FadeImageLayout)listener.holder).container);
        // progressView is re-read and null-checked before each use. A layout without progress text
        // still has its container, width, flag and callback handled.
        final OutlineTextView progressView = ((FadeImageLayout)listener.holder).progressView;
        if (progressView != null) {
            ViewUtils2.setTextAlpha(progressView, 0.0f);
        }
        final OutlineTextView progressView2 = ((FadeImageLayout)listener.holder).progressView;
        if (progressView2 != null) {
            final int[] gradientColors = ProgressLevelResources.getGradientColors(listener.resId);
            final boolean enabled = EventReporter21.enabled;
            final String titleText = EventReporter21.getTitleText(listener.resId);
            // A null title becomes an empty string for the gradient, while the setText below
            // receives the title exactly as returned, null included.
            progressView2.setGradientColors(titleText == null ? "" : titleText, gradientColors);
        }
        final TextView progressView3 = ((FadeImageLayout)listener.holder).progressView;
        if (progressView3 != null) {
            final boolean enabled = EventReporter21.enabled;
            progressView3.setText(EventReporter21.getTitleText(listener.resId));
        }
        final FrameLayout containerLayout2 = ((FadeImageLayout)listener.holder).containerLayout;
        if (containerLayout2 != null) {
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
            RankStickerUtils.setViewWidth(containerLayout2, -2);
        }
        ((FadeImageLayout)listener.holder).isAnimating = false;
        // isAnimating is cleared before the callback runs, so the callback sees the layout as no
        // longer animating. A null callback is allowed and skipped.
        final Function0 function0 = (Function0)listener.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
    
    public static final void onAnimationRepeat$0(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$1(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$0(final AAListenerS80S0201000_34 listener, final Animator animator) {
        // Kind 0 casts holder to AvatarView6, which is assignable to DraweeImageView. A null
        // holder skips the update.
        final DraweeImageView draweeImageView = (AvatarView6)listener.holder;
        if (draweeImageView != null) {
            // The flag is read when the animation starts, not when the listener is built, so its
            // value at that moment picks the image. True gives the active resource; false gives
            // the background resource.
            draweeImageView.setActualImageResource(((BooleanHolder)listener.callback).element ? ProgressLevelResources.getActiveRes(listener.resId)
                    : ProgressLevelResources.getBackgroundRes(listener.resId));
        }
    }
    
    public static final void onAnimationStart$1(final AAListenerS80S0201000_34 listener, final Animator animator) {
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            default:
                return;
        }
    }
}
