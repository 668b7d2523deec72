/*
 * Runs twenty per-frame animation effects behind a single ValueAnimator listener, selected by the
 * kind fixed at construction, and each kind casts the untyped target and extra fields in its own
 * way. One group fades image spans inside a TextView. Another scales TuxIconView icons and
 * invalidates their parent. A third feeds circular progress into the loading views of voice and
 * read-text screens, and the rest relay values, resize a drawable or reveal text. Several progress
 * kinds read their value from an animator stored in target rather than from the animator passed to
 * the frame. A kind paired with objects of the wrong type fails with ClassCastException on its
 * first frame.
 */
package Y;

import X.AnimatedImageSpan;
import X.AnimatorWrapper;
import X.CircleProgressView4;
import X.ContentHolder3;
import X.DiggAnimationView;
import X.FinishableView;
import X.ImageClickSpan;
import X.IntHolder;
import X.MathUtils4;
import X.MotionCallback;
import X.MovementScore;
import X.ReadTextItemView;
import X.ScaledIconContainer;
import X.ScaledIconLayout;
import X.ViewAnimatorState;
import X.ViewUtils5;
import X.VoiceCloneRecordViewHolder;
import X.VoiceCloneViewHolder;
import X.VoiceCloneViewHolder2;
import X.VoiceItemViewHolder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneRecordFragment;

import java.util.Map;

public class AUListenerS210S0200000_32 implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public Object extra;
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds outside 0 to 19 do nothing.
        switch (kind) {
        case 0:
            updateSpanAlpha(this, valueAnimator);
            return;
        case 1:
            updateOtherSpanAlpha(this, valueAnimator);
            return;
        case 2:
            updateCloneLoadingProgress(this, valueAnimator);
            return;
        case 3:
            scaleLayoutIcon(this, valueAnimator);
            return;
        case 4:
            scaleOtherLayoutIcon(this, valueAnimator);
            return;
        case 5:
            scaleDiggIcon(this, valueAnimator);
            return;
        case 6:
            scaleOtherDiggIcon(this, valueAnimator);
            return;
        case 7:
            updateVoiceItemProgress(this, valueAnimator);
            return;
        case 8:
            updateVoiceCloneProgress(this, valueAnimator);
            return;
        case 9:
            updateCloneRecordProgress(this, valueAnimator);
            return;
        case 10:
            scaleContainerIcon(this, valueAnimator);
            return;
        case 11:
            scaleOtherContainerIcon(this, valueAnimator);
            return;
        case 12:
            notifyAnimatedValue(this, valueAnimator);
            return;
        case 13:
            dispatchAnimator(this, valueAnimator);
            return;
        case 14:
            updateDrawableBounds(this, valueAnimator);
            return;
        case 15:
            invalidateSpanParent(this, valueAnimator);
            return;
        case 16:
            updateScale(this, valueAnimator);
            return;
        case 17:
            updateTypedText(this, valueAnimator);
            return;
        case 18:
            updateReadTextProgress(this, valueAnimator);
            return;
        case 19:
            updateRecordFragmentProgress(this, valueAnimator);
            return;
        default:
            return;
        }
    }

    public static final void updateSpanAlpha(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ImageClickSpan span = (ImageClickSpan) this_.target;
            // The animated value must be a Float. Any other type throws ClassCastException, and
            // null throws NullPointerException on unboxing.
            float v = (Float) valueAnimator.getAnimatedValue();
            // Clamping keeps the span's alpha within 0 to 1 even if the animator overshoots. The
            // TextView is then invalidated so that the span is redrawn with the new alpha.
            span.alpha = MathUtils4.clamp(v, 0.0F, 1.0F);
            ((TextView) this_.extra).invalidate();
        }
    }

    public static final void updateOtherSpanAlpha(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ImageClickSpan span = (ImageClickSpan) this_.target;
            float v = (Float) valueAnimator.getAnimatedValue();
            // Same steps as kind 0, applied to the span and TextView registered under kind 1.
            span.alpha = MathUtils4.clamp(v, 0.0F, 1.0F);
            ((TextView) this_.extra).invalidate();
        }
    }

    public static final void updateCloneLoadingProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        // Progress comes from the animator in target, and frames whose value is not a Float are
        // skipped.
        Object animatedValue = ((ValueAnimator) this_.target).getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float boxedValue = (Float) animatedValue;
            if (boxedValue == null) return;
            float value = boxedValue;
            ((VoiceCloneViewHolder) this_.extra).loadingView.setProgressIfCircle(value);
        }
    }

    public static final void scaleLayoutIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A non-Float value falls back to 0, which scales the icon to nothing on both axes. The
        // layout is then invalidated so it redraws around the new scale.
        float value = (animatedValue instanceof Float) ? (Float) animatedValue : 0.0F;
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((ScaledIconLayout) this_.extra).invalidate();
    }

    public static final void scaleOtherLayoutIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float value = (animatedValue instanceof Float) ? (Float) animatedValue : 0.0F;
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((ScaledIconLayout) this_.extra).invalidate();
    }

    public static final void scaleDiggIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        // Unlike the layout kinds, this cast has no fallback and throws on a non-Float value.
        float value = (Float) valueAnimator.getAnimatedValue();
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((DiggAnimationView) this_.extra).invalidate();
    }

    public static final void scaleOtherDiggIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((DiggAnimationView) this_.extra).invalidate();
    }

    public static final void updateVoiceItemProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            // Reads the Float from the animator in target and forwards it to the holder's loading
            // view, with no null check on loadingView.
            float value = (Float) ((ValueAnimator) this_.target).getAnimatedValue();
            ((VoiceItemViewHolder) this_.extra).loadingView.setProgressIfCircle(value);
        }
    }

    public static final void updateVoiceCloneProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            float value = (Float) ((ValueAnimator) this_.target).getAnimatedValue();
            ((VoiceCloneViewHolder2) this_.extra).loadingView.setProgressIfCircle(value);
        }
    }

    public static final void updateCloneRecordProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            float value = (Float) ((ValueAnimator) this_.target).getAnimatedValue();
            ((VoiceCloneRecordViewHolder) this_.extra).loadingView.setProgressIfCircle(value);
        }
    }

    public static final void scaleContainerIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Uses the same zero fallback as the layout kinds, but invalidates the ScaledIconContainer
        // instead.
        float value = (animatedValue instanceof Float) ? (Float) animatedValue : 0.0F;
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((ScaledIconContainer) this_.extra).invalidate();
    }

    public static final void scaleOtherContainerIcon(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float value = (animatedValue instanceof Float) ? (Float) animatedValue : 0.0F;
        ViewUtils5.applyScaleX(((TuxIconView) this_.target), value);
        ViewUtils5.applyScaleY(((TuxIconView) this_.target), value);
        ((ScaledIconContainer) this_.extra).invalidate();
    }

    /**
     * Relays the raw animated value to the viewManager, keyed by the map entry's key, which must
     * be a String.
     */
    public static final void notifyAnimatedValue(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ((ViewAnimatorState) this_.target).viewManager.notifyDataValue(valueAnimator.getAnimatedValue(), (String) ((Map.Entry) this_.extra).getKey());
        }
    }

    public static final void dispatchAnimator(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            // A null callback skips the frame. Otherwise, every frame builds a new AnimatorWrapper
            // around the ObjectAnimator in extra and passes it to the callback.
            MotionCallback callback = (MotionCallback) this_.target;
            if (callback != null) {
                callback.onAnimatorUpdate(new AnimatorWrapper((ObjectAnimator) this_.extra));
            }
        }
    }

    public static final void updateDrawableBounds(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            // The animated Integer is the drawable's size along the larger target dimension, and
            // the drawable is centered by splitting the leftover space evenly between the two
            // sides.
            Integer size = (Integer) valueAnimator.getAnimatedValue();
            FinishableView view = (FinishableView) this_.extra;
            int halfDiff;
            int end;
            // the inset evaluates to zero in both branches
            float inset;
            if (view.targetWidth > view.targetHeight) {
                // Example: targetWidth 200, targetHeight 100 and size 120 give halfDiff 40 and end
                // 160, so the drawable spans 40 to 160. Integer division drops a half pixel, so
                // size 121 gives 39 to 161.
                halfDiff = (view.targetWidth - size.intValue()) / 2;
                end = view.targetWidth - halfDiff;
                inset = 0.0F * valueAnimator.getAnimatedFraction();
            } else {
                // When height is the larger or equal dimension, targetHeight still supplies the
                // left and right edges.
                halfDiff = (view.targetHeight - size.intValue()) / 2;
                end = view.targetHeight - halfDiff;
                inset = 0.0F - valueAnimator.getAnimatedFraction() * 0.0F;
            }
            // Top and bottom follow the anchor view's current height rather than either target
            // size.
            int insetPx = (int) inset;
            ((GradientDrawable) this_.target).setBounds(halfDiff + insetPx, insetPx, end - insetPx, view.anchorView.getHeight() - insetPx);
        }
    }

    /**
     * The animated value is not read. Each frame only invalidates the parent of the span host's
     * target view, which must be a View, so that the span is redrawn.
     */
    public static final void invalidateSpanParent(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ((View) ((AnimatedImageSpan) this_.target).host.targetView.getParent()).invalidate();
        }
    }

    public static final void updateScale(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ((MovementScore) this_.target).element = (Float) valueAnimator.getAnimatedValue();
            // The value is stored in the shared MovementScore holder first, so code holding that
            // holder sees the latest scale. It is then applied to both axes of scaleView.
            ViewUtils5.updateScaleX(((ContentHolder3) this_.extra).scaleView, ((MovementScore) this_.target).element);
            ViewUtils5.updateScaleY(((ContentHolder3) this_.extra).scaleView, ((MovementScore) this_.target).element);
        }
    }

    /**
     * Reveals a growing prefix of fullText: value 5 on "Hello world" shows "Hello". A value above
     * fullText's length makes subSequence throw IndexOutOfBoundsException.
     */
    public static final void updateTypedText(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            ((IntHolder) this_.target).element = (Integer) valueAnimator.getAnimatedValue();
            ((ContentHolder3) this_.extra).textView.setText(((ContentHolder3) this_.extra).fullText.subSequence(0, ((IntHolder) this_.target).element).toString());
        }
    }

    public static final void updateReadTextProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            float value = (Float) ((ValueAnimator) this_.target).getAnimatedValue();
            {
                CircleProgressView4 progressView = ((ReadTextItemView) this_.extra).loadingView;
                // The loading view may be absent, in which case the frame is ignored.
                if (progressView != null) {
                    progressView.setProgressIfCircle(value);
                }
            }
        }
    }

    public static final void updateRecordFragmentProgress(AUListenerS210S0200000_32 this_, ValueAnimator valueAnimator) {
        {
            // Same progress relay for the record fragment, with loadingView used without a null
            // check.
            float value = (Float) ((ValueAnimator) this_.target).getAnimatedValue();
            ((InstantCloneRecordFragment) this_.extra).loadingView.setProgressIfCircle(value);
        }
    }

    public AUListenerS210S0200000_32(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
