/*
 * Surface callbacks that keep a PoiVideoPlayerHolder in step with its rendering surface. They
 * share the holder's isPlaying, isBuffering, isReleased and isPrepared flags, re-prepare the view
 * when a surface comes back, and tear the player down when the surface goes away.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

public final class PoiTopVideoPlayerStateListener implements SurfaceTextureCallback {
    public final PoiVideoPlayerHolder owner;

    public PoiTopVideoPlayerStateListener(PoiVideoPlayerHolder poiVideoPlayerHolder) {
        this.owner = poiVideoPlayerHolder;
    }

    /**
     * Width and height are ignored. The view is re-prepared only when the holder is prepared, has
     * a video and is marked released; otherwise only isPlaying is cleared.
     */
    @Override
    public final void onSurfaceAvailable(int w, int h) {
        PoiVideoPlayerHolder poiVideoPlayerHolder = this.owner;
        poiVideoPlayerHolder.isPlaying = false;
        // Because onSurfaceDestroyed clears isPrepared and isReleased, this branch needs the
        // holder to set them again before a new surface arrives.
        if (poiVideoPlayerHolder.isPrepared && poiVideoPlayerHolder.video != null && poiVideoPlayerHolder.isReleased) {
            poiVideoPlayerHolder.prepareView();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    @Override
    public final void onSurfaceSizeChanged(int w, int h) {
    }

    /**
     * All four flags are cleared before the player is touched, so they read as idle even if the
     * component is null.
     */
    @Override
    public final void onSurfaceDestroyed() {
        PoiVideoPlayerHolder poiVideoPlayerHolder = this.owner;
        poiVideoPlayerHolder.isPlaying = false;
        poiVideoPlayerHolder.isBuffering = false;
        poiVideoPlayerHolder.isReleased = false;
        poiVideoPlayerHolder.isPrepared = false;
        // The field is read again before each step and each call is skipped when it is null.
        // Playback is stopped before release, and the listener is removed last.
        VideoViewComponent videoViewComponent = poiVideoPlayerHolder.videoViewComponent;
        if (videoViewComponent != null) {
            videoViewComponent.stopPlay();
        }
        VideoViewComponent videoViewComponent2 = poiVideoPlayerHolder.videoViewComponent;
        if (videoViewComponent2 != null) {
            videoViewComponent2.release();
        }
        VideoViewComponent videoViewComponent3 = poiVideoPlayerHolder.videoViewComponent;
        if (videoViewComponent3 != null) {
            videoViewComponent3.removePlayerListener(poiVideoPlayerHolder.playerListener);
        }
    }
}
