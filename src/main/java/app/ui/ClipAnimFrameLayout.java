/*
 * Clips each child of a FrameLayout to an outer rectangle, an inner rectangle, or both nested.
 * Which applies depends on the clipOuter and clipInner flags, which are read at each draw.
 * Subclasses override drawChildContent to draw the child within those clips. createEnterAnimator
 * stores copies of the start and end rectangles and returns an unstarted 0-to-1 animator updated
 * through AnimatorUpdateWrapper, and bounds tracks the view size.
 */
package app.ui;

import Y.AnimatorUpdateWrapper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ClipAnimFrameLayout extends FrameLayout {
    public boolean clipInner;
    public boolean clipOuter;
    public Rect startRect;
    public Rect endRect;
    public final RectF innerClip;
    public final RectF outerClip;
    public final SpringValue joltX;
    public final SpringValue joltY;
    public final Rect bounds;

    public ClipAnimFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.innerClip = new RectF();
        this.outerClip = new RectF();
        this.bounds = new Rect();
        this.joltX = new SpringValue(new Rect());
        this.joltY = new SpringValue(new Rect());
    }

    public ClipAnimFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean drawChildContent(Canvas canvas, View view, long j) {
        return super.drawChild(canvas, view, j);
    }

    /**
     * Both Rect arguments are copied, so the stored start and end do not follow later changes to
     * the caller's objects.
     */
    public final Animator createEnterAnimator(Rect rect, Rect rect2, boolean z) {
        this.startRect = new Rect(rect);
        this.endRect = new Rect(rect2);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimatorUpdateWrapper(this, z, 0));
        return ofFloat;
    }

    @Override // android.view.ViewGroup
    public final boolean drawChild(Canvas canvas, View view, long j) {
        // When both flags are set, the inner clip intersects the outer one, so the child is
        // limited to the overlap of the two rectangles.
        if (this.clipOuter) {
            RectF rectF = this.outerClip;
            int save = canvas.save();
            canvas.clipRect(rectF);
            try {
                if (this.clipInner) {
                    RectF rectF2 = this.innerClip;
                    int save2 = canvas.save();
                    canvas.clipRect(rectF2);
                    try {
                        return drawChildContent(canvas, view, j);
                    } finally {
                        // Calling restoreToCount in finally returns the canvas to its state from
                        // before this clip even if drawing the child throws, so the clip never
                        // stays applied to later children.
                        canvas.restoreToCount(save2);
                    }
                }
                return drawChildContent(canvas, view, j);
            } finally {
                canvas.restoreToCount(save);
            }
        } else if (this.clipInner) {
            RectF rectF2 = this.innerClip;
            int save2 = canvas.save();
            canvas.clipRect(rectF2);
            try {
                return drawChildContent(canvas, view, j);
            } finally {
                canvas.restoreToCount(save2);
            }
        } else {
            return drawChildContent(canvas, view, j);
        }
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.bounds.set(0, 0, getWidth(), getHeight());
    }
}
