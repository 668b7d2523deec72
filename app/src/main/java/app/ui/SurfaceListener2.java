/*
 * Callback contract for a Surface being created, resized with new dimensions, and destroyed.
 */
package app.ui;

import android.view.Surface;

public interface SurfaceListener2 {
    void onSurfaceChanged(int width, int height, Surface surface);

    void onSurfaceCreated(Surface surface);

    void onSurfaceDestroyed();
}
