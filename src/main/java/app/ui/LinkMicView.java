/*
 * Abstract base for a link-mic view binding. It holds its SparkView only weakly, and its timestamp
 * and named rectangles are fixed at construction; subclasses define attach and release.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

public abstract class LinkMicView {
    /**
     * layoutParams and cachedTile stay null until a caller assigns them.
     */
    public AudienceLayoutParams layoutParams;
    public Pair<Rect, Bitmap> cachedTile;
    public final Map<String, Rect> rects;
    /**
     * viewRef.get() returns null once the view has been collected, so every read must check it.
     */
    public final WeakReference<SparkView> viewRef;
    public final long timestampMs;

    public abstract void attach(SparkView linkMicView);

    public abstract void release();

    public LinkMicView(SparkView linkMicView, long timestampMs, Map<String, Rect> rects) {
        this.timestampMs = timestampMs;
        this.rects = rects;
        this.viewRef = new WeakReference<>(linkMicView);
    }
}
