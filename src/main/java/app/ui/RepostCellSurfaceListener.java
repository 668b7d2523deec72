/*
 * Keeps a repost timeline cell's texture view sized to its video. When the surface becomes
 * available or changes size, it calls the cell's resizeTextureView with the cell's stored video
 * width and height and the texture view found in the item view. The surface width and height
 * passed to these callbacks are not used. Destruction and frame updates do nothing.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class RepostCellSurfaceListener implements SurfaceTextureCallback {
    public final RepostTimelineListCell cell;

    public RepostCellSurfaceListener(RepostTimelineListCell repostTimelineListCell) {
        this.cell = repostTimelineListCell;
    }

    @Override
    public final void onSurfaceAvailable(int i, int i2) {
        RepostTimelineListCell repostTimelineListCell = this.cell;
        // The texture view is looked up again on each call; if the ID is not under itemView,
        // findViewById returns null and that null is passed on.
        repostTimelineListCell.resizeTextureView(repostTimelineListCell.videoWidth, repostTimelineListCell.videoHeight, (TextureView) repostTimelineListCell.itemView.findViewById(R.id.uow));
    }

    @Override
    public final void onSurfaceDestroyed() {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        RepostTimelineListCell repostTimelineListCell = this.cell;
        repostTimelineListCell.resizeTextureView(repostTimelineListCell.videoWidth, repostTimelineListCell.videoHeight, (TextureView) repostTimelineListCell.itemView.findViewById(R.id.uow));
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
