package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Hosts a player's view: the container that the player's view goes into, the surface to render
 * on (null: the player makes its own), and the parameters it plays with. The player tells the host
 * when it shows, hides, detaches and releases; a host that needs none of these keeps the defaults.
 */
public interface PlayerViewProvider {
    FrameLayout getPlayViewContainer();

    Surface getSurface();

    SurfaceTextureCallback getCustomSurfaceLifecycleListener();

    HashMap<String, Object> getParams();

    default boolean canRenderSurface() {
        return true;
    }

    default boolean isSurfaceReusable() {
        return false;
    }

    default void onPlayerShown() {
    }

    default void onPlayerHidden() {
    }

    default void onViewDetached() {
    }

    default void onPlayerRelease() {
    }
}
