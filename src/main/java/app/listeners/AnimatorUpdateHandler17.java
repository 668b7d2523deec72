/*
 * Runs seven view animations from one ValueAnimator listener, with the frame work chosen by the
 * kind code given at construction. On each frame, onAnimationUpdate passes this handler and the
 * animator to one static update method. That method casts the two untyped slots to the objects its
 * kind expects and writes the new value into margins, scale, alpha or height, then requests layout
 * or calls a callback. Objects passed in the slots, such as layout params or flag holders, are
 * changed in place from frame to frame. Kinds outside 0 to 6 do nothing.
 */
package app.listeners;

import app.ui.BooleanHolder;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.MainThreadHandler;
import app.ui.ViewUtils5;
import app.ui.FloatingGiftView;
import app.ui.BannerAnimationListener;
import app.ui.DisplayUtils3;
import app.ui.ExpandableTextView7;
import app.ui.SlrGiftView;
import app.ui.BannerPager;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.pin.widget.BaseCommentPinnedWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastSLRDiamondsWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnimatorUpdateHandler17 implements ValueAnimator.AnimatorUpdateListener  {
    public final int kind;
    /**
     * The types of these slots depend on kind, and each update method casts them, so a pair of the
     * wrong types fails with a ClassCastException on the first frame rather than at construction.
     */
    public Object first;
    public Object second;

    public AnimatorUpdateHandler17(Object first, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                updateGiftViewPosition((AnimatorUpdateHandler17) this, animation);
                return;
            case 1:
                scheduleOnFirstFrame((AnimatorUpdateHandler17) this, animation);
                return;
            case 2:
                 updatePinnedTopMargin((AnimatorUpdateHandler17) this, animation);
                 return;
            case 3:
                 updateHeight((AnimatorUpdateHandler17) this, animation);
                 return;
            case 4:
                 updateGiftScale((AnimatorUpdateHandler17) this, animation);
                 return;
            case 5:
                 updateGiftAlpha((AnimatorUpdateHandler17) this, animation);
                 return;
            case 6:
                 updateBannerHeight((AnimatorUpdateHandler17) this, animation);
                 return;
        }
    }

    /**
     * Reads the Point from the animator held in first, not from the argument. Its y becomes the
     * gift view's top margin and its x goes to updateGiftViewX. The margin is written only when
     * the view has margin params, but requestLayout runs whenever the view is non-null. Any
     * Throwable is caught and dropped, so a failing frame does not reach the animator.
     */
    public static final void updateGiftViewPosition(AnimatorUpdateHandler17 tmp, ValueAnimator animation) {
        try {
            final Point endRect = (Point) ((ValueAnimator) tmp.first).getAnimatedValue();
            final View x = ((BroadcastSLRDiamondsWidget) tmp.second).giftView;
            ViewGroup.LayoutParams layoutParams = null;
            if (x != null) {
                layoutParams = x.getLayoutParams();
            }
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                if (lp != null) {
                    BroadcastSLRDiamondsWidget tmp2 = (BroadcastSLRDiamondsWidget) tmp.second;
                    lp.topMargin = endRect.y;
                    final SlrGiftView sLRGiftView = tmp2.giftView;
                    BroadcastSLRDiamondsWidget.updateGiftViewX(endRect.x, sLRGiftView);
                }
            }
            final View lottie = ((BroadcastSLRDiamondsWidget) tmp.second).giftView;
            if (lottie != null) {
                lottie.requestLayout();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Fires once per run. The first frame whose fraction is above zero clears the shared
     * BooleanHolder and posts the runnable 960 ms later. Later frames see the cleared flag and
     * skip, and frames at fraction zero never post.
     */
    public static final void scheduleOnFirstFrame(AnimatorUpdateHandler17 tmp, ValueAnimator animator) {
        if (((ValueAnimator) animator).getAnimatedFraction() > 0.0f) {
            final BooleanHolder flag0 = (BooleanHolder) tmp.first;
            if (flag0.element) {
                flag0.element = false;
                MainThreadHandler.postDelayed(new RunnableHandler17((BroadcastSLRDiamondsWidget) tmp.second, 26), 960L);
            }
        }
    }

    /**
     * The params in first are reused across frames: the Integer value becomes their top margin and
     * they are reapplied to the placeholder. Content alpha falls as the fraction rises, so
     * fraction 0.25 gives alpha 0.75.
     */
    public static final void updatePinnedTopMargin(AnimatorUpdateHandler17 tmp, ValueAnimator animator) {
        ((ViewGroup.MarginLayoutParams) tmp.first).topMargin = (Integer) animator.getAnimatedValue();
        ViewUtils5.applyMarginLayoutParams(((BaseCommentPinnedWidget) tmp.second).getPlaceholderView(), (ViewGroup.MarginLayoutParams) tmp.first);
        ViewUtils5.setContentAlpha(((BaseCommentPinnedWidget) tmp.second).getConstraintLayout(), 1 - animator.getAnimatedFraction());
    }

    /**
     * The height is set before the optional callback in second runs, so the callback sees the new
     * height. requestLayout comes last so the change is shown. A null callback is skipped.
     */
    public static final void updateHeight(AnimatorUpdateHandler17 tmp, ValueAnimator animator) {
        ((ExpandableTextView7) tmp.first).getLayoutParams().height = ((Integer) ((ValueAnimator) animator).getAnimatedValue()).intValue();
        final Function1 block0 = (Function1) tmp.second;
        if (block0 != null) {
            block0.invoke((ValueAnimator) animator);
        }
        ((ExpandableTextView7) tmp.first).requestLayout();
    }

    /**
     * Scales by the value itself when reversed and by 1.8 minus it otherwise, so 0.8 gives scale
     * 1.0. The pivot sits at the measured width when DisplayUtils3.isRtl() is true and at 0
     * otherwise.
     */
    public static final void updateGiftScale(AnimatorUpdateHandler17 tmp, ValueAnimator animation) {
        View view = (View) tmp.first;
        FloatingGiftView giftView = (FloatingGiftView) tmp.second;
        try {
            float coefficient = (float) animation.getAnimatedValue();
            if (view != null) {
                ViewUtils5.setScale(view, giftView.reversed ? coefficient : 1.8f - coefficient);
                view.setPivotX((float) (DisplayUtils3.isRtl() ? view.getMeasuredWidth() : 0));
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Same shape as updateGiftScale but for alpha: not reversed gives 1 minus the value, so 0.3
     * becomes 0.7.
     */
    public static final void updateGiftAlpha(AnimatorUpdateHandler17 tmp, ValueAnimator animation) {
        View view = (View) tmp.first;
        FloatingGiftView giftView = (FloatingGiftView) tmp.second;
        try {
            float coefficient = (float) animation.getAnimatedValue();
            if (view != null) {
                ViewUtils5.setAlpha(view, giftView.reversed ? coefficient : 1.0f - coefficient);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }

    public static final void updateBannerHeight(AnimatorUpdateHandler17 tmp, ValueAnimator animation) {
        boolean isInteger = false;
        Object animatedValue = ((ValueAnimator) animation).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            isInteger = true;
        }
        if (isInteger) {
            final Integer valueToAnimate = (Integer) animatedValue;
            if (valueToAnimate != null) {
                final BannerPager pager = (BannerPager) tmp.first;
                final ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                layoutParams.height = valueToAnimate.intValue();
                ViewUtils5.applyLayoutParams(pager, layoutParams);
                // Elapsed play time over duration, so 150 ms of 300 ms gives 0.5. It is sent only
                // for Integer frames.
                final float progress = (float) ((ValueAnimator) animation).getCurrentPlayTime() / ((float) ((ValueAnimator) animation).getDuration());
                final BannerAnimationListener listener = (BannerAnimationListener) tmp.second;
                if (listener != null) {
                    listener.onProgressUpdate(progress);
                }
            }
        }
    }
}
