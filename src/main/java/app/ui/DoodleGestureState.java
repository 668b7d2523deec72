/*
 * Mutable touch state for DoodlingOverlay: the path being drawn, the display-scaled touch slop,
 * the listeners, an enabled flag (false until set, which sends touches to default View handling),
 * and the down point and bounding box of the current stroke.
 */
package app.ui;

import android.graphics.Path;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class DoodleGestureState {
    public final DoodlingOverlay overlay;
    public final Path path;
    public final int touchSlop;
    public final List<DoodleListener> listeners;

    public boolean enabled;

    public boolean drawing;
    public float downX;
    public float downY;
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    public DoodleGestureState(DoodlingOverlay overlay) {
        this.overlay = overlay;
        this.path = new Path();
        this.touchSlop = ViewConfiguration.get(overlay.getContext()).getScaledTouchSlop();
        this.listeners = new ArrayList<DoodleListener>();
    }
}
