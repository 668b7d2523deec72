/*
 * Places a fixed 33 by 18 dp tip popup centred horizontally on an x coordinate and above a y
 * coordinate, then defers to the parent popup. A coordinate of -1 leaves that axis's offset
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class FloatingTipPopup extends AnimatedPopup2 {
    public FloatingTipPopup(Context context) {
        super(context);
    }

    @Override
    public final void updatePosition(float f, float f2, View view) {
        // Size is set before the offsets because both offsets read getWidth and getHeight.
        setWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(33)));
        setHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(18)));
        if (f != -1.0f) {
            // In RTL the offset is f plus half the width instead of minus; with a 66 px wide popup
            // and f = 200 it is 167 in LTR and 233 in RTL.
            cutSameHelper = isLayoutRtl() ? getWidth() / 2 + f : f - getWidth() / 2;
        }
        if (f2 != -1.0f) {
            // Puts the popup's bottom two 8 dp gaps, 16 dp in all, above f2.
            posY = (f2 - getHeight()) - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
                    - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        }
        super.updatePosition(f, f2, view);
    }

    @Override
    public final void updatePositionForAnchor(float f, float f2, View view) {
        // This path does not set the size, so it uses whatever size was last set.
        if (f != -1.0f) {
            cutSameHelper = isLayoutRtl() ? getWidth() / 2 + f : f - getWidth() / 2;
        }
        if (f2 != -1.0f) {
            posY = (f2 - getHeight()) - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
                    - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
        }
        super.updatePositionForAnchor(f, f2, view);
    }
}
