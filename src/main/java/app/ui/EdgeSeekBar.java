/*
 * Seek bar that shifts its own drawing up or down by a fraction of its height held in a
 * FeedbackBarAnimator, which it builds in the constructor and hands most thumb logic to. Layout
 * derives the animator's start, drag and end offsets from thumb and track heights. A press while
 * the thumb is shown reverses the animator toward the start offset, release or cancel resets it,
 * and showThumb and hideThumb move it between ThumbState values.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public class EdgeSeekBar extends BaseSeekBar {
    public static final int DEFAULT_STATE = 0;
    /**
     * Flips the sign of the vertical translation in onDraw.
     */
    public boolean attachToRight;
    /**
     * setCollapseDown keeps this and the animator's copy equal; onLayout reads the animator's
     * copy.
     */
    public boolean collapseDown;
    public boolean enableUIDesignV2;
    public final FeedbackBarAnimator feedbackBarAnimator;
    /**
     * Removed from this view's queued callbacks at the start of hideThumb.
     */
    public final ARunnableS119S0100000_34 hideThumbRunnable;

    public final boolean getAttachToRight() {
        return this.attachToRight;
    }

    public final boolean getCollapseDown() {
        return this.collapseDown;
    }

    public final boolean getEnableUIDesignV2() {
        return this.enableUIDesignV2;
    }

    public final void setAttachToRight(boolean z) {
        this.attachToRight = z;
    }

    /**
     * Changes only this field; setEnableDesignV2 also updates the animator copy that showThumb
     * reads.
     */
    public final void setEnableUIDesignV2(boolean z) {
        this.enableUIDesignV2 = z;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // currentOffset is a fraction of the height, so 0.25 on a 40px view shifts drawing by
        // 10px; under one pixel the canvas is left untouched.
        float currentOffset = this.feedbackBarAnimator.currentOffset * ((float) getHeight());
        if (Math.abs(currentOffset) < 1.0f) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring keeps the translation from reaching later drawing on the same
        // canvas.
        canvas.save();
        if (this.attachToRight) {
            canvas.translate(0.0f, -currentOffset);
        } else {
            canvas.translate(0.0f, currentOffset);
        }
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Offsets are recomputed only when layout changed and the thumb-to-height ratio differs
        // from the stored scale.
        if (z) {
            int max = Math.max(getThumb().getBounds().height(), getProgressDrawable().getBounds().height());
            FeedbackBarAnimator feedbackBarAnimator2 = this.feedbackBarAnimator;
            float clamp = MathUtils4.clamp(((float) max) / ((float) getHeight()), 0.0f, 1.0f);
            if (feedbackBarAnimator2.scale != clamp) {
                feedbackBarAnimator2.scale = clamp;
                float scale = clamp / 2.0f;
                // Example: thumb 12px, track 6px, height 40px gives scale 0.3 and half 0.15, so
                // start 0.35, drag -0.35, end -0.5, direction -0.65; with collapseDown they become
                // -0.35, 0.35, 0.5, 0.65.
                if (!feedbackBarAnimator2.collapseDown) {
                    feedbackBarAnimator2.startOffset = 0.5f - scale;
                    feedbackBarAnimator2.dragOffset = scale - 0.5f;
                    feedbackBarAnimator2.endOffset = -0.5f;
                    feedbackBarAnimator2.direction = -0.5f - scale;
                    return;
                }
                feedbackBarAnimator2.startOffset = scale - 0.5f;
                feedbackBarAnimator2.dragOffset = 0.5f - scale;
                feedbackBarAnimator2.endOffset = 0.5f;
                feedbackBarAnimator2.direction = scale + 0.5f;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // The animator is touched only when the base class consumed the event; its result is
        // returned unchanged.
        if (onTouchEvent) {
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    this.feedbackBarAnimator.resetAnimation();
                }
            } else if (this.feedbackBarAnimator.state == ThumbState.SHOWN) {
                FeedbackBarAnimator feedbackBarAnimator2 = this.feedbackBarAnimator;
                // Pending auto-hide and any running animation are dropped before the reverse
                // animation is set up.
                HandlerHook.viewRemoveCallbacks(feedbackBarAnimator2.view, feedbackBarAnimator2.autoHideRunnable);
                Animator animator = feedbackBarAnimator2.currentAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                ValueAnimator f = (ValueAnimator) feedbackBarAnimator2.rotateAnimator.getValue();
                f.setFloatValues(feedbackBarAnimator2.endOffset, feedbackBarAnimator2.startOffset);
                float endOffset = feedbackBarAnimator2.endOffset;
                // Seeks to where currentOffset sits between end and start: end -0.5, start 0.35,
                // current -0.075 gives 0.5; equal endpoints give 0 so nothing is divided by zero.
                feedbackBarAnimator2.seekAnimator(f, feedbackBarAnimator2.startOffset == endOffset ? 0.0f : (feedbackBarAnimator2.currentOffset - endOffset) / (feedbackBarAnimator2.startOffset - endOffset));
                // Recorded so a later hide or press can cancel it.
                feedbackBarAnimator2.currentAnimator = f;
            }
        }
        return onTouchEvent;
    }

    public final void setCollapseDown(boolean z) {
        if (this.collapseDown != z) {
            this.collapseDown = z;
            this.feedbackBarAnimator.collapseDown = z;
            requestLayout();
        }
    }

    public final void setEnableDesignV2(boolean z) {
        this.enableUIDesignV2 = z;
        this.feedbackBarAnimator.enableDesignV2 = z;
    }

    public final void showThumb(boolean z) {
        FeedbackBarAnimator feedbackBarAnimator2 = this.feedbackBarAnimator;
        // The animator's view is made visible on every call, even when the thumb state stays as it
        // is.
        ViewHelper.setVisibility(0, feedbackBarAnimator2.view);
        // Without design V2 the state changes only when the caller passes true.
        if (feedbackBarAnimator2.enableDesignV2 || z) {
            ThumbState shown = ThumbState.SHOWN;
            if (feedbackBarAnimator2.state != shown) {
                View view = feedbackBarAnimator2.view;
                ViewHelper.setVisibility(0, view);
                ViewHelper.setAlpha(view, 1.0f);
                // Jumps straight to the end offset with no animation; while already SHOWN nothing
                // here runs.
                feedbackBarAnimator2.currentOffset = feedbackBarAnimator2.endOffset;
                feedbackBarAnimator2.state = shown;
            }
        }
    }

    public final void hideThumb() {
        // The queued runnable is removed even when the thumb is already hidden.
        HandlerHook.viewRemoveCallbacks(this, this.hideThumbRunnable);
        FeedbackBarAnimator feedbackBarAnimator2 = this.feedbackBarAnimator;
        ThumbState hidden = ThumbState.HIDDEN;
        if (feedbackBarAnimator2.state != hidden) {
            HandlerHook.viewRemoveCallbacks(feedbackBarAnimator2.view, feedbackBarAnimator2.autoHideRunnable);
            Animator animator = feedbackBarAnimator2.currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
            ValueAnimator hideAnimator = (ValueAnimator) feedbackBarAnimator2.hideAnimator.getValue();
            hideAnimator.start();
            feedbackBarAnimator2.currentAnimator = hideAnimator;
            // State becomes HIDDEN as the animation starts, so repeated calls don't restart it.
            feedbackBarAnimator2.state = hidden;
        }
    }

    public EdgeSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // applyDimension with unit 1 (DIP) converts 3dp to pixels and halves it, e.g. 6px at
        // density 2 gives 3px; the colour comes from the theme attribute.
        setProgressDrawable(new EdgeProgressDrawable(TypedValue.applyDimension(1, 3.0f, getResources().getDisplayMetrics()) / 2.0f, ThemeUtils.getThemeColor(R.attr.dy, getContext())));
        // Built after the progress drawable is set; collapseDown and enableUIDesignV2 still hold
        // their default false here, so the animator starts with both off.
        this.feedbackBarAnimator = new FeedbackBarAnimator(this, this.collapseDown, this.enableUIDesignV2);
        this.hideThumbRunnable = new ARunnableS119S0100000_34(this, 133);
    }
}
