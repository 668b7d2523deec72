/*
 * Holds a cover image's path, its width and height, and a bounding Rect, all set once in the
 * constructor.
 */
package app.ui;

import android.graphics.Rect;

public final class CoverResult {
    public final String path;
    public final int width;
    public final int height;
    public final Rect bounds;

    public CoverResult(String path, int width, int height, Rect bounds) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
    }
}
