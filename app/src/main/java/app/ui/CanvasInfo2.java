/*
 * Immutable value holding a view width, a view height and a canvas ratio, with equality, hashing
 * and text form all built from those three fields.
 */
package app.ui;

public final class CanvasInfo2 {
    public final int viewWidth;
    public final int viewHeight;
    public final float canvasRatio;

    public CanvasInfo2(int viewWidth, int viewHeight, float canvasRatio) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.canvasRatio = canvasRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CanvasInfo2) {
                CanvasInfo2 itemsBean = (CanvasInfo2) obj;
                // All three fields compare with ==, so two ratios match only when they are the
                // same float value.
                if ((this.viewWidth == itemsBean.viewWidth) && this.viewHeight == itemsBean.viewHeight && this.canvasRatio == itemsBean.canvasRatio) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields as (viewWidth*31 + viewHeight)*31 + floatToIntBits(canvasRatio); for 2,
        // 3, 0.0f that is (62+3)*31 + 0 = 2015, and large values wrap silently on int overflow.
        return ((this.viewWidth * 31 + this.viewHeight) * 31) + Float.floatToIntBits(this.canvasRatio);
    }

    @Override
    public final String toString() {
        // Output reads like CanvasInfo(viewWidth=2, viewHeight=3, canvasRatio=0.0).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("CanvasInfo(viewWidth=").append(this.viewWidth).append(", viewHeight=").append(this.viewHeight).append(", canvasRatio=").append(this.canvasRatio).append(')'));
    }
}
