/*
 * Supplies a player view provider that contributes only the controller's container. It reports no
 * surface, no custom surface listener, a reusable surface and empty parameters, and it ignores
 * pause and release.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class EmptyPlayerCallbacks
extends Object
implements PlayerViewProvider
{

    public EmptyPlayerCallbacks(VideoPlayerController videoPlayerController)
    {
        controller = videoPlayerController;
    }

    public final VideoPlayerController controller;

    @Override
    public final SurfaceTextureCallback getCustomSurfaceLifecycleListener()
    {
        return null;
    }

    @Override
    public final HashMap getParams()
    {
        // A new map is built on every call, so changes a caller makes to it are not kept.
        return new HashMap();
    }

    @Override
    public final FrameLayout getPlayViewContainer()
    {
        // The container is read at call time, so it reflects the controller's current container.
        return controller.container;
    }

    @Override
    public final Surface getSurface()
    {
        return null;
    }

    @Override
    public final boolean isSurfaceReusable()
    {
        return true;
    }

    @Override
    public final void onPlayerPaused() {}

    @Override
    public final void onPlayerReleased() {}
}
