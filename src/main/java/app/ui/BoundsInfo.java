/*
 * Pairs a view's local bounds with the scaling mode its image hierarchy uses.
 */
package app.ui;

import android.graphics.Rect;

public final class BoundsInfo {
    public final Rect bounds;
    public final ScalingMode scaleType;

    public BoundsInfo(Rect rect, ScalingMode scaleType2) {
        this.bounds = rect;
        this.scaleType = scaleType2;
    }
}
