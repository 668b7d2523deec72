/*
 * An anchor snapper for dragging one edge while keeping the shape given by newHeight. The dragged
 * edge follows the point, then left and right widen or narrow equally about their centre so that
 * width equals height times newHeight. Each horizontal side beyond the margin is pulled back to
 * the boundary only if the resulting rectangle would still fit.
 */
package app.ui;

import android.graphics.RectF;

public final class EdgeAnchor extends AnchorSnapper {
    public final AnchorEdge edge;

    @Override
    public final void updateCropWindow(float x, float y, float newHeight, RectF boundary, float margin) {
        this.edge.adjustCoordinate(x, y, boundary, margin, newHeight);
        float left = AnchorEdge.LEFT.getCoordinate();
        float right = AnchorEdge.RIGHT.getCoordinate();
        // This is half the gap between height times newHeight and the current width. For example,
        // height 100, newHeight 1.5 and width 120 give (150 - 120) / 2 = 15, so left moves out by
        // 15 and right moves out by 15.
        float expansionDelta = (AnchorEdge.getHeight() * newHeight - AnchorEdge.getWidth()) / 2.0f;
        AnchorEdge.LEFT.setCoordinate(left - expansionDelta);
        AnchorEdge.RIGHT.setCoordinate(right + expansionDelta);
        // When left lies outside the margin and isNewRectangleOutOfBounds reports a fit, right is
        // moved by the negated snap value and the dragged edge is recomputed from newHeight.
        if (AnchorEdge.LEFT.isOutsideMargin(boundary, margin) && !this.edge.isNewRectangleOutOfBounds(AnchorEdge.LEFT, boundary, newHeight)) {
            AnchorEdge.RIGHT.offset(-AnchorEdge.LEFT.snapToRect(boundary));
            this.edge.adjustCoordinate(newHeight);
        }
        // Right is checked after left, so both sides can be corrected in one call.
        if (AnchorEdge.RIGHT.isOutsideMargin(boundary, margin) && !this.edge.isNewRectangleOutOfBounds(AnchorEdge.RIGHT, boundary, newHeight)) {
            AnchorEdge.LEFT.offset(-AnchorEdge.RIGHT.snapToRect(boundary));
            this.edge.adjustCoordinate(newHeight);
        }
    }

    public EdgeAnchor(AnchorEdge anchorEdge) {
        super(anchorEdge, null);
        this.edge = anchorEdge;
    }
}
