/*
 * Contract for an avatar render view: it exposes its SurfaceView, registers and removes
 * PlayerLifecycleListener instances, resets, and takes a nullable Integer render mode.
 */
package app.ui;

import android.view.SurfaceView;

public interface AvatarRenderView extends ComponentMarker {
    void addLifecycleListener(PlayerLifecycleListener playerLifecycleListener);

    SurfaceView getSurfaceView();

    void removeLifecycleListener(PlayerLifecycleListener playerLifecycleListener);

    void reset();

    void setRenderMode(Integer num);
}
