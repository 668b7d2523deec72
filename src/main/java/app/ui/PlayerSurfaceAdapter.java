package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Lets the player use the AutoPlayVideoView's container as its view. It supplies no surface, no
 * lifecycle listener and an empty parameter map, asks to keep playing, and does nothing on prepare
 * or release.
 */
public final class PlayerSurfaceAdapter implements PlayerViewProvider {
    public final AutoPlayVideoView player;

    public PlayerSurfaceAdapter(AutoPlayVideoView player) {
        this.player = player;
    }

    @Override
    public void onPrepare() {
    }
    @Override
    public FrameLayout getPlayViewContainer() {
        return player.playContainer;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public HashMap getParams() {
        // A new empty map is returned on each call.
        return new HashMap<>();
    }

    @Override
    public boolean shouldKeepPlaying() {
        return true;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }
}
