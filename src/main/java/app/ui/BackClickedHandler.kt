/*
 * Handles a back-click callback by resuming playback of the video with the given id at the given
 * progress. It does so only while the card is the current tab and has not been released.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard

class BackClickedHandler(val card: VideoFeedCard) : Function3<String?, Float, Long, Unit> {
    override fun invoke(videoId: String?, duration: Float, progress: Long) {
        if (card.isCurrentTab()) {
            if (!card.released) {
                card.pendingInit = false
                // An id that is not in the list gives -1, so nothing is played.
                val index = card.videoItems.indexOfFirst { itemDataWrapper ->
                    itemDataWrapper.itemInfo.id == videoId
                }
                Logger.info("VideoFeedCard", "onBackClicked index=$index")
                if (index >= 0) {
                    card.playVideoAt(index, progress)
                }
            }
        }
    }
}
