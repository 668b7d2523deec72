/*
 * Gives a player the video container of a TTPlusCardView. Params are a new empty map on each call,
 * the surface and its listener are null, and detach and release do nothing.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class CardPlayViewHost implements PlayerViewProvider {
    public final TTPlusCardView cardView;

    public CardPlayViewHost(TTPlusCardView tTPlusCardView) {
        this.cardView = tTPlusCardView;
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
        // This is read on each call, not stored in the constructor, because TTPlusCardView creates
        // this host before it assigns playerContainer.
        return this.cardView.playerContainer;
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
    public final boolean isSurfaceReusable() {
        return true;
    }

    @Override
    public final void onPlayerRelease() {
    }
}
