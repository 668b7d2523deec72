/*
 * Player view provider that supplies only its container. It has no custom surface and no surface
 * listener, returns empty params, and its prepare and release callbacks do nothing.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class FramelessPlayerHost implements PlayerViewProvider {
    public final FrameLayout playViewContainer;

    public FramelessPlayerHost(FrameLayout playViewContainer) {
        this.playViewContainer = playViewContainer;
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        return this.playViewContainer;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public HashMap getParams() {
        // Returns a new empty map on every call, so a caller's changes never affect later calls.
        return new HashMap();
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean isSettingEnabled() {
        // Enabled only when the setting is exactly 1; any other value disables it.
        return ((Number) PlayerSurfaceSetting.lazyValue.getValue()).intValue() == 1;
    }
}
