/*
 * Custom RelativeLayout that grows from a thin strip into a full-width bar with a small triangular
 * arrow pointing at an anchor view, driven by a progress value capped at 1. It starts hidden. The
 * first measure pass records the parent's width, shrinks the layout to 1 px tall and makes it
 * visible, while onFinishInflate records the natural content height as the bar height. Each
 * setProgress call resizes the layout in proportion and invalidates it, and dispatchDraw paints
 * the arrow and a rounded rectangle behind the children before drawing them. Clearing
 * needAnimation turns all of this off, leaving a plain layout.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public final class AnchorIndicatorLayout extends RelativeLayout {
    /**
     * Full arrow size in pixels, converted from 5 dp tall and 12 dp wide in the constructor; the
     * drawn arrow scales from zero up to these sizes.
     */
    public final float arrowHeight;
    public final float arrowWidth;
    /**
     * Layout params cached on the first updateSize call and then changed in place on every later
     * resize.
     */
    public ViewGroup.LayoutParams baseLayoutParams;
    /**
     * Natural content height measured in onFinishInflate; it is the final bar height and the
     * corner radius used in the first drawing phase.
     */
    public float barHeight;
    public View firstChild;
    /**
     * Parent's measured width, captured by the first onMeasure that finds this field still zero.
     */
    public float fullWidth;
    /**
     * Bar bottom recorded during the first drawing phase; the second phase moves the bottom from
     * this value toward barHeight.
     */
    public float lastBottom;
    public boolean needAnimation;
    public int paintColor;
    /**
     * A value of -1 means setProgress has not run yet, and dispatchDraw draws no indicator while
     * it holds.
     */
    public float progress = -1.0f;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges of the arrow and the rounded bar.
     */
    public final Paint paint = new Paint(1);
    /**
     * View the arrow points at; it is set by the first setProgress call that supplies a non-null
     * view and kept after that.
     */
    public View anchorView;

    public AnchorIndicatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.arrowHeight = ViewVisibility4.dpToPx(5.0f, context);
        this.arrowWidth = ViewVisibility4.dpToPx(12.0f, context);
        this.needAnimation = true;
        this.paint.setColor(this.paintColor);
        int visibility = getVisibility();
        // 8 is View.GONE; onMeasure makes the layout visible later. The helper is passed both the
        // previous and the new visibility.
        setVisibility(8);
        AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 8, this);
        invalidate();
    }

    /**
     * Caps f at 1 (negative values pass through unchanged), then resizes to that fraction of the
     * full width and of the bar-plus-arrow height; for example, f 0.5 with fullWidth 400,
     * barHeight 40 and arrow 15 gives 200 by 27 px after truncation.
     */
    public final void setProgress(View view, float f) {
        if (this.needAnimation) {
            if (f > 1.0f) {
                f = 1.0f;
            }
            this.progress = f;
            if (this.anchorView == null) {
                this.anchorView = view;
            }
            updateSize(this.fullWidth * f, (this.barHeight + this.arrowHeight) * f);
            // When fully expanded, the first child is given this layout's exact width and height,
            // but only if they differ, so repeated calls at 1 do not request layout again.
            if (this.progress == 1.0f && this.needAnimation) {
                if (this.firstChild == null) {
                    this.firstChild = getChildAt(0);
                }
                View view2 = this.firstChild;
                if (view2 != null) {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    if (layoutParams instanceof LayoutParams) {
                        LayoutParams layoutParams2 = (LayoutParams) layoutParams;
                        if (layoutParams2 != null && (layoutParams2.width != getLayoutParams().width || layoutParams2.height != getLayoutParams().height)) {
                            layoutParams2.width = getLayoutParams().width;
                            layoutParams2.height = getLayoutParams().height;
                            LayoutParamsSetter.setLayoutParams(view2, layoutParams2);
                            view2.requestLayout();
                        }
                    }
                }
            }
            // A redraw is needed because the drawn indicator shape depends on progress, not only
            // on the layout size.
            invalidate();
        }
    }

    /**
     * Truncates both sizes to int and raises the height to at least 1 px, so a height of 0.4
     * becomes 1; when needAnimation is off, nothing changes.
     */
    public final void updateSize(float f, float f2) {
        if (this.needAnimation) {
            int i = (int) f2;
            if (i < 1) {
                i = 1;
            }
            if (this.baseLayoutParams == null) {
                this.baseLayoutParams = getLayoutParams();
            }
            ViewGroup.LayoutParams layoutParams = this.baseLayoutParams;
            if (layoutParams != null) {
                layoutParams.width = (int) f;
                layoutParams.height = i;
            }
            ViewAttachTracker.beforeSetLayoutParams(this);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // With animation off, children are drawn without any indicator.
        if (!this.needAnimation) {
            super.dispatchDraw(canvas);
            return;
        }
        int anchorWidth = 0;
        if (this.progress != -1.0f && this.anchorView != null) {
            canvas.save();
            View view = this.anchorView;
            float anchorX;
            if (view != null) {
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                anchorX = iArr[0];
                anchorWidth = view.getWidth();
            } else {
                anchorX = 0.0f;
            }
            // Horizontal centre of the anchor on screen. The arrow tip sits here, and before
            // insetting, the first-phase bar is as wide as this view is tall and centred on this
            // point.
            float f5 = anchorX + anchorWidth / 2.0f;
            float viewHeight = (float) getHeight();
            float height = f5 - viewHeight / 2.0f;
            float height2 = viewHeight + height;
            getHeight();
            // The arrow grows three times faster than progress and reaches full size at progress
            // 1/3; for example, progress 0.2 gives scale 0.6, an arrow 3 dp tall and 7.2 dp wide.
            float scale = MathUtils4.clamp(this.progress * 3.0f, 0.0f, 1.0f);
            float f6 = this.arrowHeight * scale;
            float f7 = scale * this.arrowWidth;
            float height3 = (float) getHeight();
            float height4 = ((float) getHeight()) - f6;
            float f8 = f7 / 2.0f;
            float f10 = f5 - f8;
            float f11 = f8 + f5;
            // Below 5% progress the arrow is skipped; otherwise the triangle's base sits at the
            // bar bottom and its tip at this view's bottom edge.
            if (this.progress > 0.05f) {
                Path path = new Path();
                path.moveTo(f10, height4);
                path.lineTo(f11, height4);
                path.lineTo(f5, height3);
                path.close();
                canvas.drawPath(path, this.paint);
            }
            float f12 = this.progress;
            // First phase: a rounded bar centred on the anchor, inset on each side by
            // arrowHeight/3 times progress, with corner radius barHeight, ending just above the
            // arrow.
            if (f12 <= 0.5f) {
                float f13 = (this.arrowHeight / 3.0f) * f12;
                float radius = this.barHeight;
                canvas.drawRoundRect(new RectF(height + f13, 0.0f, height2 - f13, height4), radius, radius, this.paint);
                this.lastBottom = height4;
            } else {
                // The second phase maps progress 0.5..1 to expand 0..1. The left edge moves toward
                // 0, the right edge toward fullWidth, the bottom from lastBottom toward barHeight,
                // and the radius shrinks to 0; for example, progress 0.75 gives expand 0.5 and
                // radius barHeight/2.
                float expand = MathUtils4.clamp((f12 - 0.5f) / 0.5f, 0.0f, 1.0f);
                float f14 = 1 - expand;
                float right = height2 + (this.fullWidth - height2) * expand;
                float f16 = this.lastBottom;
                float f4 = this.barHeight;
                float radius = f4 * f14;
                canvas.drawRoundRect(new RectF(height * f14, 0.0f, right, f16 + (f4 - f16) * expand), radius, radius, this.paint);
            }
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (this.needAnimation) {
            // Measuring with UNSPECIFIED specs (mode 0) gives the content's natural height, which
            // is kept as the final bar height.
            measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            this.barHeight = (float) getMeasuredHeight();
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        float f;
        super.onMeasure(i, i2);
        if (this.needAnimation) {
            ViewParent parent = getParent();
            View view = null;
            if (parent instanceof View) {
                view = (View) parent;
            }
            // Runs while fullWidth is zero. It takes the parent's measured width (0 if the parent
            // is not a View), collapses the layout to full width by 1 px and makes it visible (0
            // is View.VISIBLE); a zero parent width lets this run again on the next measure.
            if (this.fullWidth == 0.0f) {
                if (view != null) {
                    f = (float) view.getMeasuredWidth();
                } else {
                    f = 0.0f;
                }
                this.fullWidth = f;
                updateSize(f, 1.0f);
                int visibility = getVisibility();
                setVisibility(0);
                AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 0, this);
            }
        }
    }

    /**
     * Only affects later calls; it does not restore a size or visibility that has already been
     * changed.
     */
    public final void setNeedAnimation(boolean z) {
        this.needAnimation = z;
    }
}
