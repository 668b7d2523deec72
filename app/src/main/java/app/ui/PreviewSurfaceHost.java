/*
 * Interface over a preview SurfaceView, its container view and its attach, detach and release
 * lifecycle.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.ViewGroup;

public interface PreviewSurfaceHost {
    void attach();

    void detach();

    ViewGroup getContainerView();

    SurfaceView getSurfaceView();

    void release();
}
