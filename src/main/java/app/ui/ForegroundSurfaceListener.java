/*
 * Surface callback for the cell's foreground player view. When a surface becomes available, it
 * matches the foreground view's size to the main player view, makes its TextureView non-opaque,
 * and posts the Surface to the shared PlayerManager2 as a SurfaceEvent. Destruction is only
 * logged, and size changes and texture updates are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

public final class ForegroundSurfaceListener implements SurfaceTextureCallback {
    public final VideoViewCell cell;

    @Override
    public final void onSurfaceDestroyed() {
        if (PlayerLog.enabled) {
            PlayerLog.info("VideoViewCell", "createForeGroundPlayerView onSurfaceDestroyed ");
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public ForegroundSurfaceListener(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }

    @Override
    public final void onSurfaceAvailable(int width, int height) {
        // Size matching runs before the surface check when the foreground view exists and the main
        // player view has a video view, so it can happen even if no Surface is ready yet.
        if (this.cell.currentPlayerView != null && this.cell.playerView.getVideoView() != null) {
            VideoViewCell.matchSize(this.cell.currentPlayerView.getVideoView(), this.cell.playerView.getVideoView());
        }
        // Without a foreground view or its Surface there is nothing to hand to the player manager,
        // so the callback stops after logging.
        if (this.cell.currentPlayerView == null || this.cell.currentPlayerView.getSurface() == null) {
            if (PlayerLog.enabled) {
                PlayerLog.info("VideoViewCell", "createForeGroundPlayerView onSurfaceAvailable null return");
            }
            return;
        }
        // The cast expects the foreground video view to be a TextureView; making it non-opaque
        // lets transparent areas show what lies beneath.
        TextureView textureView = (TextureView) this.cell.currentPlayerView.getVideoView();
        if (textureView != null) {
            textureView.setOpaque(false);
        }
        Surface surface = this.cell.currentPlayerView.getSurface();
        if (PlayerLog.enabled) {
            PlayerLog.info("VideoViewCell", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createForeGroundPlayerView onSurfaceAvailable surface ").append(surface)));
        }
        // The Surface is published as an event on the player manager rather than set on a player
        // here.
        PlayerManager2.getInstance().post(new SurfaceEvent(surface));
    }
}
