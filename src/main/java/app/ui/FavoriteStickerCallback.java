/*
 * Handles the result of a favourite request for a VideoStickerContentCell. On success, the cell's
 * sticker is replaced with one converted from the returned item. On failure, the favourite status
 * is updated; for error code 100018, the callback also refreshes the favourites data source and
 * stores a copy of the sticker marked as favourite. Both outcomes clear the cell's pendingRequest
 * flag as their last step.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

public final class FavoriteStickerCallback implements FavStickerCallback {
    public final VideoStickerContentCell cell;

    public FavoriteStickerCallback(VideoStickerContentCell videoStickerContentCell) {
        this.cell = videoStickerContentCell;
    }

    /**
     * A null item sets the cell's sticker to null rather than leaving the old one in place.
     */
    @Override
    public final void onSuccess(StickerItem stickerItem) {
        VideoStickerContentCell videoStickerContentCell = this.cell;
        VideoSticker videoSticker = null;
        if (stickerItem != null) {
            videoSticker = StickerConverter.toVideoSticker(stickerItem);
        }
        videoStickerContentCell.setVideoSticker(videoSticker);
        this.cell.pendingRequest = false;
    }

    @Override
    public final void onFail(int errorCode) {
        VideoSticker videoSticker;
        // 100018: the sticker is already in the favourites
        if (errorCode == 100018) {
            this.cell.updateFavStatus(FavStatus.FAVORITE.getStatus());
            VideoStickerContentCell videoStickerContentCell = this.cell;
            StickerSetDataSource stickerSetDataSource = videoStickerContentCell.stickerSetDataSource;
            // Double-checked lazy creation, locked on the cell. The second read inside the block
            // stops two threads from each storing their own source from ServiceLocator.
            if (stickerSetDataSource == null) {
                synchronized (videoStickerContentCell) {
                    stickerSetDataSource = videoStickerContentCell.stickerSetDataSource;
                    if (stickerSetDataSource == null) {
                        StickerSetDataSource imp = (StickerSetDataSource) ServiceLocator.provideStickerSetDataSource();
                        videoStickerContentCell.stickerSetDataSource = imp;
                        stickerSetDataSource = imp;
                    }
                }
            }
            stickerSetDataSource.refreshFavouriteStickers(false, true);
            videoSticker = this.cell.videoSticker;
            // copy keeps every field, including status, and swaps in FAVORITE's status only in the
            // slot after animateUrl. A null sticker is stored as null.
            if (videoSticker != null) {
                Integer status = FavStatus.FAVORITE.getStatus();
                videoSticker = videoSticker.copy(videoSticker.videoStickerId, videoSticker.originVideoId, videoSticker.originVideoUserId, videoSticker.creatorUid, videoSticker.creatorSecUid, videoSticker.status, videoSticker.stickerType, videoSticker.staticUrl, videoSticker.animateUrl, status, videoSticker.reviewMsg, videoSticker.creatorNickName, videoSticker.creatorAvatarThumb, videoSticker.creatorUniqueId);
            }
            this.cell.setVideoSticker(videoSticker);
        } else {
            // Any other error code marks the cell as not favourite and leaves the data source
            // untouched.
            this.cell.updateFavStatus(FavStatus.NOT_FAVORITE.getStatus());
        }
        this.cell.pendingRequest = false;
    }
}
