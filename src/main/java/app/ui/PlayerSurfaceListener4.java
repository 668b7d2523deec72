/*
 * Connects a TextureView's surface texture to the player's video engine: when the texture becomes
 * available it wraps it in a Surface, gives that to the engine, then updates the cover icon and
 * messages the main handler.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.ttvideoengine.TTVideoEngine;

public final class PlayerSurfaceListener4 implements TextureView.SurfaceTextureListener {

    public final TakoVideoPlayerView player;

    public PlayerSurfaceListener4(TakoVideoPlayerView player) {
        this.player = player;
    }

    @Override public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        TakoVideoPlayerView player = this.player;


        // The Surface is built only once and reused if the texture becomes available again.
        if (player.surface == null) {
            player.surface = new Surface(surface);
        }

        TTVideoEngine engine = player.engine;
        // With no engine yet, the Surface is still stored on the player, but nothing else happens.
        if (engine != null) {
            engine.setSurface(player.surface);
            TuxIconView coverIcon = player.coverIcon;
            if (coverIcon != null) {
                ViewUtils5.setViewVisibility(coverIcon, 8);
            }
            ViewUtils5.sendMessage(player.mainHandler, 1);
        }
    }

    @Override public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}
    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after this call.
     */
    @Override public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }
    @Override public final void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
