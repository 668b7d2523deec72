/*
 * Texture listener that links a TextureView to the owning OnThisDayVideoScene's player. On each
 * availability it stores the surface size and lays out the video view against the video size. On
 * the first availability only, it also wraps the texture in a Surface, gives it to the player and
 * starts playback if the scene is visible.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final OnThisDayVideoScene owner;

    public PreviewSurfaceListener(OnThisDayVideoScene onThisDayVideoScene) {
        this.owner = onThisDayVideoScene;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.surfaceWidth = i;
        this.owner.surfaceHeight = i2;
        this.owner.layoutVideoView(i, i2, this.owner.videoWidth, this.owner.videoHeight);
        // videoSurface acts as a once-only guard: later availability calls only redo the layout
        // and attach no new Surface.
        if (this.owner.videoSurface == null) {
            Surface surface = new Surface(surfaceTexture);
            PlayerController playerController = this.owner.playerController;
            LogUtils.info(OnThisDayPlayerLog.TAG, playerController.player + " setSurface");
            playerController.player.setSurface(surface);
            if (this.owner.isVisible()) {
                this.owner.playerController.play();
            }
            this.owner.videoSurface = surface;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
