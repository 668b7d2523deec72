/*
 * Reacts to player events for a photo-mode holder: it saves and pauses on pause, hides the mute
 * icon on failure, and swaps the mute icon on mute changes. The holder is stored under its base
 * type, and each handler casts it back, to PhotoModeViewHolder or to MusicSquareViewHolder. A
 * holder that is not a MusicSquareViewHolder at runtime makes the mute and failure handlers throw
 * ClassCastException.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.tiktok.lite.R

class PlaybackMuteListener(holder: PhotoModeViewHolder) : MusicPlayerListener {
    val holder: BaseMusicSquareHolder = holder

    /**
     * Attach, play start, completion and release need no handling here and are no-ops.
     */
    override fun onAttach() {
    }

    override fun onPlayStart(aid: String?) {

    }

    override fun onPlayCompleted(aid: String?, reason: Int) {

    }

    override fun onPause(aid: String?) {
        val photoHolder = holder as PhotoModeViewHolder
        val current = photoHolder.aweme
        // Acts only when the paused id is the holder's current post and that post is in photo
        // mode; events for other posts are ignored.
        if (aid == current?.aid && current != null && isPhotoMode(current)) {
            val mediaPlayer = photoHolder.photoPlayer
            val time = mediaPlayer?.currentPosition
            // Uses the same cache guard as the holder's own onPause, so a value already stored for
            // this aid is kept.
            if (IntCache.lastCacheKey.isEmpty() || IntCache.lastCacheKey != aid) {
                IntCache.cacheInt(time, photoHolder.mAweme.aid, "photo")
            }
            mediaPlayer?.pausePlayback()
        }
    }

    override fun onFailed() {
        ViewUtils5.setVisibility((holder as MusicSquareViewHolder).muteIcon, View.GONE)
    }

    /**
     * Cancels any running animator first so it cannot overwrite the reset alpha, then shows the
     * slashed speaker when muted and records the state on the holder.
     */
    override fun onMuteToggled(isMute: Boolean) {
        val musicHolder = holder as MusicSquareViewHolder
        val animator = musicHolder.muteAnimator
        if (animator != null) {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        ViewUtils5.setAlphaValue(musicHolder.muteIcon, 0f)
        if (isMute) {
            musicHolder.muteIcon.setIconRes(R.raw.icon_speaker_2_slash_ltr)
        } else {
            musicHolder.muteIcon.setIconRes(R.raw.icon_speaker_2_ltr)
        }
        musicHolder.muteState = isMute
    }

    override fun onMuteChanged(aid: String?, isMute: Boolean) {
        val musicHolder = holder as MusicSquareViewHolder
        // Restores the cached photo position only when the event's id matches the holder's current
        // post and that post is photo mode.
        if (musicHolder.aweme?.aid == aid) {
            val current = musicHolder.aweme
            if (current != null && isPhotoMode(current)) {
                musicHolder.photoPlayer?.setPhotoKey(IntCache.getCachedInt(musicHolder.mAweme.aid, "photo"))
            }
        }
        // Compares against mAweme rather than aweme; on a match the icon is reset to zero alpha
        // but made visible, and iconSynced is set.
        if (musicHolder.mAweme.aid == aid) {
            musicHolder.muteAnimator.apply {
                if (this?.isRunning == true) {
                    this.cancel()
                }
            }
            musicHolder.iconSynced = true
            ViewUtils5.setAlphaValue(musicHolder.muteIcon, 0f)
            ViewUtils5.setVisibility(musicHolder.muteIcon, View.VISIBLE)
            if (!isMute) {
                musicHolder.muteIcon.setIconRes(R.raw.icon_speaker_2_ltr)
            } else {
                musicHolder.muteIcon.setIconRes(R.raw.icon_speaker_2_slash_ltr)
            }
        }
    }

    override fun onRelease() {

    }
}
