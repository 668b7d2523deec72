/*
 * Pairs a float scale with a list of rectangles; the list reference is stored as passed.
 */
package app.ui;

import android.graphics.Rect;

import java.util.List;

public final class CohostRectInfo {
    public final List<Rect> rects;
    public final float scale;

    public CohostRectInfo(float scale, List<Rect> rects) {
        this.rects = rects;
        this.scale = scale;
    }
}
