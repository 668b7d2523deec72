/*
 * Gives a player a host view to use as its play container. It supplies no custom surface and no
 * surface lifecycle listener, always reports that it can render a surface, and returns empty
 * parameters. The shown and hidden callbacks do nothing.
 */
package app.ui;

import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerViewHostHolder implements PlayerViewProvider {
    public final View $hostView;

    public PlayerViewHostHolder(View view) {
        this.$hostView = view;
    }

    @Override
    public final SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public final FrameLayout getPlayViewContainer() {
        // The stored view is cast on every call, so a host view that is not a FrameLayout throws
        // ClassCastException here rather than at construction.
        return (FrameLayout) this.$hostView;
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
        // Each call returns a new empty map, so entries a caller adds are never seen by another
        // call.
        return new HashMap();
    }
}
