/*
 * Routes ValueAnimator frame updates to one of fifty-one static handlers, onAnimationUpdate$0
 * through onAnimationUpdate$50, chosen by the type code given to the constructor. Each handler
 * reads the animator's current animated value as a Float or an Integer and writes it into a
 * property of the object held in l0. That object can be an overlay or status component, a
 * draggable pendant, a coin pendant widget or layout, a text or list view, a bubble dialog or a
 * feedback layout. The handlers cast l0 and the animated value without checking, so a type code
 * paired with a target of another class, or an animator that yields another value type, throws
 * ClassCastException on the first frame. A few handlers throttle by wall-clock time or skip frames
 * while a flag on the target is set.
 */
package Y;

import app.ui.BubbleBannerViewHolder;
import app.ui.BubbleDialog;
import app.ui.CoinFloatingView;
import app.ui.ControlOverlayComponent;
import app.ui.DraggableFrameLayout3;
import app.ui.DraggablePendantView;
import app.ui.PageFragment2;
import app.ui.ScalableTextView2;
import app.ui.StatusViewComponent;
import app.ui.ThrottledFrameView;
import app.ui.TranslationFeedbackLayout;
import app.ui.TvLiveTipsView;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LiveCoinPendantWidget;
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LivePendantLayout;
import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;
import com.ss.android.ugc.aweme.feed.util.LiveBubbleUtil;

/**
 * One listener serves one animation. The pair of $t and l0 decides what each frame does: $t is
 * final, while l0 is a public non-final field, so the target can be swapped after construction but
 * the handler cannot.
 */
public class AUListenerS263S0100000_30 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Type code that selects the handler, with meaningful values 0 through 50. It must agree with
     * the runtime class of l0, because the handlers cast l0 to the class they expect.
     */
    public final int $t;
    /**
     * Target that the handlers mutate. Most handlers dereference it at once, so a null target
     * fails on the first frame.
     */
    public Object l0;

    /**
     * Arguments come target first, then type, which is the reverse of the field order. Nothing
     * here checks that the type fits the target, so a mismatch shows up only when the animator
     * first ticks.
     */
    public AUListenerS263S0100000_30(Object target, int type) {
        $t = type;
        l0 = target;
    }

    /**
     * Handler 0 passes the animated Float to ViewUtils5.setAlpha for the overlay component's
     * overlayView. It skips the frame while overlayView is null, so the animation can keep running
     * after that view is cleared.
     */
    public static final void onAnimationUpdate$0(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View view = ((ControlOverlayComponent) listener.l0).overlayView;
        if (view != null) {
            ViewUtils5.setAlpha(view, ((Float) animator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Handler 1 forwards the Float to ViewUtils5.setAlpha for StatusViewComponent.fadeView with no
     * null check, unlike handler 0. Whether a null fadeView is tolerated is left to ViewUtils5.
     */
    public static final void onAnimationUpdate$1(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View fadeView = ((StatusViewComponent) listener.l0).fadeView;
        ViewUtils5.setAlpha(fadeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 2 has the same body as handler 1, so either code gives the same result for a
     * StatusViewComponent target.
     */
    public static final void onAnimationUpdate$2(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View fadeView = ((StatusViewComponent) listener.l0).fadeView;
        ViewUtils5.setAlpha(fadeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 3 drives both the alpha and the uniform scale of the holder's bubbleView from one
     * animated value. A value that is not a Float is treated as 0 rather than throwing, which
     * leaves the bubble fully transparent and at zero scale. ViewAttachTracker.refreshLayout is
     * called on the view before each of the three property writes.
     */
    public static final void onAnimationUpdate$3(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        BubbleBannerViewHolder holder = (BubbleBannerViewHolder) listener.l0;
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        float floatValue = f != null ? f.floatValue() : 0.0f;
        View bubbleView = holder.bubbleView;
        ViewAttachTracker.refreshLayout(bubbleView);
        bubbleView.setAlpha(floatValue);
        // The value is read and converted a second time. Within one callback getAnimatedValue
        // returns the same value, so alpha, scaleX and scaleY all get the same number; for
        // example, 0.6 gives alpha 0.6 and a scale of 0.6 on both axes.
        BubbleBannerViewHolder holder2 = (BubbleBannerViewHolder) listener.l0;
        Object animatedValue2 = animator.getAnimatedValue();
        Float f2 = animatedValue2 instanceof Float ? (Float) animatedValue2 : null;
        float floatValue2 = f2 != null ? f2.floatValue() : 0.0f;
        View bubbleView2 = holder2.bubbleView;
        ViewAttachTracker.refreshLayout(bubbleView2);
        bubbleView2.setScaleX(floatValue2);
        View bubbleView3 = holder2.bubbleView;
        ViewAttachTracker.refreshLayout(bubbleView3);
        bubbleView3.setScaleY(floatValue2);
    }

    /**
     * Handler 4 writes the Integer value into the pendant's topMargin before calling
     * updatePosition. If the order were swapped, the repositioning would use the previous frame's
     * margin. A Float value, or a null one, makes the unboxing assignment throw.
     */
    public static final void onAnimationUpdate$4(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ((DraggablePendantView) listener.l0).pendantLayoutParams.topMargin = (Integer) animator.getAnimatedValue();
        ((DraggablePendantView) listener.l0).updatePosition();
    }

    /**
     * Handler 5 makes the same vertical move as handler 4, but clears isDragging on every frame.
     * While this animation runs, any drag state set between frames is reset before the next margin
     * is applied.
     */
    public static final void onAnimationUpdate$5(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        DraggablePendantView pendantView = (DraggablePendantView) listener.l0;
        pendantView.isDragging = false;
        pendantView.pendantLayoutParams.topMargin = (Integer) animator.getAnimatedValue();
        ((DraggablePendantView) listener.l0).updatePosition();
    }

    /**
     * Handler 6 is the horizontal counterpart of handler 5. It writes the Integer into startMargin
     * instead of topMargin, and it also clears isDragging before updatePosition.
     */
    public static final void onAnimationUpdate$6(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        DraggablePendantView pendantView = (DraggablePendantView) listener.l0;
        pendantView.isDragging = false;
        pendantView.pendantLayoutParams.startMargin = (Integer) animator.getAnimatedValue();
        ((DraggablePendantView) listener.l0).updatePosition();
    }

    /**
     * Handler 7 sets anchorView's width from the Float, truncated toward zero by the int cast; for
     * example, 120.8 becomes 120 and -0.5 becomes 0. It then hands the params to
     * ViewUtils5.updateLayoutParams. When the view has no layout params, null is what gets passed.
     */
    public static final void onAnimationUpdate$7(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View view = ((LiveCoinPendantWidget) listener.l0).anchorView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) ((Float) animator.getAnimatedValue()).floatValue();
        } else {
            layoutParams = null;
        }
        ViewUtils5.updateLayoutParams(view, layoutParams);
    }

    /**
     * Handler 8 sends the Float to ViewUtils5.setTranslationX for the widget's ringView.
     */
    public static final void onAnimationUpdate$8(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LiveCoinPendantWidget) listener.l0).ringView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 9 skips the glowView translation while the widget's callbackRunning flag is set.
     * Frames that arrive during that time are dropped rather than deferred, so the first frame
     * after the flag clears jumps straight to that frame's value.
     */
    public static final void onAnimationUpdate$9(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        LiveCoinPendantWidget widget = (LiveCoinPendantWidget) listener.l0;
        if (!widget.callbackRunning) {
            ViewUtils5.setTranslationX(widget.glowView, ((Float) animator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Handler 10 has the same body as handler 8.
     */
    public static final void onAnimationUpdate$10(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LiveCoinPendantWidget) listener.l0).ringView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 11 feeds one value into both the X and the Y rotation of glowView. The two axes
     * always receive equal numbers; for example, 45 gives 45 on each.
     */
    public static final void onAnimationUpdate$11(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setRotationX(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationY(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 12 performs handler 9's glowView translation without checking callbackRunning.
     */
    public static final void onAnimationUpdate$12(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 13 sends the same number to translation X and to both rotations of glowView, so
     * those three properties move in lockstep.
     */
    public static final void onAnimationUpdate$13(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationX(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationY(((LiveCoinPendantWidget) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 14 moves coinView vertically through ViewUtils5.setTranslationY.
     */
    public static final void onAnimationUpdate$14(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationY(((LiveCoinPendantWidget) listener.l0).coinView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 15 has the same body as handler 14.
     */
    public static final void onAnimationUpdate$15(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationY(((LiveCoinPendantWidget) listener.l0).coinView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 16 applies the Float as the alpha of anchorView, the same view whose width handlers
     * 7 and 19 animate.
     */
    public static final void onAnimationUpdate$16(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setAlpha(((LiveCoinPendantWidget) listener.l0).anchorView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 17 scales badgeView uniformly: the same value goes to scaleX and scaleY, so its
     * aspect ratio is kept.
     */
    public static final void onAnimationUpdate$17(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setScaleX(((LiveCoinPendantWidget) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setScaleY(((LiveCoinPendantWidget) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 18 has the same body as handler 17.
     */
    public static final void onAnimationUpdate$18(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setScaleX(((LiveCoinPendantWidget) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setScaleY(((LiveCoinPendantWidget) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 19 has the same body as handler 7, including the truncating int cast on the width.
     */
    public static final void onAnimationUpdate$19(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View view = ((LiveCoinPendantWidget) listener.l0).anchorView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) ((Float) animator.getAnimatedValue()).floatValue();
        } else {
            layoutParams = null;
        }
        ViewUtils5.updateLayoutParams(view, layoutParams);
    }

    /**
     * Handlers 20 to 32 repeat handlers 7 to 19, one for one and in the same order, on a
     * LivePendantLayout target. In each pair, contentView takes the place of anchorView, so
     * handler 20 matches 7 and handler 32 matches 19.
     */
    public static final void onAnimationUpdate$20(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View view = ((LivePendantLayout) listener.l0).contentView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) ((Float) animator.getAnimatedValue()).floatValue();
        } else {
            layoutParams = null;
        }
        ViewUtils5.updateLayoutParams(view, layoutParams);
    }

    public static final void onAnimationUpdate$21(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LivePendantLayout) listener.l0).ringView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handler 22 mirrors handler 9: the glowView translation is skipped while the layout's
     * callbackRunning flag is set.
     */
    public static final void onAnimationUpdate$22(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        LivePendantLayout layout = (LivePendantLayout) listener.l0;
        if (!layout.callbackRunning) {
            ViewUtils5.setTranslationX(layout.glowView, ((Float) animator.getAnimatedValue()).floatValue());
        }
    }

    public static final void onAnimationUpdate$23(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LivePendantLayout) listener.l0).ringView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$24(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setRotationX(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationY(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$25(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$26(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationX(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationX(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setRotationY(((LivePendantLayout) listener.l0).glowView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$27(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationY(((LivePendantLayout) listener.l0).coinView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$28(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setTranslationY(((LivePendantLayout) listener.l0).coinView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$29(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setAlpha(((LivePendantLayout) listener.l0).contentView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Handlers 30 and 31 scale badgeView on both axes with one value, as handlers 17 and 18 do.
     */
    public static final void onAnimationUpdate$30(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setScaleX(((LivePendantLayout) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setScaleY(((LivePendantLayout) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$31(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ViewUtils5.setScaleX(((LivePendantLayout) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
        ViewUtils5.setScaleY(((LivePendantLayout) listener.l0).badgeView, ((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$32(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        View view = ((LivePendantLayout) listener.l0).contentView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) ((Float) animator.getAnimatedValue()).floatValue();
        } else {
            layoutParams = null;
        }
        ViewUtils5.updateLayoutParams(view, layoutParams);
    }

    /**
     * Handler 33 animates the text view's height and ignores values that are not Integer, so an
     * animator built with float values changes nothing instead of throwing. The existing layout
     * params are changed in place and passed back through ViewUtils5.applyLayoutParams. Because
     * there is no null check, a view without params throws on the height write.
     */
    public static final void onAnimationUpdate$33(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                ScalableTextView2 textView = (ScalableTextView2) listener.l0;
                int intValue = num.intValue();
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.height = intValue;
                ViewUtils5.applyLayoutParams(textView, layoutParams);
            }
        }
    }

    /**
     * Handler 34 reads the wall clock rather than the animator's time, so the 64 ms gap is real
     * elapsed time. For example, with lastUpdateMillis at 1000, a frame at 1050 is skipped (a gap
     * of 50), a frame at 1064 is also skipped because the test is strictly greater, and a frame at
     * 1065 is applied and sets lastUpdateMillis to 1065.
     */
    public static final void onAnimationUpdate$34(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        long currentTimeMillis = System.currentTimeMillis();
        ThrottledFrameView frameView = (ThrottledFrameView) listener.l0;
        // Apply at most one update every 64 ms
        if (currentTimeMillis - frameView.lastUpdateMillis > 64L) {
            frameView.lastUpdateMillis = currentTimeMillis;
            FrameLayout frameLayout = frameView.frameLayout;
            // A null frameLayout still advances lastUpdateMillis, so the next frame is throttled
            // even though nothing was drawn.
            if (frameLayout != null) {
                ViewUtils5.setFillAlpha(frameLayout, ((Float) animator.getAnimatedValue()).floatValue());
            }
        }
    }

    /**
     * Handler 35 sets the RecyclerView's height from an Integer value and ignores other value
     * types. Changing the params object alone does not start a new layout pass, so requestLayout
     * follows to make the new height take effect on the next pass.
     */
    public static final void onAnimationUpdate$35(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                ((RecyclerView) listener.l0).getLayoutParams().height = num.intValue();
                ((RecyclerView) listener.l0).requestLayout();
            }
        }
    }

    /**
     * Handler 36 has the same body as handler 35.
     */
    public static final void onAnimationUpdate$36(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                ((RecyclerView) listener.l0).getLayoutParams().height = num.intValue();
                ((RecyclerView) listener.l0).requestLayout();
            }
        }
    }

    /**
     * Handler 37 passes the same Integer as both arguments of
     * CoinFloatingView.createGradientDrawable and installs the result as the progress layout's
     * background on every frame.
     */
    public static final void onAnimationUpdate$37(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        int intValue = ((Integer) animator.getAnimatedValue()).intValue();
        ((CoinFloatingView) listener.l0).getProgressLayout().setBackground(CoinFloatingView.createGradientDrawable(intValue, intValue));
    }

    /**
     * Handler 38 has the same body as handler 37.
     */
    public static final void onAnimationUpdate$38(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        int intValue = ((Integer) animator.getAnimatedValue()).intValue();
        ((CoinFloatingView) listener.l0).getProgressLayout().setBackground(CoinFloatingView.createGradientDrawable(intValue, intValue));
    }

    /**
     * Handler 39 writes topMargin into the params object cached on the layout. The setLayoutParams
     * call that follows reapplies that same object, which is what makes the view lay out again
     * with the new margin.
     */
    public static final void onAnimationUpdate$39(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ((DraggableFrameLayout3) listener.l0).layoutParams.topMargin = (Integer) animator.getAnimatedValue();
        DraggableFrameLayout3 draggableFrameLayout3 = (DraggableFrameLayout3) listener.l0;
        FrameLayout.LayoutParams layoutParams = draggableFrameLayout3.layoutParams;
        ViewAttachTracker.refreshLayout(draggableFrameLayout3);
        draggableFrameLayout3.setLayoutParams(layoutParams);
    }

    /**
     * Handler 40 does the same as handler 39 but sets the end margin through setMarginEnd, so in
     * right-to-left layouts the margin applies to the left edge.
     */
    public static final void onAnimationUpdate$40(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ((DraggableFrameLayout3) listener.l0).layoutParams.setMarginEnd((Integer) animator.getAnimatedValue());
        DraggableFrameLayout3 draggableFrameLayout3 = (DraggableFrameLayout3) listener.l0;
        FrameLayout.LayoutParams layoutParams = draggableFrameLayout3.layoutParams;
        ViewAttachTracker.refreshLayout(draggableFrameLayout3);
        draggableFrameLayout3.setLayoutParams(layoutParams);
    }

    public static final void onAnimationUpdate$41(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ((Float) animator.getAnimatedValue()).floatValue();
        ((BottomSheetBehavior) listener.l0).getClass();
    }

    /**
     * Handler 42 sweeps translateX from minus the view's width field across to the diagonal of its
     * measured size. For example, with width 100 and a measured size of 300 by 400, the diagonal
     * is 500, so fraction 0 gives -100, 0.5 gives 200 and 1 gives 500. invalidate then requests a
     * redraw that uses the new offset.
     */
    public static final void onAnimationUpdate$42(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        // Math.hypot of the measured width and height gives the view's diagonal length. This is
        // farther than its width, so the sweep ends past the far corner.
        float hypot = (float) Math.hypot((float) ((TvLiveTipsView) listener.l0).getWidth(),
                (float) ((TvLiveTipsView) listener.l0).getHeight());
        TvLiveTipsView tipsView = (TvLiveTipsView) listener.l0;
        // tipsView.width is a field of the view, read separately from getWidth(). It sets both the
        // start offset and part of the total span.
        float width = tipsView.width;
        tipsView.translateX = -width + (hypot + width) * floatValue;
        tipsView.invalidate();
    }

    /**
     * Handler 43 uses the same strictly-greater 64 ms wall-clock throttle as handler 34, but there
     * is no null check on progressView before ViewUtils5.setFillAlpha.
     */
    public static final void onAnimationUpdate$43(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        long currentTimeMillis = System.currentTimeMillis();
        PageFragment2 fragment = (PageFragment2) listener.l0;
        // Apply at most one update every 64 ms
        if (currentTimeMillis - fragment.lastUpdateMillis > 64L) {
            fragment.lastUpdateMillis = currentTimeMillis;
            ViewUtils5.setFillAlpha(fragment.progressView, ((Float) animator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Handler 44 passes the Integer value together with the dialog's current bubbleColor to
     * updateBubble, so only the first argument changes from frame to frame.
     */
    public static final void onAnimationUpdate$44(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        ((BubbleDialog) listener.l0).updateBubble(((Integer) animator.getAnimatedValue()).intValue(), ((BubbleDialog) listener.l0).bubbleColor);
    }

    /**
     * Handler 45 clamps the value from below at 0.3 before scaling the shared bubble view; for
     * example, 0.1 becomes 0.3, while 0.8 is unchanged.
     */
    public static final void onAnimationUpdate$45(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        if (floatValue < 0.3f) {
            floatValue = 0.3f;
        }
        LiveBubbleUtil.INSTANCE.getClass();
        // The bubble view is looked up again before each axis, and each lookup is null-checked on
        // its own, so one axis can be set without the other if the lookup result changes between
        // the calls.
        View bubbleView = LiveBubbleUtil.getBubbleView();
        if (bubbleView != null) {
            ViewUtils5.setScaleX(bubbleView, floatValue);
        }
        View bubbleView2 = LiveBubbleUtil.getBubbleView();
        if (bubbleView2 != null) {
            ViewUtils5.setScaleY(bubbleView2, floatValue);
        }
        // The second argument is re-read without the clamp. For example, a raw value of 0.1
        // results in updateBubbleScale(0.3, 0.1).
        float floatValue2 = ((Float) animator.getAnimatedValue()).floatValue();
        ((BubbleDialog) listener.l0).getClass();
        BubbleDialog.updateBubbleScale(floatValue, floatValue2);
    }

    /**
     * Handler 46 adds 0.3 to the first argument only; for example, 0.5 results in
     * updateBubbleScale(0.8, 0.5).
     */
    public static final void onAnimationUpdate$46(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        ((BubbleDialog) listener.l0).getClass();
        BubbleDialog.updateBubbleScale(0.3f + floatValue, floatValue);
    }

    /**
     * Handler 47 applies the Float as the alpha of the dialog's arrowView.
     */
    public static final void onAnimationUpdate$47(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        ViewUtils5.setAlpha(((BubbleDialog) listener.l0).arrowView, floatValue);
    }

    /**
     * Handler 48 sets the start icon's tint from an Integer value and ignores other value types,
     * so a float-valued animator leaves the tint unchanged.
     */
    public static final void onAnimationUpdate$48(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                TranslationFeedbackLayout feedbackLayout = (TranslationFeedbackLayout) listener.l0;
                int intValue = num.intValue();
                feedbackLayout.startIcon.setTintColor(intValue);
            }
        }
    }

    /**
     * Handler 49 is the same as handler 48 but tints endIcon instead of startIcon.
     */
    public static final void onAnimationUpdate$49(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                TranslationFeedbackLayout feedbackLayout = (TranslationFeedbackLayout) listener.l0;
                int intValue = num.intValue();
                feedbackLayout.endIcon.setTintColor(intValue);
            }
        }
    }

    /**
     * Handler 50 expects l0 to be a LinearLayout and hands the Float to ViewUtils5.setLayoutWeight
     * for it.
     */
    public static final void onAnimationUpdate$50(AUListenerS263S0100000_30 listener, ValueAnimator animator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        ViewUtils5.setLayoutWeight((LinearLayout) listener.l0, floatValue);
    }

    /**
     * Runs once per animation frame on the animator's thread. The handlers are static and take
     * this listener as a parameter, so they reach the target only through l0.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // $t selects which update handler this listener runs
        switch ($t) {
            case 0:
                onAnimationUpdate$0(this, animator);
                return;
            case 1:
                onAnimationUpdate$1(this, animator);
                return;
            case 2:
                onAnimationUpdate$2(this, animator);
                return;
            case 3:
                onAnimationUpdate$3(this, animator);
                return;
            case 4:
                onAnimationUpdate$4(this, animator);
                return;
            case 5:
                onAnimationUpdate$5(this, animator);
                return;
            case 6:
                onAnimationUpdate$6(this, animator);
                return;
            case 7:
                onAnimationUpdate$7(this, animator);
                return;
            case 8:
                onAnimationUpdate$8(this, animator);
                return;
            case 9:
                onAnimationUpdate$9(this, animator);
                return;
            case 10:
                onAnimationUpdate$10(this, animator);
                return;
            case 11:
                onAnimationUpdate$11(this, animator);
                return;
            case 12:
                onAnimationUpdate$12(this, animator);
                return;
            case 13:
                onAnimationUpdate$13(this, animator);
                return;
            case 14:
                onAnimationUpdate$14(this, animator);
                return;
            case 15:
                onAnimationUpdate$15(this, animator);
                return;
            case 16:
                onAnimationUpdate$16(this, animator);
                return;
            case 17:
                onAnimationUpdate$17(this, animator);
                return;
            case 18:
                onAnimationUpdate$18(this, animator);
                return;
            case 19:
                onAnimationUpdate$19(this, animator);
                return;
            case 20:
                onAnimationUpdate$20(this, animator);
                return;
            case 21:
                onAnimationUpdate$21(this, animator);
                return;
            case 22:
                onAnimationUpdate$22(this, animator);
                return;
            case 23:
                onAnimationUpdate$23(this, animator);
                return;
            case 24:
                onAnimationUpdate$24(this, animator);
                return;
            case 25:
                onAnimationUpdate$25(this, animator);
                return;
            case 26:
                onAnimationUpdate$26(this, animator);
                return;
            case 27:
                onAnimationUpdate$27(this, animator);
                return;
            case 28:
                onAnimationUpdate$28(this, animator);
                return;
            case 29:
                onAnimationUpdate$29(this, animator);
                return;
            case 30:
                onAnimationUpdate$30(this, animator);
                return;
            case 31:
                onAnimationUpdate$31(this, animator);
                return;
            case 32:
                onAnimationUpdate$32(this, animator);
                return;
            case 33:
                onAnimationUpdate$33(this, animator);
                return;
            case 34:
                onAnimationUpdate$34(this, animator);
                return;
            case 35:
                onAnimationUpdate$35(this, animator);
                return;
            case 36:
                onAnimationUpdate$36(this, animator);
                return;
            case 37:
                onAnimationUpdate$37(this, animator);
                return;
            case 38:
                onAnimationUpdate$38(this, animator);
                return;
            case 39:
                onAnimationUpdate$39(this, animator);
                return;
            case 40:
                onAnimationUpdate$40(this, animator);
                return;
            case 41:
                onAnimationUpdate$41(this, animator);
                return;
            case 42:
                onAnimationUpdate$42(this, animator);
                return;
            case 43:
                onAnimationUpdate$43(this, animator);
                return;
            case 44:
                onAnimationUpdate$44(this, animator);
                return;
            case 45:
                onAnimationUpdate$45(this, animator);
                return;
            case 46:
                onAnimationUpdate$46(this, animator);
                return;
            case 47:
                onAnimationUpdate$47(this, animator);
                return;
            case 48:
                onAnimationUpdate$48(this, animator);
                return;
            case 49:
                onAnimationUpdate$49(this, animator);
                return;
            case 50:
                onAnimationUpdate$50(this, animator);
                return;
            // A type code outside 0 to 50 does nothing on any frame, so a wrong code fails
            // silently instead of throwing.
            default:
                return;
        }
    }
}
