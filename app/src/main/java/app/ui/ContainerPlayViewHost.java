/*
 * Hands a player a FrameLayout given by the caller to render into. Every other hook is a no-op or
 * returns an empty map or null.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class ContainerPlayViewHost implements PlayerViewProvider {
    public final FrameLayout container;

    public ContainerPlayViewHost(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public final HashMap<String, Object> getParams() {
        return new HashMap<>();
    }

    @Override
    public final void onViewDetached() {
    }

    @Override
    public final FrameLayout getPlayViewContainer() {
        return this.container;
    }

    @Override
    public final Surface getSurface() {
        return null;
    }

    @Override
    public final SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public final void onPlayerRelease() {
    }

    @Override
    public final boolean isSurfaceReusable() {
        // This host never holds a Surface itself, since getSurface returns null, yet it reports
        // the surface as reusable.
        return true;
    }
}
