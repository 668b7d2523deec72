/*
 * An anchor snapper that moves the whole window instead of resizing it. It shifts the four shared
 * AnchorEdge coordinates by the same amount so the window is centred on the touch point, then
 * pulls the window back toward the boundary one side per axis.
 */
package app.ui;

import android.graphics.RectF;

public final class CenterAnchor extends AnchorSnapper {

    @Override
    public final void updateCropWindow(float f, float f2, float f3, RectF rectF, float f4) {
        centerSnap(f, f2, rectF, f4);
    }

    public CenterAnchor() {
        // Passes null for both base arguments, unlike EdgeAnchor, which passes its single edge.
        super(null, null);
    }

    // Moves all four edges so the window is centred on (f, f2), then snaps back inside the bounds.
    @Override
    public final void centerSnap(float f, float f2, RectF rectF, float f3) {
        float coordinate = (AnchorEdge.LEFT.getCoordinate() + AnchorEdge.RIGHT.getCoordinate()) / 2.0f;
        float coordinate2 = (AnchorEdge.TOP.getCoordinate() + AnchorEdge.BOTTOM.getCoordinate()) / 2.0f;
        // This is the delta from the current centre to the target. With left 10 and right 50 the
        // centre is 30, so a touch at x 40 shifts both horizontal edges by 10.
        float f4 = f - coordinate;
        float f5 = f2 - coordinate2;
        AnchorEdge.LEFT.offset(f4);
        AnchorEdge.TOP.offset(f5);
        AnchorEdge.RIGHT.offset(f4);
        AnchorEdge.BOTTOM.offset(f5);
        // Only one side per axis is corrected, and left or top is checked first. The offending
        // edge snaps to the rect, and the value snapToRect returns is applied as an offset to the
        // opposite edge.
        if (AnchorEdge.LEFT.isOutsideMargin(rectF, f3)) {
            AnchorEdge.RIGHT.offset(AnchorEdge.LEFT.snapToRect(rectF));
        } else if (AnchorEdge.RIGHT.isOutsideMargin(rectF, f3)) {
            AnchorEdge.LEFT.offset(AnchorEdge.RIGHT.snapToRect(rectF));
        }
        if (AnchorEdge.TOP.isOutsideMargin(rectF, f3)) {
            AnchorEdge.BOTTOM.offset(AnchorEdge.TOP.snapToRect(rectF));
        } else if (AnchorEdge.BOTTOM.isOutsideMargin(rectF, f3)) {
            AnchorEdge.TOP.offset(AnchorEdge.BOTTOM.snapToRect(rectF));
        }
    }
}
