/*
 * Lays out and draws a rounded bubble with a curved arrow that points at an anchor view, kept
 * inside a window's visible rectangle. Callers must supply anchorView, anchorBounds,
 * windowVisibleRect, suggestedInsets, layoutGravity and a content view before the first measure,
 * because onMeasure reads all of them. onMeasure does the main work: it measures the content
 * within limits set by the insets, padding and maxWidth, places the popup along the anchor's axis,
 * and fills in finalInsets and arrowOffset. It then rebuilds arrowPath and sets the pivot at the
 * arrow tip. onLayout, onDraw and draw then use finalInsets and arrowPath to place the children
 * and to paint the shadow, the fill and the optional clip.
 */
package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * The view is the bubble body plus arrowHeight on the side facing the anchor, with finalInsets as
 * empty margins around both, so its measured size is larger than the visible bubble.
 */
public final class ArrowPopoverLayout extends BaseAnchorView {
    public View anchorView;
    public View backgroundOverlay;
    /**
     * Compared directly against windowVisibleRect in onMeasure, so both rectangles must use the
     * same coordinate space.
     */
    public Rect anchorBounds;
    public Rect windowVisibleRect;
    /**
     * Any side set to -1 counts as unset and minInsets is used for that side while measuring.
     * Whether left and right are both unset decides whether the popup is centred horizontally or
     * vertically on the anchor.
     */
    public Rect suggestedInsets;
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;
    public int minWidth;
    public int maxWidth;
    /**
     * Compared with the Gravity constants TOP (48), BOTTOM (80), START (8388611) and END
     * (8388613). It names the popup's side of the anchor, so the arrow sits on the opposite edge
     * of the bubble.
     */
    public int layoutGravity;
    /**
     * Filled in the constructor with one dimension on all four sides, and used wherever a
     * suggested inset is -1.
     */
    public final Rect minInsets = new Rect();
    /**
     * Each side is at least the matching minInsets side and at least the shadow's reach, so the
     * blurred shadow has room inside the view.
     */
    public final Rect maxInsets = new Rect();
    /**
     * Output of onMeasure: the margins between the view edges and the bubble. onLayout, onDraw and
     * draw offset everything by these values.
     */
    public final Rect finalInsets = new Rect();
    /**
     * Shift of the arrow tip from the centre of the bubble edge. Only the component for the
     * popup's axis is set, and the other stays 0.
     */
    public final PointF arrowOffset = new PointF();
    /**
     * Arrow tip in this view's coordinates, which is also used as the scale and rotation pivot.
     */
    public final PointF arrowMiddlePoint = new PointF();
    public Paint backgroundPaint;
    public Path arrowPath;
    public int cornerRadius;
    public int arrowWidth;
    public int arrowHeight;
    /**
     * Distances of the cubic control points from the arrow base and from the tip, which round the
     * sides of the arrow.
     */
    public float arrowCurveOffset;
    public float arrowCurveSpread;
    public int shadowOffset;
    public int shadowRadius;
    public Paint shadowPaint;
    /**
     * When true, children are drawn in full and then everything outside arrowPath is erased, so
     * content cannot spill past the bubble or the arrow.
     */
    public boolean clipContent;
    public Paint clipPaint;
    /**
     * Corner bounding boxes, rewritten on every measure in the order the path visits them.
     */
    public final RectF cornerArcRect1 = new RectF();
    public final RectF cornerArcRect2 = new RectF();
    public final RectF cornerArcRect3 = new RectF();
    public final RectF cornerArcRect4 = new RectF();
    public View contentView;

    /** Sets {@code rect} to the bounding box of a corner arc whose top-left is at (left, top). */
    public final void setCornerRect(float left, float top, RectF rect) {
        // For example, cornerRadius 8 with a top-left of (0,0) gives the box (0,0,16,16).
        float size = cornerRadius * 2;
        rect.set(left, top, size + left, size + top);
    }

    /**
     * Paints the shadow under everything, then the fill and children through super.draw, then
     * clips when clipContent is set.
     */
    @Override // android.view.View
    public final void draw(Canvas canvas) {
        if (shadowPaint != null) {
            canvas.save();
            // The shadow reuses the bubble path, moved down by shadowOffset so the blur shows more
            // below the bubble than above it.
            canvas.translate(finalInsets.left, finalInsets.top + shadowOffset);
            arrowPath.setFillType(Path.FillType.WINDING);
            canvas.drawPath(arrowPath, shadowPaint);
            canvas.restore();
        }
        if (clipContent) {
            // Children are drawn into a separate layer, so the DST_OUT pass below only erases this
            // view's pixels and not what lies behind the window.
            LayerUtils.saveLayer(getWidth(), getHeight(), canvas, null);
        }
        super.draw(canvas);
        if (clipContent) {
            canvas.translate(finalInsets.left, finalInsets.top);
            // INVERSE_WINDING fills everything outside the bubble. With the DST_OUT clipPaint,
            // this removes any background or child pixels outside the arrow shape.
            arrowPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(arrowPath, clipPaint);
            // This restore also undoes the translate above.
            canvas.restore();
        }
    }

    public PointF getArrowMiddlePointPosition() {
        return arrowMiddlePoint;
    }

    public Rect getFinalInsets() {
        return finalInsets;
    }

    public Rect getMaxInsets() {
        return maxInsets;
    }

    public Rect getMinInsets() {
        return minInsets;
    }

    /**
     * Called from super.draw, so the fill lands between the shadow and the children.
     */
    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipContent) {
            // In clip mode the whole canvas is filled, because draw later erases everything
            // outside arrowPath and leaves the bubble shape.
            canvas.drawColor(backgroundPaint.getColor());
            return;
        }
        canvas.save();
        // arrowPath is built relative to the bubble's top-left, so it is moved past the left and
        // top margins.
        canvas.translate(finalInsets.left, finalInsets.top);
        arrowPath.setFillType(Path.FillType.WINDING);
        canvas.drawPath(arrowPath, backgroundPaint);
        canvas.restore();
    }

    /**
     * Places the overlay and the content inside the bubble body, leaving out the margins, the
     * padding and the arrow strip.
     */
    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 1 is View.LAYOUT_DIRECTION_RTL. The anchor's direction, not this view's, decides which
        // physical side START and END mean.
        boolean isRtl = anchorView.getLayoutDirection() == 1;
        int contentLeft = finalInsets.left + leftPadding;
        int contentTop = finalInsets.top + topPadding;
        int contentRight = right - finalInsets.right - rightPadding;
        int contentBottom = bottom - finalInsets.bottom - bottomPadding;
        // Leave room for the arrow on the side that faces the anchor.
        if (layoutGravity == 8388613) {
            // END in RTL puts the popup left of the anchor, so the arrow strip is on the right.
            if (isRtl) {
                contentRight -= arrowHeight;
            } else {
                // END in LTR puts the popup right of the anchor, so the arrow strip is on the left
                // edge.
                contentLeft += arrowHeight;
            }
        } else if (layoutGravity == 8388611) {
            if (isRtl) {
                contentLeft += arrowHeight;
            } else {
                contentRight -= arrowHeight;
            }
        } else if (layoutGravity == 80) {
            // BOTTOM places the popup below the anchor, with the arrow on its top edge.
            contentTop += arrowHeight;
        } else if (layoutGravity == 48) {
            // TOP places the popup above the anchor, with the arrow at the bottom.
            contentBottom -= arrowHeight;
        }
        int contentWidth = contentRight - contentLeft;
        int contentHeight = contentBottom - contentTop;
        // If the area is empty or negative, neither child is laid out and both keep their previous
        // bounds.
        if (contentWidth > 0 && contentHeight > 0) {
            if (backgroundOverlay != null) {
                // The overlay covers the body including its padding, but not the arrow strip.
                backgroundOverlay.layout(contentLeft - leftPadding, contentTop - topPadding, contentRight + rightPadding, contentBottom + bottomPadding);
            }
            // Centres the child in the content area. For example, width 200 with a child measured
            // at 150 gives childLeft = contentLeft + 25. A child wider than the area gets offset 0
            // and runs past the right side.
            int childLeft = contentLeft + ((Math.max(contentView.getMeasuredWidth(), contentWidth) - contentView.getMeasuredWidth()) / 2);
            int childTop = contentTop + ((Math.max(contentView.getMeasuredHeight(), contentHeight) - contentView.getMeasuredHeight()) / 2);
            contentView.layout(childLeft, childTop, contentView.getMeasuredWidth() + childLeft, contentView.getMeasuredHeight() + childTop);
        }
    }

    /**
     * Besides measuring, this computes the placement, finalInsets, arrowOffset, arrowPath and
     * pivot, so the shape only changes after a measure pass.
     */
    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // True when the arrow is on a side edge, so it adds width instead of height.
        boolean horizontal = layoutGravity == 8388611 || layoutGravity == 8388613;
        // The body must fit two corners, plus the arrow base on a side edge, and the vertical
        // padding. For example, horizontal with cornerRadius 8, arrowWidth 24 and padding 6+6
        // gives max(40, 12) = 40.
        int minBodyHeight = horizontal ? Math.max((cornerRadius * 2) + arrowWidth, topPadding + bottomPadding) : Math.max(cornerRadius * 2, topPadding + bottomPadding) + arrowHeight;
        int widthAfterLeft = widthSize - (suggestedInsets.left == -1 ? minInsets.left : suggestedInsets.left);
        int widthAfterInsets = widthAfterLeft - (suggestedInsets.right == -1 ? minInsets.right : suggestedInsets.right);
        int horizontalPadding = leftPadding + rightPadding;
        int contentWidthSpace = widthAfterInsets - horizontalPadding;
        // For example, width 1080 with min insets 16 each side and padding 12+12 leaves 1024. With
        // maxWidth 600 and a vertical arrow, the cap is min(1024, 576) = 576, never below 0.
        int maxContentWidth = Math.max(0, Math.min(horizontal ? contentWidthSpace - arrowHeight : contentWidthSpace, maxWidth - horizontalPadding - (horizontal ? arrowHeight : 0)));
        int heightAfterTop = heightSize - (suggestedInsets.top == -1 ? minInsets.top : suggestedInsets.top);
        int heightAfterInsets = heightAfterTop - (suggestedInsets.bottom == -1 ? minInsets.bottom : suggestedInsets.bottom);
        int verticalPadding = topPadding + bottomPadding;
        int contentHeightSpace = heightAfterInsets - verticalPadding;
        // The arrow takes space from the content height only when it sits on the top or bottom
        // edge.
        int maxContentHeight = Math.max(0, horizontal ? contentHeightSpace : contentHeightSpace - arrowHeight);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Passing it through getChildMeasureSpec with
        // zero padding lets the child's own width and height params pick the final mode.
        contentView.measure(FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(maxContentWidth, Integer.MIN_VALUE), 0, layoutParams.width), FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(maxContentHeight, Integer.MIN_VALUE), 0, layoutParams.height));
        // Content set to MATCH_PARENT (-1) that comes out narrower than minWidth minus padding is
        // measured again EXACTLY (1073741824) at that width.
        if (layoutParams.width == -1) {
            int minContentWidth = minWidth - (leftPadding + rightPadding);
            if (contentView.getMeasuredWidth() < minContentWidth) {
                contentView.measure(FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(minContentWidth, 1073741824), 0, layoutParams.width), FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(maxContentHeight, Integer.MIN_VALUE), 0, layoutParams.height));
            }
        }
        // The body is the content plus padding, widened to at least minWidth and made tall enough
        // for minBodyHeight.
        int bodyWidth = Math.max(contentView.getMeasuredWidth() + (leftPadding + rightPadding), minWidth);
        int bodyHeight = Math.max(minBodyHeight, contentView.getMeasuredHeight() + verticalPadding);
        if (backgroundOverlay != null) {
            // The overlay is measured to exactly the body size to match the rectangle onLayout
            // gives it.
            backgroundOverlay.measure(FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(bodyWidth, 1073741824), 0, layoutParams.width), FrameLayout.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(bodyHeight, 1073741824), 0, layoutParams.height));
        }
        int popupWidth = bodyWidth + (horizontal ? arrowHeight : 0);
        int popupHeight = bodyHeight + (horizontal ? 0 : arrowHeight);
        // Reset so that only the axis computed below carries an offset.
        arrowOffset.x = 0.0f;
        arrowOffset.y = 0.0f;
        // With no horizontal suggestion, the popup is centred horizontally on the anchor and the
        // vertical margins come from suggestedInsets.top or bottom.
        if (suggestedInsets.left == -1 && suggestedInsets.right == -1) {
            // Centres the popup on the anchor. For example, anchor left 100, anchor width 80 and
            // popupWidth 300 give left = 100 - 110 = -10.
            int left = anchorBounds.left - ((popupWidth - anchorView.getWidth()) / 2);
            int right;
            // Too far left snaps to the left minimum inset. Otherwise a right edge that passes the
            // right minimum inset pushes the popup back left.
            if (left - windowVisibleRect.left <= windowVisibleRect.left + minInsets.left) {
                left = windowVisibleRect.left + minInsets.left;
                right = left + popupWidth;
            } else {
                right = left + popupWidth;
                if (right >= windowVisibleRect.right - minInsets.right) {
                    right = windowVisibleRect.right - minInsets.right;
                    left = right - popupWidth;
                }
            }
            // Keeps the tip over the anchor centre while keeping the arrow clear of the corners.
            // For example, anchor centre 500 and popup 400..700 with radius 10 and arrowWidth 20
            // allow 420..680, so the offset is 500 - 550 = -50.
            arrowOffset.x = MathUtils.clamp((anchorBounds.right + anchorBounds.left) / 2.0f, left + cornerRadius + (arrowWidth / 2.0f), (right - cornerRadius) - (arrowWidth / 2.0f)) - ((right + left) / 2.0f);
            // Margins are capped at maxInsets, so the view does not stretch across the window,
            // whatever space remains.
            finalInsets.left = Math.min(left - windowVisibleRect.left, maxInsets.left);
            finalInsets.right = Math.min(windowVisibleRect.right - right, maxInsets.right);
            // A fixed top margin: if the popup does not fit below the anchor, the bottom margin
            // drops to its minimum. Otherwise it takes the remaining room, up to maxInsets.bottom.
            if (suggestedInsets.top != -1) {
                finalInsets.top = suggestedInsets.top;
                if (anchorBounds.bottom + popupHeight + minInsets.bottom > windowVisibleRect.bottom) {
                    finalInsets.bottom = minInsets.bottom;
                } else {
                    finalInsets.bottom = Math.min(Math.min(windowVisibleRect.bottom - anchorBounds.bottom, windowVisibleRect.height() - finalInsets.top) - popupHeight, maxInsets.bottom);
                }
            } else {
                // A fixed bottom margin: the top margin drops to its minimum when the popup does
                // not fit above the anchor.
                finalInsets.bottom = suggestedInsets.bottom;
                if (anchorBounds.top - popupHeight - minInsets.top < windowVisibleRect.top) {
                    finalInsets.top = minInsets.top;
                } else {
                    finalInsets.top = Math.min(Math.min(anchorBounds.top - windowVisibleRect.top, windowVisibleRect.height() - finalInsets.bottom) - popupHeight, maxInsets.top);
                }
            }
        } else {
            // The same steps on the vertical axis: centre on the anchor's height, keep within the
            // window, then place the arrow.
            int top = anchorBounds.top - ((popupHeight - anchorView.getHeight()) / 2);
            int bottom;
            if (top - windowVisibleRect.top <= windowVisibleRect.top + minInsets.top) {
                top = windowVisibleRect.top + minInsets.top;
                bottom = top + popupHeight;
            } else {
                bottom = top + popupHeight;
                if (bottom >= windowVisibleRect.bottom - minInsets.bottom) {
                    bottom = windowVisibleRect.bottom - minInsets.bottom;
                    top = bottom - popupHeight;
                }
            }
            arrowOffset.y = MathUtils.clamp((anchorBounds.bottom + anchorBounds.top) / 2.0f, top + cornerRadius + (arrowWidth / 2.0f), (bottom - cornerRadius) - (arrowWidth / 2.0f)) - ((bottom + top) / 2.0f);
            finalInsets.top = Math.min(top - windowVisibleRect.top, maxInsets.top);
            finalInsets.bottom = Math.min(windowVisibleRect.bottom - bottom, maxInsets.bottom);
            // The horizontal margins follow the same rules as the vertical ones above, using
            // suggestedInsets.left or right.
            if (suggestedInsets.left != -1) {
                finalInsets.left = suggestedInsets.left;
                if (anchorBounds.right + popupWidth + minInsets.right > windowVisibleRect.right) {
                    finalInsets.right = minInsets.right;
                } else {
                    finalInsets.right = Math.min(Math.min(windowVisibleRect.right - anchorBounds.right, windowVisibleRect.width() - finalInsets.left) - popupWidth, maxInsets.right);
                }
            } else {
                finalInsets.right = suggestedInsets.right;
                if (anchorBounds.left - popupWidth - minInsets.left < windowVisibleRect.left) {
                    finalInsets.left = minInsets.left;
                } else {
                    finalInsets.left = Math.min(Math.min(anchorBounds.left - windowVisibleRect.left, windowVisibleRect.width() - finalInsets.right) - popupWidth, maxInsets.left);
                }
            }
        }
        // The view size is the popup plus the four margins it just computed.
        setMeasuredDimension(finalInsets.left + popupWidth + finalInsets.right, finalInsets.top + popupHeight + finalInsets.bottom);
        // This recovers popupWidth and popupHeight, the space the path is drawn in.
        int measuredWidth = (getMeasuredWidth() - finalInsets.left) - finalInsets.right;
        int measuredHeight = (getMeasuredHeight() - finalInsets.top) - finalInsets.bottom;
        boolean isRtl = anchorView.getLayoutDirection() == 1;
        // The path is rebuilt only here, so setters that only invalidate change the drawn shape
        // after the next measure.
        arrowPath.reset();
        float startX;
        float startY;
        float firstLineX;
        float firstLineY;
        float arrowStartX;
        float arrowStartY;
        float control1X;
        float control1Y;
        float control2X;
        float control2Y;
        float tipX;
        float tipY;
        float control3X;
        float control3Y;
        float control4X;
        float control4Y;
        float arrowEndX;
        float arrowEndY;
        float secondLineX;
        float secondLineY;
        float thirdLineX;
        float thirdLineY;
        float startAngle;
        int gravity = layoutGravity;
        if (gravity == 48) {
            // Arrow on the bottom edge, pointing down.
            int bodyBottom = measuredHeight - arrowHeight;
            // The bubble is traced counterclockwise from the end of the top-left corner: down the
            // left side, along the bottom to the arrow, then up the right side.
            startX = cornerRadius;
            startY = 0.0f;
            setCornerRect(0.0f, 0.0f, cornerArcRect1);
            firstLineX = 0.0f;
            firstLineY = bodyBottom - cornerRadius;
            setCornerRect(0.0f, bodyBottom - cornerRadius * 2, cornerArcRect2);
            // For example, measuredWidth 200, arrowWidth 20 and offset -50 put the arrow base at
            // 40..60 with the tip at 50.
            arrowStartX = (measuredWidth - arrowWidth) / 2.0f + arrowOffset.x;
            arrowStartY = bodyBottom + arrowOffset.y;
            // Control points stay on the base line and near the tip, so each side of the arrow
            // curves instead of forming a sharp triangle.
            control1X = arrowStartX + arrowCurveOffset;
            control1Y = arrowStartY;
            tipX = measuredWidth / 2.0f + arrowOffset.x;
            tipY = measuredHeight + arrowOffset.y;
            control2X = tipX - arrowCurveSpread;
            control2Y = tipY;
            control3X = tipX + arrowCurveSpread;
            control3Y = tipY;
            arrowEndX = (arrowWidth + measuredWidth) / 2.0f + arrowOffset.x;
            arrowEndY = arrowStartY;
            control4X = arrowEndX - arrowCurveOffset;
            control4Y = arrowStartY;
            secondLineX = measuredWidth - cornerRadius;
            secondLineY = bodyBottom;
            setCornerRect(measuredWidth - cornerRadius * 2, bodyBottom - cornerRadius * 2, cornerArcRect3);
            thirdLineX = measuredWidth;
            thirdLineY = cornerRadius;
            setCornerRect(measuredWidth - cornerRadius * 2, 0.0f, cornerArcRect4);
            // An angle of 270 is the top of the first arc. Each later corner starts 90 degrees
            // lower, and every arc sweeps -90.
            startAngle = 270.0f;
        } else if (gravity == 80) {
            // Arrow on the top edge, pointing up.
            startX = measuredWidth - cornerRadius;
            // Mirror of the TOP case, starting at the bottom-right corner with the arrow base at y
            // = arrowHeight.
            startY = measuredHeight;
            setCornerRect(measuredWidth - cornerRadius * 2, measuredHeight - cornerRadius * 2, cornerArcRect1);
            firstLineX = measuredWidth;
            firstLineY = arrowHeight + cornerRadius;
            setCornerRect(measuredWidth - cornerRadius * 2, arrowHeight, cornerArcRect2);
            arrowStartX = (measuredWidth + arrowWidth) / 2.0f + arrowOffset.x;
            arrowStartY = arrowHeight + arrowOffset.y;
            control1X = arrowStartX - arrowCurveOffset;
            control1Y = arrowStartY;
            tipX = measuredWidth / 2.0f + arrowOffset.x;
            tipY = arrowOffset.y;
            control2X = tipX + arrowCurveSpread;
            control2Y = tipY;
            control3X = tipX - arrowCurveSpread;
            control3Y = tipY;
            arrowEndX = (measuredWidth - arrowWidth) / 2.0f + arrowOffset.x;
            arrowEndY = arrowStartY;
            control4X = arrowEndX + arrowCurveOffset;
            control4Y = arrowStartY;
            secondLineX = cornerRadius;
            secondLineY = arrowHeight;
            setCornerRect(0.0f, arrowHeight, cornerArcRect3);
            thirdLineX = 0.0f;
            thirdLineY = measuredHeight - cornerRadius;
            setCornerRect(0.0f, measuredHeight - cornerRadius * 2, cornerArcRect4);
            startAngle = 90.0f;
        } else if (gravity == 8388611 ? !isRtl : gravity == 8388613 && isRtl) {
            // Arrow on the right edge, pointing right.
            int bodyRight = measuredWidth - arrowHeight;
            // Reached for START in LTR or END in RTL. The popup is left of the anchor, so the
            // arrow points right from x = bodyRight.
            startX = 0.0f;
            startY = measuredHeight - cornerRadius;
            setCornerRect(0.0f, measuredHeight - cornerRadius * 2, cornerArcRect1);
            firstLineX = bodyRight - cornerRadius;
            firstLineY = measuredHeight;
            setCornerRect(bodyRight - cornerRadius * 2, measuredHeight - cornerRadius * 2, cornerArcRect2);
            arrowStartX = bodyRight + arrowOffset.x;
            arrowStartY = (measuredHeight + arrowWidth) / 2.0f + arrowOffset.y;
            control1X = arrowStartX;
            control1Y = arrowStartY - arrowCurveOffset;
            tipX = measuredWidth + arrowOffset.x;
            tipY = measuredHeight / 2.0f + arrowOffset.y;
            control2X = tipX;
            control2Y = tipY + arrowCurveSpread;
            control3X = tipX;
            control3Y = tipY - arrowCurveSpread;
            arrowEndX = arrowStartX;
            arrowEndY = (measuredHeight - arrowWidth) / 2.0f + arrowOffset.y;
            control4X = arrowStartX;
            control4Y = arrowEndY + arrowCurveOffset;
            secondLineX = bodyRight;
            secondLineY = cornerRadius;
            setCornerRect(bodyRight - cornerRadius * 2, 0.0f, cornerArcRect3);
            thirdLineX = cornerRadius;
            thirdLineY = 0.0f;
            setCornerRect(0.0f, 0.0f, cornerArcRect4);
            startAngle = 180.0f;
        } else {
            // Arrow on the left edge, pointing left.
            startX = measuredWidth;
            // All remaining cases, such as START in RTL or END in LTR. The arrow points left from
            // x = arrowHeight, and the tip starts at x = 0 plus the offset.
            startY = cornerRadius;
            setCornerRect(measuredWidth - cornerRadius * 2, 0.0f, cornerArcRect1);
            firstLineX = cornerRadius + arrowHeight;
            firstLineY = 0.0f;
            setCornerRect(arrowHeight, 0.0f, cornerArcRect2);
            arrowStartX = arrowHeight + arrowOffset.x;
            arrowStartY = (measuredHeight - arrowWidth) / 2.0f + arrowOffset.y;
            control1X = arrowStartX;
            control1Y = arrowStartY + arrowCurveOffset;
            tipX = arrowOffset.x + 0.0f;
            tipY = measuredHeight / 2.0f + arrowOffset.y;
            control2X = tipX;
            control2Y = tipY - arrowCurveSpread;
            control3X = tipX;
            control3Y = arrowCurveSpread + tipY;
            arrowEndX = arrowStartX;
            arrowEndY = arrowOffset.y + (arrowWidth + measuredHeight) / 2.0f;
            control4X = arrowStartX;
            control4Y = arrowEndY - arrowCurveOffset;
            secondLineX = arrowHeight;
            secondLineY = measuredHeight - cornerRadius;
            setCornerRect(arrowHeight, measuredHeight - cornerRadius * 2, cornerArcRect3);
            thirdLineX = measuredWidth - cornerRadius;
            thirdLineY = measuredHeight;
            setCornerRect(measuredWidth - cornerRadius * 2, measuredHeight - cornerRadius * 2, cornerArcRect4);
            startAngle = 0.0f;
        }
        // Each arcTo follows a straight segment from the previous point. Each of the four branches
        // sets up the same sequence of corners, edges and arrow curves.
        arrowPath.moveTo(startX, startY);
        arrowPath.arcTo(cornerArcRect1, startAngle, -90.0f);
        arrowPath.lineTo(firstLineX, firstLineY);
        arrowPath.arcTo(cornerArcRect2, startAngle - 90.0f, -90.0f);
        arrowPath.lineTo(arrowStartX, arrowStartY);
        arrowPath.cubicTo(control1X, control1Y, control2X, control2Y, tipX, tipY);
        arrowPath.cubicTo(control3X, control3Y, control4X, control4Y, arrowEndX, arrowEndY);
        arrowPath.lineTo(secondLineX, secondLineY);
        arrowPath.arcTo(cornerArcRect3, startAngle - 180.0f, -90.0f);
        arrowPath.lineTo(thirdLineX, thirdLineY);
        arrowPath.arcTo(cornerArcRect4, startAngle - 270.0f, -90.0f);
        arrowPath.close();
        // Adds the margins to turn the tip from path coordinates into view coordinates, so scaling
        // grows out of the arrow tip.
        arrowMiddlePoint.x = finalInsets.left + tipX;
        arrowMiddlePoint.y = finalInsets.top + tipY;
        setPivotX(arrowMiddlePoint.x);
        setPivotY(arrowMiddlePoint.y);
    }

    /**
     * None of the placement setters request a layout. Values must be set before the next measure,
     * or a remeasure must be triggered.
     */
    public void setAnchorBounds(Rect rect) {
        this.anchorBounds = rect;
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void setBackgroundOverlay(View view) {
        // The old overlay is recorded with recordViewRemovedPoint and then detached before the new
        // one replaces it.
        if (backgroundOverlay != null) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, backgroundOverlay);
            removeView(backgroundOverlay);
        }
        this.backgroundOverlay = view;
        if (backgroundOverlay != null) {
            // Index 0 keeps the overlay behind the content view.
            addView(backgroundOverlay, 0);
        }
    }

    public void setBottomPadding(int padding) {
        this.bottomPadding = padding;
        requestLayout();
    }

    public void setClipContent(boolean clip) {
        this.clipContent = clip;
        if (clip) {
            // The flag 1 is ANTI_ALIAS_FLAG. DST_OUT with opaque white erases the destination
            // fully wherever the inverse path is filled.
            this.clipPaint = new Paint(1);
            this.clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            this.clipPaint.setStyle(Paint.Style.FILL);
            this.clipPaint.setColor(-1);
        }
        // Turning clipping off keeps the old clipPaint, which draw and onDraw no longer use.
        invalidate();
    }

    public void setContentView(View view) {
        if (contentView != null) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, contentView);
            removeView(contentView);
        }
        this.contentView = view;
        if (contentView != null) {
            // Appended with MATCH_PARENT width and WRAP_CONTENT height. That width is what brings
            // the minWidth remeasure in onMeasure into play.
            addView(contentView, -1, -2);
        }
    }

    /**
     * Only redraws, so arrowPath keeps the old radius until the next measure.
     */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public void setLayoutGravity(int gravity) {
        // Does not request a layout, although onMeasure and onLayout both branch on this value.
        this.layoutGravity = gravity;
    }

    public void setLeftPadding(int padding) {
        this.leftPadding = padding;
        requestLayout();
    }

    public void setMaxWidth(int width) {
        this.maxWidth = width;
        requestLayout();
    }

    public void setMinWidth(int width) {
        this.minWidth = width;
        requestLayout();
    }

    public void setRightPadding(int padding) {
        this.rightPadding = padding;
        requestLayout();
    }

    public void setShadowColor(int color) {
        // shadowPaint exists only when shadowRadius is positive. Otherwise this call only redraws.
        if (shadowPaint != null) {
            shadowPaint.setColor(color);
        }
        invalidate();
    }

    public void setSuggestedInsets(Rect rect) {
        this.suggestedInsets = rect;
    }

    public void setTooltipBackgroundColor(int color) {
        // Used in both modes of onDraw: filling the path, or the whole canvas when clipping.
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setTopPadding(int padding) {
        this.topPadding = padding;
        requestLayout();
    }

    public void setWindowVisibleRect(Rect rect) {
        this.windowVisibleRect = rect;
    }

    public ArrowPopoverLayout(Context context) {
        super(context);
        this.backgroundPaint = new Paint(1);
        // The fill colour starts as the theme colour resolved from R.attr.fn1.
        this.backgroundPaint.setColor(ThemeAttributeResolver.resolveColor(R.attr.fn1, getContext()));
        // ViewGroups skip onDraw by default, so this is needed for the bubble fill to be painted.
        setWillNotDraw(false);
        this.arrowPath = new Path();
        // Arrow and corner sizes are whole pixels, while the curve control distances keep
        // fractional values.
        this.cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.axw);
        this.arrowWidth = getContext().getResources().getDimensionPixelSize(R.dimen.axv);
        this.arrowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.axt);
        this.arrowCurveOffset = getContext().getResources().getDimension(R.dimen.axs);
        this.arrowCurveSpread = getContext().getResources().getDimension(R.dimen.axu);
        this.shadowOffset = getContext().getResources().getDimensionPixelSize(R.dimen.ay6);
        this.shadowRadius = getContext().getResources().getDimensionPixelSize(R.dimen.ay5);
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.ay1);
        // The same minimum margin on all four sides.
        this.minInsets.set(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        Rect rect = new Rect();
        // The shadow reaches shadowRadius on each side, shifted down by shadowOffset. For example,
        // radius 12 and offset 4 give (12, 8, 12, 16).
        rect.left = this.shadowRadius;
        rect.top = this.shadowRadius - this.shadowOffset;
        rect.right = this.shadowRadius;
        rect.bottom = this.shadowRadius + this.shadowOffset;
        // Each side takes the larger of the shadow reach and the minimum margin.
        this.maxInsets.left = Math.max(rect.left, this.minInsets.left);
        this.maxInsets.top = Math.max(rect.top, this.minInsets.top);
        this.maxInsets.right = Math.max(rect.right, this.minInsets.right);
        this.maxInsets.bottom = Math.max(rect.bottom, this.minInsets.bottom);
        // With no radius there is no shadowPaint, and draw skips the shadow pass.
        if (this.shadowRadius > 0) {
            this.shadowPaint = new Paint(1);
            this.shadowPaint.setColor(-16777216);
            TypedValue typedValue = new TypedValue();
            getContext().getResources().getValue(R.dimen.ay4, typedValue, true);
            // Converts the resource's 0..1 float into an alpha. For example, 0.25 gives 63.
            this.shadowPaint.setAlpha((int) (typedValue.getFloat() * 255.0f));
            this.shadowPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
        // 1 is View.LAYER_TYPE_SOFTWARE, so the blurred shadow and the DST_OUT clip are drawn in a
        // software layer.
        setLayerType(1, null);
    }
}
