/*
 * View provider that exposes a given FrameLayout as the play container but supplies no surface,
 * while still reporting the surface as ready.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class NullSurfaceHost implements PlayerViewProvider {
    public final FrameLayout container;
    public NullSurfaceHost(FrameLayout container) { this.container = container; }
    @Override public FrameLayout getPlayViewContainer() { return container; }
    @Override public Surface getSurface() { return null; }
    @Override public boolean isSurfaceReady() { return true; }
    @Override public void onHostAttached() { }
    @Override public void onHostDetached() { }
    /**
     * A fresh empty map is built on each call, so changes made to a returned map are not kept.
     */
    @Override public HashMap getParams() { return new HashMap<>(); }
    @Override public CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() { return null; }
}
