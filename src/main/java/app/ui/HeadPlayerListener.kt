/*
 * Reacts to player callbacks for the product page header gallery. It shows or hides the banner,
 * keeps the mute icon in step with the player and logs play start and stop events.
 * holder.playerState works as a small state machine: IDLE to START on first play, START to PAUSE
 * on pause, PAUSE back to START on resume and START to IDLE on completion. A start is therefore
 * logged only when not already started, and a stop only after a start. The selling points view is
 * stopped while a video plays and may restart once it stops.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.header.PdpHeadViewHolder
import com.ss.android.ugc.tiktok.lite.R

class HeadPlayerListener(
    val holder: PdpHeadViewHolder
): IGalleryPlayerControl {
    override fun onResumePlay(mediaItem: String) {
        setViewVisibility(View.VISIBLE, holder.bannerContainer)
        setMuteIcon(holder.playerManager.isMute)
        // Only a paused player logs a new start here. Resuming from any other state just refreshes
        // the banner and the mute icon.
        if (holder.playerState == PlayerState.PLAYER_PAUSE) {
            holder.jediModel.tracker?.let {
                val tracker = it
                val videoIndex = holder.findVideoIndex()
                // Elvis binds tighter than ==, so a null videoIndex compares as 0. With found
                // index 0 and no videoIndex, the video counts as main.
                val isMain = (holder.findVideoIndex() == holder.boundItem.videoIndex ?: 0)
                // The mode is "viewer" once the pager adapter reports its size ready, otherwise
                // "main".
                val mode = if (holder.pagerAdapter.isSizeReady) "viewer" else "main"
                val video = getItem(holder.findVideoIndex(), holder.boundItem.mediaList)?.video
                tracker.sendPlayStart(
                    mode,
                    videoIndex,
                    video?.id,
                    null,
                    holder.playerManager.startedAt.toInt(),
                    holder.playerManager.position,
                    isMain,
                    null
                )
            }
            holder.playerState = PlayerState.PLAYER_START
            holder.sellingPointsView?.stop(true)
        }
    }

    override fun onPausePlay(mediaItem: String) {
        holder.updateVideoVisibility(0)
        setViewVisibility(View.GONE, holder.bannerContainer)
        if (holder.playerState == PlayerState.PLAYER_START) {
            holder.jediModel.tracker?.let {
                val tracker = it
                val videoIndex = holder.findVideoIndex()
                val isMain = (holder.findVideoIndex() == holder.boundItem.videoIndex ?: 0)
                val mode = if (holder.pagerAdapter.isSizeReady) "viewer" else "main"
                val video = getItem(holder.findVideoIndex(), holder.boundItem.mediaList)?.video
                tracker.sendPlayStop(
                    mode,
                    videoIndex,
                    video?.id,
                    null,
                    holder.playerManager.startedAt.toInt(),
                    holder.playerManager.position,
                    isMain,
                    null
                )
            }
            holder.playerState = PlayerState.PLAYER_PAUSE
            // After a pause, the selling points restart only when attached, the lifecycle is
            // RESUMED and the pause was not made by the user. After completion only attachment is
            // checked.
            if (holder.sellingPointsAttached &&
                holder.lifecycle.currentState == Lifecycle.State.RESUMED &&
                !holder.playerManager.isUserPaused) {
                holder.sellingPointsView?.restart()
            }
        }
    }

    override fun onPlayRetry(mediaItem: String) {
    }

    override fun onBuffering(isBuffering: Boolean) {
    }

    override fun onPlayStart() {
        setMuteIcon(holder.playerManager.isMute)
        setViewVisibility(View.VISIBLE, holder.bannerContainer)
        // Each play start registers a handler for PriceDetailsEvent on the item view that sets
        // pickRule to enabled.
        bindEvent(holder.itemView, PriceDetailsEvent(), {}) {
            holder.pickRule.isEnable = true
        }
        // IDLE is the state before the first play and after completion, so a replay after
        // completion logs a fresh start here.
        if (holder.playerState == PlayerState.PLAYER_IDLE) {
            holder.jediModel.tracker?.let {
                val videoIndex = holder.findVideoIndex()
                val isMain = (holder.findVideoIndex() == holder.boundItem.videoIndex ?: 0)
                val mode = if (holder.pagerAdapter.isSizeReady) "viewer" else "main"
                val video = getItem(holder.findVideoIndex(), holder.boundItem.mediaList)?.video
                it.sendPlayStart(
                    mode,
                    videoIndex,
                    video?.id,
                    null,
                    holder.playerManager.startedAt.toInt(),
                    holder.playerManager.position,
                    isMain,
                    null
                )
            }
            holder.playerState = PlayerState.PLAYER_START
            holder.sellingPointsView?.stop(true)
        }
    }

    override fun onPlayCompleted(data: String) {
        holder.updateVideoVisibility(0)
        setViewVisibility(View.GONE, holder.bannerContainer)
        if (holder.playerState == PlayerState.PLAYER_START) {
            holder.jediModel.tracker?.let {
                val tracker = it
                val videoIndex = holder.findVideoIndex()
                val isMain = (holder.findVideoIndex() == holder.boundItem.videoIndex ?: 0)
                val mode = if (holder.pagerAdapter.isSizeReady) "viewer" else "main"
                val video = getItem(holder.findVideoIndex(), holder.boundItem.mediaList)?.video
                tracker.sendPlayStop(
                    mode,
                    videoIndex,
                    video?.id,
                    null,
                    holder.playerManager.startedAt.toInt(),
                    holder.playerManager.position,
                    isMain,
                    null
                )
            }
            // Completion returns to IDLE rather than PAUSE, so the next play is logged by
            // onPlayStart, not onResumePlay.
            holder.playerState = PlayerState.PLAYER_IDLE
            if (holder.sellingPointsAttached) {
                holder.sellingPointsView?.restart()
            }
        }
    }

    override fun onError(mediaItem: String) {
        setViewVisibility(View.GONE, holder.bannerContainer)
    }

    override fun onPrepare() {
        // Every prepare except the one on first bind mutes the player.
        if (!holder.firstBind) {
            holder.playerManager.mute()
        }
    }

    override fun onPlayProgressChange(percent: Float) {
    }

    override fun onBufferedPercent(percentCV: Int) {
    }

    override fun setMuteIcon(isMute: Boolean) {
        // The icon view is looked up once and cached on the holder
        var icon = holder.headerOverlay
        if (icon == null) {
            // The lookup runs only while the cached view is null. If it also yields null, the !!
            // below throws.
            icon = holder.getHeaderView()?.findViewById<IconHolder3>(R.id.oc9)
            holder.headerOverlay = icon
        }
        icon!!.setIconRes(
            if (isMute) R.raw.icon_speaker_x_mark_fill_ltr
            else R.raw.icon_speaker_2_fill_ltr
        )
    }

    override fun startPlay() {
        // Unmuting applies to all players, and only when the header is not full screen and this
        // player is muted.
        if (!holder.isFullScreen && holder.playerManager.isMute) {
            PdpVideoPlayer.unmuteAllPlayers()
        }
    }
}
