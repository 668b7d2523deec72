/*
 * Supplies the player with its view. The container is the overlay component's root view, and the
 * surface is always reported ready. No surface or custom surface listener is given, and each call
 * returns a new empty params map.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerViewHost implements PlayerViewProvider {

    public final TouchOverlayComponent component;

    public PlayerViewHost(TouchOverlayComponent component) {
        this.component = component;
    }

    @Override
    public boolean isSurfaceReady() {
        return true;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public HashMap getParams() {
        return new HashMap();
    }

    @Override
    public SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        // The root view has to be a FrameLayout, or this cast throws ClassCastException.
        return (FrameLayout) (component.getRootView());
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void onSurfaceDestroyed() {

    }
}
