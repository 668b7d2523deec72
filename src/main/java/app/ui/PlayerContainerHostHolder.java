/*
 * Gives a player the container of a CoverFragment to use as its play view. It supplies no surface
 * and no surface listener, always reports that it can render, returns new empty parameters on each
 * call, and ignores the shown and hidden callbacks.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerContainerHostHolder implements PlayerViewProvider {
    public final CoverFragment owner;

    public PlayerContainerHostHolder(CoverFragment coverFragment) {
        this.owner = coverFragment;
    }

    @Override
    public final SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public final FrameLayout getPlayViewContainer() {
        // The owner's container field is read on each call, so this returns whatever it holds at
        // that moment, including null.
        return this.owner.container;
    }

    @Override
    public final Surface getSurface() {
        return null;
    }

    @Override
    public final boolean canRenderSurface() {
        return true;
    }

    @Override
    public final void onPlayerHidden() {
    }

    @Override
    public final void onPlayerShown() {
    }

    @Override
    public final HashMap getParams() {
        return new HashMap();
    }
}
