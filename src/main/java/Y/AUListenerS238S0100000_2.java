/*
 * Gathers fourteen ValueAnimator update bodies for layout and drawing properties behind one
 * listener class. The constructor stores a target and an index, and onAnimationUpdate sends each
 * frame to the body for that index. That body casts target to the type it needs and applies the
 * animator's current value. Some bodies write layout params (margins, width, height) and push them
 * back to the view; the others set alpha, scale, translation or gradient radius directly. Several
 * bodies skip values of the wrong type or fall back to a default, while others cast without
 * checking and throw on a mismatch.
 */
package Y;

import X.DimensionUtils2;
import X.DisplayUtils3;
import X.DpConverter2;
import X.PlayerOverlayLayout;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem;
import com.ss.android.ugc.aweme.search.ui.searchbox.FeedSearchBoxContainerAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public class AUListenerS238S0100000_2 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update body runs for this listener.
    public final int lambdaIndex;

    /**
     * Shared by every body, and its required runtime type depends on lambdaIndex: for example a
     * View for 0, a LinearLayout for 1, a List of Views for 7 and 8, and a Drawable that is a
     * GradientDrawable for 13.
     */
    public Object target;

    public AUListenerS238S0100000_2(Object target, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.target = target;
    }

    public static final void updateBottomMargin(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        View v = (View) this_.target;
        android.view.ViewGroup.LayoutParams layoutParams;
        // A null target, or layout params that carry no margins, makes this body a no-op instead
        // of throwing.
        if (v == null) {
            layoutParams = null;
        } else {
            layoutParams = v.getLayoutParams();
        }
        if (layoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                View target = (View) this_.target;
                // Left, top and right margins are copied back unchanged, and only the bottom margin
                // takes the animated value. The value must be an Integer, or the cast throws
                // ClassCastException.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, ((Integer) it.getAnimatedValue()).intValue());
                if (target != null) {
                    ViewUtils5.applyLayoutParams(target, marginLayoutParams);
                }
            }
        }
    }

    public static final void updateLinearWidth(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        // Params of any type other than LinearLayout.LayoutParams leave the view unchanged.
        android.view.ViewGroup.LayoutParams layoutParams = ((LinearLayout) this_.target).getLayoutParams();
        if (layoutParams instanceof android.widget.LinearLayout.LayoutParams) {
            android.widget.LinearLayout.LayoutParams linearLayoutParams = (android.widget.LinearLayout.LayoutParams) layoutParams;
            if (linearLayoutParams != null) {
                LinearLayout target = (LinearLayout) this_.target;
                Object animatedValue = it.getAnimatedValue();
                Integer num = null;
                if (animatedValue instanceof Integer) {
                    num = (Integer) animatedValue;
                }
                // A value that is not an Integer sets the width to 0. Clearing weight makes the
                // LinearLayout parent use this explicit width instead of sharing spare space by
                // weight.
                linearLayoutParams.width = num == null ? 0 : num.intValue();
                linearLayoutParams.weight = 0.0f;
                ViewUtils5.applyLinearLayoutParams(target, linearLayoutParams);
            }
        }
    }

    public static final void updateSearchBoxAlpha(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // Values that are not Floats are skipped, so the content view keeps its current alpha.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float alpha = f.floatValue();
                ViewUtils5.setAlpha(((SearchBoxSlotAssem) this_.target).getContentView(), alpha);
            }
        }
    }

    public static final void updateBottomMarginValue(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        // Unlike updateBottomMargin, nothing is checked here: a value that is not an Integer,
        // params without margins or a null target all throw. Only bottomMargin is written, so the
        // other margins keep their values.
        int bm = ((Integer) it.getAnimatedValue()).intValue();
        android.view.ViewGroup.LayoutParams lp = ((View) this_.target).getLayoutParams();
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) lp;
        marginLayoutParams.bottomMargin = bm;
        ViewUtils5.applyLayoutParams(((View) this_.target), marginLayoutParams);
    }

    public static final void updateOverlayAlpha(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        View target = ((PlayerOverlayLayout) this_.target);
        // The animator must yield Float values, or this unboxing cast throws.
        float a = (float) it.getAnimatedValue();

        ViewAttachTracker.tagView(target);
        target.setAlpha(a);
    }

    public static final void updateIconsAlpha(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        float fraction = (float) it.getAnimatedValue();
        // The three children are looked up by id on every frame, and all of them get the same
        // alpha factor.
        ViewUtils5.setLinearAlpha((LinearLayout) ((View) this_.target).findViewById(R.id.mxm), fraction);
        ViewUtils5.setIconAlpha((TuxIconView) ((View) this_.target).findViewById(R.id.ku8), fraction);
        ViewUtils5.setTextAlpha((TuxTextView) ((View) this_.target).findViewById(R.id.ywd), fraction);
    }

    public static final void updateItemScale(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        // The target must be a RecyclerView.ViewHolder, and the holder's itemView is what gets
        // animated.
        View view = ((RecyclerView.ViewHolder) this_.target).itemView;
        // Fade and shrink share one factor. At 0 the item is opaque at full size, and at 1 it is
        // transparent at half size; at 0.4, alpha is 0.6 and scale is 1 - 0.2 = 0.8.
        float fraction = (float) it.getAnimatedValue();
        ViewUtils5.setAlpha(view, 1.0f - fraction);
        ViewUtils5.setScaleX(view, 1.0f - 0.5f * fraction);
        ViewUtils5.setScaleY(view, 1.0f - 0.5f * fraction);
    }

    public static final void updateViewListScale(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // A missing or non-Float value resets each view to its natural scale of 1, and an empty
        // list changes nothing. Every element must be a View, or the cast in the loop throws.
        Float f = 1.0f;
        if (animatedValue instanceof Float) {
            Float f2 = (Float) animatedValue;
            if (f2 != null) {
                f = f2.floatValue();
            }
        }
        Iterator it = ((List) this_.target).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            ViewUtils5.setScaleX(view, f.floatValue());
            ViewUtils5.setScaleY(view, f.floatValue());
        }
    }

    public static final void updateSecondViewListScale(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator animation) {
        // Same body as updateViewListScale, reached through index 8.
        Object animatedValue = animation.getAnimatedValue();
        Float f = 1.0f;
        if (animatedValue instanceof Float) {
            Float f2 = (Float) animatedValue;
            if (f2 != null) {
                f = f2.floatValue();
            }
        }
        Iterator it = ((List) this_.target).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            ViewUtils5.setScaleX(view, f.floatValue());
            ViewUtils5.setScaleY(view, f.floatValue());
        }
    }

    public static final void updateFeedContentAlpha(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float alpha = f.floatValue();
                // The target must be a FeedSearchBoxContainerAssem, and only its content view's
                // alpha changes.
                ViewUtils5.setAlpha(((FeedSearchBoxContainerAssem) this_.target).getContentView(), alpha);
            }
        }
    }

    public static final void updateViewHeight(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        // Writing height into the params does not by itself lay the view out again. That is why
        // requestLayout runs on every frame, even when the params are null.
        android.view.ViewGroup.LayoutParams layoutParams = ((View) this_.target).getLayoutParams();
        if (layoutParams != null) {
            Object animatedValue = it.getAnimatedValue();
            Integer num = null;
            if (animatedValue instanceof Integer) {
                num = (Integer) animatedValue;
            }
            // A value that is not an Integer falls back to -2, which is
            // ViewGroup.LayoutParams.WRAP_CONTENT, so the view sizes to its content.
            layoutParams.height = num == null ? -2 : num.intValue();
        }
        ((View) this_.target).requestLayout();
    }

    public static final void updateTranslateFade(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        float dy = (float) it.getAnimatedValue();
        // Factor 0 leaves the view in place and opaque, and factor 1 moves it down by the full
        // scaled 44dp distance and makes it transparent. At 0.5 it sits halfway at alpha 0.5.
        ViewUtils5.setTranslationY((View) this_.target, DimensionUtils2.scaleDimension(DpConverter2.dpToPx(44)) * dy);
        ViewUtils5.setAlpha((View) this_.target, 1.0f - dy);
    }

    public static final void updateGradientRadius(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        GradientDrawable gradientDrawable = ((GradientDrawable) ((Drawable) this_.target));
        float radius;
        Object animatedValue = it.getAnimatedValue();
        Float f = null;
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        }
        // A missing or non-Float value falls back to an 8dp radius converted to pixels.
        if (f != null) {
            radius = f.floatValue();
        } else {
            radius = DisplayUtils3.dipToPixels(8.0F);
        }
        gradientDrawable.setGradientRadius(radius);
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // Indexes outside 0 to 13 match no case, so the frame changes nothing.
        switch (lambdaIndex) {
            case 0:
                AUListenerS238S0100000_2.updateBottomMargin(this, animation);
                break;

            case 1:
                AUListenerS238S0100000_2.updateLinearWidth(this, animation);
                break;

            case 2:
                AUListenerS238S0100000_2.updateSearchBoxAlpha(this, animation);
                break;

            case 3:
                AUListenerS238S0100000_2.updateBottomMarginValue(this, animation);
                break;

            case 4:
                AUListenerS238S0100000_2.updateOverlayAlpha(this, animation);
                break;

            case 5:
                AUListenerS238S0100000_2.updateIconsAlpha(this, animation);
                break;

            case 6:
                AUListenerS238S0100000_2.updateItemScale(this, animation);
                break;

            case 7:
                AUListenerS238S0100000_2.updateViewListScale(this, animation);
                break;

            case 8:
                AUListenerS238S0100000_2.updateSecondViewListScale(this, animation);
                break;

            case 9:
                AUListenerS238S0100000_2.updateFeedContentAlpha(this, animation);
                break;

            case 10:
                AUListenerS238S0100000_2.updateFeedContentAlphaValue(this, animation);
                break;

            case 11:
                AUListenerS238S0100000_2.updateViewHeight(this, animation);
                break;

            case 12:
                AUListenerS238S0100000_2.updateTranslateFade(this, animation);
                break;

            case 13:
                AUListenerS238S0100000_2.updateGradientRadius(this, animation);
                break;
        }
    }

    /**
     * Same body as updateFeedContentAlpha, reached through index 10, and it also skips values that
     * are not Floats.
     */
    public static final void updateFeedContentAlphaValue(
            final AUListenerS238S0100000_2 this_,
            final ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float alpha = f.floatValue();
                ViewUtils5.setAlpha(((FeedSearchBoxContainerAssem) this_.target).getContentView(), alpha);
            }
        }
    }
}
