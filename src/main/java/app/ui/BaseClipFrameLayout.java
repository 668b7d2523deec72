/*
 * Clips the drawing of each child of a FrameLayout, first to an optional outer rectangle and then
 * to either a path or an inner rectangle. When both clipToPath and clipToRect are set, the path
 * wins. The flags and clip shapes are read on every drawChild call, so a change takes effect on
 * the next draw. Subclasses draw the child itself by overriding drawChildContent, which runs
 * inside the active clips. createEnterAnimator stores copies of the start and end rectangles and a
 * start scale, then returns a 0-to-1 animator whose updates go to AnimatorUpdateWrapper.
 */
package app.ui;

import Y.AnimatorUpdateWrapper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseClipFrameLayout extends FrameLayout {
    public Rect endRect;
    public final Path clipPath;
    public float startScale;
    public final RectF outerClip;
    public final SpringValue3 springX;
    public final SpringValue3 springY;
    public Rect startRect;
    public boolean clipToPath;
    public final RectF rectClip;
    public final Rect bounds;
    public boolean outerClipEnabled;
    public boolean clipToRect;

    public BaseClipFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.rectClip = new RectF();
        this.clipPath = new Path();
        this.outerClip = new RectF();
        this.outerClipEnabled = false;
        this.clipToRect = false;
        this.clipToPath = false;
        this.bounds = new Rect();
        this.springX = new SpringValue3(new Rect());
        this.springY = new SpringValue3(new Rect());
    }

    public BaseClipFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.rectClip = new RectF();
        this.clipPath = new Path();
        this.outerClip = new RectF();
        this.outerClipEnabled = false;
        this.clipToRect = false;
        this.clipToPath = false;
        this.bounds = new Rect();
        this.springX = new SpringValue3(new Rect());
        this.springY = new SpringValue3(new Rect());
    }

    /**
     * The Rect arguments are copied, so later changes to the caller's objects do not move the
     * stored start and end. The animator is returned without being started.
     */
    public final Animator createEnterAnimator(Rect rect, Rect rect2, float f, boolean z) {
        this.startRect = new Rect(rect);
        this.endRect = new Rect(rect2);
        this.startScale = f;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimatorUpdateWrapper(this, z, 2));
        return ofFloat;
    }

    @Override // android.view.ViewGroup
    public final boolean drawChild(Canvas canvas, View view, long j) {
        boolean drawChildContent;
        // Each clip gets its own save/restore pair, so the clip applied for one child is undone
        // before the next child draws.
        if (this.outerClipEnabled) {
            canvas.save();
            canvas.clipRect(this.outerClip);
            // Inside the outer clip only one inner shape applies: the path if clipToPath is set,
            // otherwise the rectangle if clipToRect is set, otherwise none.
            if (this.clipToPath) {
                canvas.save();
                canvas.clipPath(this.clipPath);
                drawChildContent = drawChildContent(canvas, view, j);
                canvas.restore();
            } else {
                if (this.clipToRect) {
                    canvas.save();
                    canvas.clipRect(this.rectClip);
                    drawChildContent = drawChildContent(canvas, view, j);
                    canvas.restore();
                } else {
                    drawChildContent = drawChildContent(canvas, view, j);
                }
            }
            canvas.restore();
            return drawChildContent;
        }
        if (this.clipToPath) {
            canvas.save();
            canvas.clipPath(this.clipPath);
            drawChildContent = drawChildContent(canvas, view, j);
            canvas.restore();
            return drawChildContent;
        }
        if (this.clipToRect) {
            canvas.save();
            canvas.clipRect(this.rectClip);
            drawChildContent = drawChildContent(canvas, view, j);
            canvas.restore();
            return drawChildContent;
        }
        return drawChildContent(canvas, view, j);
    }

    /**
     * By default the child is drawn through FrameLayout's own drawChild. Overriding this changes
     * how a child draws while keeping the clips that drawChild set up.
     */
    public boolean drawChildContent(Canvas canvas, View view, long j) {
        return super.drawChild(canvas, view, j);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // bounds holds the view's size with its origin at (0, 0), in the view's own coordinates,
        // and is refreshed on every size change.
        this.bounds.set(0, 0, getWidth(), getHeight());
    }
}
