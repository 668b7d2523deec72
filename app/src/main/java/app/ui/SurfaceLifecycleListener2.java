/*
 * Listener for a surface becoming ready, changing size (two ints plus the Surface) and being
 * destroyed, plus start and stop notifications.
 */
package app.ui;

import android.view.Surface;

public interface SurfaceLifecycleListener2 {
    void onStart9();

    void onStop10();

    void onSurfaceChanged(int i, int i2, Surface surface);

    void onSurfaceDestroyed();

    void onSurfaceReady(Surface surface);
}
