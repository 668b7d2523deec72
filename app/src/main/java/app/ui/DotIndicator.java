/*
 * Draws a row of filled circles, one per page, and gives the circle at the current position its
 * own radius and color. BaseIndicator.onMeasure calls computeContentWidth and
 * computeContentHeight. onDraw uses those cached sizes and the gravity bits to find the first
 * circle's left edge and the row's vertical center, then steps right by spacing plus diameter for
 * each circle. The radius setters update the matching integer diameter but do not request layout,
 * so new sizes appear only after the next measure pass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class DotIndicator extends BaseIndicator {
    public float pointSpacing = DpConverter2.toPxFloat(6.0f);
    public float pointRadius;
    public float selectedPointRadius;
    public int pointColor = R.attr.za;
    public int selectedPointColor = R.attr.z_;
    public int pointDiameter;
    public int selectedPointDiameter;

    public final void setSelectedPointColor(int color) {
        this.selectedPointColor = color;
    }

    public final void setSelectedPointRadius(float radius) {
        this.selectedPointRadius = radius;
        this.selectedPointDiameter = (int) (radius * 2.0f);
    }

    public final void setPointRadius(float radius) {
        this.pointRadius = radius;
        this.pointDiameter = (int) (radius * 2.0f);
    }

    /**
     * The width is the selected diameter, plus the other diameters, plus the gaps between circles.
     * For 4 pages with both diameters 18 and spacing 18, this gives 18 + 54 + 54 = 126.
     */
    @Override
    public final int computeContentWidth() {
        return (this.selectedPointDiameter + (this.pointDiameter * (getTotalCount() - 1))) + ((int) ((getTotalCount() - 1) * this.pointSpacing)) + (0 * getTotalCount());
    }

    @Override
    public final int computeContentHeight() {
        return Math.max(this.selectedPointDiameter, this.pointDiameter);
    }

    public final void setPointSpacing(float spacing) {
        this.pointSpacing = spacing;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int left;
        int top;
        super.onDraw(canvas);
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int width = getWidth();
        int contentWidth = getContentWidth();
        int height = getHeight();
        int contentHeight = getContentHeight();
        // Horizontal placement tests bits 3, then 5, then 1, and falls back to the left padding
        // when none match. The default gravity 17 carries bit 1, so the row is centered.
        if (hasGravity(3)) {
            left = paddingLeft;
        } else if (hasGravity(5)) {
            left = (paddingLeft + width) - contentWidth;
        } else {
            if (hasGravity(1)) {
                left = (((width - contentWidth) >>> 1) - getPaddingRight()) + paddingLeft;
            } else {
                left = paddingLeft;
            }
        }
        // top is the y coordinate of the circles' centers rather than a top edge, which is why
        // half the content height is added or subtracted.
        if (hasGravity(48)) {
            top = (contentHeight >>> 1) + paddingTop;
        } else if (hasGravity(80)) {
            top = (height - (contentHeight >>> 1)) - getPaddingBottom();
        } else {
            if (hasGravity(16)) {
                top = ((height >>> 1) - getPaddingBottom()) + paddingTop;
            } else {
                top = (contentHeight >>> 1) + paddingTop;
            }
        }
        Paint paint = getPaint();
        int curPosition = getCurPosition();
        int totalCount = getTotalCount();
        int i = 0;
        while (i < totalCount) {
            float radius;
            int diameter;
            if (i == curPosition) {
                radius = this.selectedPointRadius;
                diameter = this.selectedPointDiameter;
                if (paint != null) {
                    int color = this.selectedPointColor;
                    // The stored color value goes first to ThemeAttrResolver2.resolveColorOrNull.
                    // When that returns null, ColorResolver2.resolveColor resolves the same value
                    // instead, and this lookup repeats on every draw.
                    Integer resolvedColor = ThemeAttrResolver2.resolveColorOrNull(color, getContext());
                    paint.setColor(resolvedColor != null ? resolvedColor.intValue() : ColorResolver2.resolveColor(getContext(), color));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(((float) left) + radius, (float) top, radius, paint);
                }
            } else {
                radius = this.pointRadius;
                diameter = this.pointDiameter;
                if (paint != null) {
                    int color = this.pointColor;
                    Integer resolvedColor = ThemeAttrResolver2.resolveColorOrNull(color, getContext());
                    paint.setColor(resolvedColor != null ? resolvedColor.intValue() : ColorResolver2.resolveColor(getContext(), color));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(((float) left) + radius, (float) top, radius, paint);
                }
            }
            // Advances by the diameter of the circle just drawn plus the spacing, truncated to an
            // int, which matches the spacing term in computeContentWidth.
            left += (int) (this.pointSpacing + ((float) diameter));
            i++;
        }
    }

    public final void setPointColor(int color) {
        this.pointColor = color;
    }

    public DotIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The default radius is three times the density scale, rounded to the nearest int, so it
        // is 9 px at 480 dpi, with a diameter of 18. The selected circle starts at the same size.
        this.pointRadius = (float) ((int) ((getDensityDpi() * 3.0f) + 0.5f));
        this.pointDiameter = 2 * ((int) this.pointRadius);
        this.selectedPointRadius = this.pointRadius;
        this.selectedPointDiameter = (int) (this.selectedPointRadius * 2.0f);
    }
}
