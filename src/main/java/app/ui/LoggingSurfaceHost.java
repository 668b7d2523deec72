/*
 * View provider with no container of its own that serves whatever surface a PlayerController
 * currently holds. Before returning it, it builds a note saying whether that surface is null.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class LoggingSurfaceHost implements PlayerViewProvider {
    public final PlayerController controller;
    public LoggingSurfaceHost(PlayerController controller) { this.controller = controller; }
    @Override public FrameLayout getPlayViewContainer() { return null; }
    @Override public Surface getSurface() {
        // The message is built and handed to StringBuilderUtils.release. The return value is still
        // the controller's surface field, unchanged.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("getSurface called, surface is ")
                .append(controller.surface != null ? "not null" : "null"));
        return controller.surface;
    }
    /**
     * Readiness is reported as true even while the controller's surface is null.
     */
    @Override public boolean isSurfaceReady() { return true; }
    @Override public void onHostAttached() { }
    @Override public void onHostDetached() { }
    @Override public HashMap getParams() { return new HashMap<>(); }
    @Override public CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() { return null; }
}
