/*
 * Places a 48 by 41 dp popup above the handle of a SpeedSliderView, centred on x, then defers to
 * the parent popup. updatePosition does nothing more for any other view, while
 * updatePositionForAnchor requires a SpeedSliderView.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class HandleTopPopup extends AnimatedPopup2 {
    public HandleTopPopup(Context context) {
        super(context);
    }

    @Override
    public final void updatePosition(float f, float f2, View view) {
        setWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(48)));
        setHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(41)));
        // For other views the size is still set, but positioning and the parent update are
        // skipped.
        if (!(view instanceof SpeedSliderView)) {
            return;
        }
        cutSameHelper = isLayoutRtl() ? getWidth() / 2 + f : f - getWidth() / 2;
        SpeedSliderView speedSliderView = (SpeedSliderView) view;
        // A negative offset lifts the popup above the handle centre by the handle radius, its own
        // height and 10 dp; with centre y 20, radius 12, height 82 and 10 dp as 20 px, posY is
        // -134.
        posY = -(speedSliderView.getHandleCenterRelativeY()
                + speedSliderView.getHandleRadius()
                + getHeight() + DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)));
        super.updatePosition(f, f2, view);
    }

    @Override
    public final void updatePositionForAnchor(float f, float f2, View view) {
        cutSameHelper = isLayoutRtl() ? getWidth() / 2 + f : f - getWidth() / 2;
        // The view must be a SpeedSliderView here, and the size used is whatever was last set.
        SpeedSliderView speedSliderView = (SpeedSliderView) view;
        posY = -(speedSliderView.getHandleCenterRelativeY()
                + speedSliderView.getHandleRadius()
                + getHeight() + DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)));
        super.updatePositionForAnchor(f, f2, view);
    }
}
