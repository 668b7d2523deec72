/*
 * Updates tap-like drawing state and a price label from ValueAnimator frames, with the work chosen
 * by kind. Seven of the eight methods change a field on a like object, such as scale, progress,
 * bounds, pop rectangle or alpha, and then invalidate the TapLikeView so it redraws. The typed
 * constructor orders a TapFloatLike and a TapLikeView into the slots as each kind reads them. The
 * Object constructor serves kinds whose slots hold other types. Kinds outside 0 to 7 do nothing.
 */
package app.listeners;

import app.ui.TapFloatLike;
import app.ui.TapLikeView;
import app.ui.TapPopLike;
import app.ui.PriceComponent3;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public class AnimatorUpdateHandler28 implements ValueAnimator.AnimatorUpdateListener  {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * moveFloatBounds casts first to TapLikeView and second to TapFloatLike, so the swap in the
     * default branch suits kind 4. Kinds 5 to 7 cast first to other types, so they need the Object
     * constructor.
     */
    public AnimatorUpdateHandler28(TapFloatLike floatLike, TapLikeView likeView, int kind) {
        this.kind = kind;
        // Kinds 0 to 3 keep the float-like first; the others keep the view first.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.first = floatLike;
                this.second = likeView;
                break;
            default:
                this.first = likeView;
                this.second = floatLike;
                break;
        }
    }

    public AnimatorUpdateHandler28(Object first, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                scaleFloatLike((AnimatorUpdateHandler28) this, animation);
                return;
            case 1:
                scaleFloatLikeAlt((AnimatorUpdateHandler28) this, animation);
                return;
            case 2:
                 updateFloatProgress((AnimatorUpdateHandler28) this, animation);
                 return;
            case 3:
                 updateFloatProgressAlt((AnimatorUpdateHandler28) this, animation);
                 return;
            case 4:
                 moveFloatBounds((AnimatorUpdateHandler28) this, animation);
                 return;
            case 5:
                 resizePopRect((AnimatorUpdateHandler28) this, animation);
                 return;
            case 6:
                 updatePopAlpha((AnimatorUpdateHandler28) this, animation);
                 return;
            case 7:
                 updatePriceText((AnimatorUpdateHandler28) this, animation);
                 return;
        }
    }

    public static final void scaleFloatLike(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        ((TapFloatLike) tmp.first).setScale((float) valueAnimator.getAnimatedValue());
        ((TapLikeView) tmp.second).invalidate();
    }

    public static final void scaleFloatLikeAlt(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        ((TapFloatLike) tmp.first).setScale((float) valueAnimator.getAnimatedValue());
        ((TapLikeView) tmp.second).invalidate();
    }

    /**
     * Stores the float straight into the progress field and invalidates so the next draw uses it.
     */
    public static final void updateFloatProgress(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        ((TapFloatLike) tmp.first).progress = (float) valueAnimator.getAnimatedValue();
        ((TapLikeView) tmp.second).invalidate();
    }

    public static final void updateFloatProgressAlt(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        ((TapFloatLike) tmp.first).progress = (float) valueAnimator.getAnimatedValue();
        ((TapLikeView) tmp.second).invalidate();
    }

    /**
     * Recentres the rectangle on the animated point and keeps its width, using half the width on
     * both axes, so the rectangle comes out square. A width of 40 and a centre of (100, 60) give
     * left 80, top 40, right 120 and bottom 80.
     */
    public static final void moveFloatBounds(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        final PointF center = (PointF) valueAnimator.getAnimatedValue();
        final RectF rect = ((TapFloatLike) tmp.second).bounds;
        final float halfSize = (float) (rect.width() / 2);
        rect.left = center.x - halfSize;
        rect.top = center.y - halfSize;
        rect.right = center.x + halfSize;
        rect.bottom = center.y + halfSize;
        ((TapLikeView) tmp.first).invalidate();
    }

    /**
     * Keeps the pop rectangle's centre and sets its side to the value times popSize. With popSize
     * 100 and a value of 0.5 the half size is 25, so a centre of (50, 50) gives a rectangle from
     * 25 to 75.
     */
    public static final void resizePopRect(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        final TapPopLike tapPopLike = (TapPopLike) tmp.first;
        final float it = (float) valueAnimator.getAnimatedValue();
        final RectF rect = tapPopLike.rect;
        final float centerX = rect.centerX();
        final float centerY = rect.centerY();
        final float halfSize = (it * TapLikeView.popSize) / 2;
        rect.left = centerX - halfSize;
        rect.top = centerY - halfSize;
        rect.right = centerX + halfSize;
        rect.bottom = centerY + halfSize;
        ((TapLikeView) tmp.second).invalidate();
    }

    /**
     * The animated value must be an Integer for the int cast. It becomes the pop's alpha for the
     * next draw.
     */
    public static final void updatePopAlpha(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        ((TapPopLike) tmp.first).alpha = (int) valueAnimator.getAnimatedValue();
        ((TapLikeView) tmp.second).invalidate();
    }

    /**
     * A value that is not an Integer falls back to index 0. The index picks a string from the list
     * in second through ListProtector.get, and that string is set as ellipsized text only when the
     * available price view exists.
     */
    public static final void updatePriceText(AnimatorUpdateHandler28 tmp, ValueAnimator valueAnimator) {
        boolean isInteger = false;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            isInteger = true;
        }
        int intValue = 0;
        if (isInteger) {
            final Integer index = (Integer) animatedValue;
            if (index != null) {
                intValue = index.intValue();
            }
        }
        final TuxTextView availablePriceView = ((PriceComponent3) tmp.first).availablePriceView;
        if (availablePriceView != null) {
            ((PriceComponent3) tmp.first).setEllipsizedText(availablePriceView, (String) ListProtector.get((List) tmp.second, intValue));
        }
    }
}
