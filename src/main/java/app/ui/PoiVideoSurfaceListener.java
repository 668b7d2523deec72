/*
 * Starts the cell's playback once its rendering surface becomes available; size changes, texture
 * updates and destruction are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiVideoListItemVideoCell;

public final class PoiVideoSurfaceListener implements SurfaceTextureCallback {
    public final PoiVideoListItemVideoCell cell;

    public PoiVideoSurfaceListener(PoiVideoListItemVideoCell surfaceTextureCallback) {
        this.cell = surfaceTextureCallback;
    }

    @Override
    public void onSurfaceAvailable(int i, int i2) {
        // Surface dimensions are ignored; without a current video nothing starts, so a surface
        // that appears before a video is assigned doesn't trigger playback.
        if (this.cell.currentVideo != null) {
            this.cell.startPlayback();
        }
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onSurfaceDestroyed() {
    }
}
