/*
 * Bridges SurfaceTexture frame callbacks to a SurfaceTextureHelper: each new frame marks a texture
 * as pending on the helper and then asks it to try delivering, passing false.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.ss.pusher.core.buffer.SurfaceTextureHelper;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTextureHelper helper;

    public FrameAvailableListener(SurfaceTextureHelper helper) {
        this.helper = helper;
    }

    @Override public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Set before the delivery attempt so that the attempt runs with the pending flag already
        // true.
        helper.hasPendingTexture = true;
        helper.tryDeliverTextureFrame(false);
    }
}
