/*
 * Pairs a RectF with a float array of points, both stored as given.
 */
package app.ui;

import android.graphics.RectF;

public final class RectWithPoints {

    public final float[] points;
    public final RectF rect;

    public RectWithPoints(RectF rect, float[] points) {
        this.points = points;
        this.rect = rect;
    }
}
