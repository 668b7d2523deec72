/*
 * Declares clip-rect queries plus clip start and end setters, each optionally animated.
 */
package app.ui;

import android.graphics.Rect;

/** Clip-rect query component fragment. */
public interface ClipRectProvider extends ComponentMarker {
    Rect getClipRect(boolean safe, float aspectRatio);
    Rect getPreviewRect();
    void setClipStart(long startTime, boolean animate);
    void setClipEnd(long endTime, boolean animate);
}
