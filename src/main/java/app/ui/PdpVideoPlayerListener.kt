/*
 * Player callback for one header video page that keeps the product banner label and center control
 * in step with playback. On first frame and on resume it toggles picture-in-picture on the adapter
 * and hides the label. Pause and completion may show the label and hide the center control. The
 * first frame also reports a "video" change with the position and video id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.tiktok.lite.R

class PdpVideoPlayerListener(val promo: PdpHeaderAdapter, val view: View, val position: Int, val video: Video) : GalleryPlayerControl {
    override fun startPlayback() {
    }

    override fun onPlayStateChanged(p0: Boolean) {
    }

    override fun onFirstFrame() {
        promo.togglePictureInPicture()
        // The values 8 and 0 passed here match View.GONE and View.VISIBLE.
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
        promo.onVideoChanged?.invoke("video", position, video.videoId)
    }

    override fun onPlayStart(p0: String?) {
    }

    override fun onPrepare() {
    }

    override fun onBufferedPercent(p0: Int) {
    }

    override fun onPlayStop(p0: String?) {
    }

    override fun onBuffering(p0: Boolean) {
    }

    override fun onPausePlay(p0: String?) {
        if (promo.autoPlay) {
            view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(0)
        } else {
            // Without auto-play, the label is hidden only in the paused state; otherwise its
            // visibility is left unchanged.
            if (promo.player.playerState == PlayerState.PLAYER_PAUSE) {
                view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
            }
        }

        // Hides the control only when the flag is set and the first video is at index 0.
        if (promo.hideCenterControlOnEnd && promo.firstVideoIndex == 0) {
            promo.hideCenterControl()
        }
    }

    override fun onPlayCompleted(p0: String?) {
        // Completion shows the label unconditionally, unlike pause, which depends on auto-play.
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(0)
        if (promo.hideCenterControlOnEnd && promo.firstVideoIndex == 0) {
            promo.hideCenterControl()
        }
    }

    override fun onPlayProgressChange(p0: Float) {
    }

    override fun onResumePlay(p0: String?) {
        promo.togglePictureInPicture()
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
    }
}
