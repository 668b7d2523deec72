/*
 * Decides whether a lyric tag prompt may be offered, combining a per-user "shown" flag stored in a
 * Keva repo with an in-memory claim tied to the last seen user id. needsLyricTag checks the music
 * item against the stored flag, tryClaimPrompt grants at most one prompt per user until
 * clearPromptFlag releases it, and both lock on the object.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object LyricTagHelper {

    @Volatile
    private var lastUserId: String? = null

    @Volatile
    private var tagPrompted: Boolean = false

    /**
     * The repo is opened on first use, not when the object loads.
     */
    private val kevaHolder = lazy { Keva.getRepo("lyric_tag") }

    fun needsLyricTag(musicModel: MusicModel): Boolean {
        val hasLyricsCopyright = musicModel.hasLyricsCopyRight() && !musicModel.isLocalMusic()
        val isTagShown = isTagShown()
        return hasLyricsCopyright && !isTagShown
    }

    fun isTagShown(): Boolean {
        // The key embeds the current user id, so each account has its own flag, read as false
        // until stored.
        return kevaHolder.value.getBoolean(
            String.format("has_lyric_tag_shown_%s", ServiceLocator.get().accountService.currentUserID),
            false,
        )
    }

    fun clearPromptFlag() {
        val currentUserId = ServiceLocator.get().accountService.currentUserID
        synchronized(this) {
            // Only the user who holds the claim releases it; a call made after an account switch
            // leaves the flag unchanged.
            if (lastUserId == currentUserId) {
                tagPrompted = false
            }
        }
    }

    fun tryClaimPrompt(): Boolean {
        val currentUserId = ServiceLocator.get().accountService.currentUserID
        synchronized(this) {
            // A user change drops the previous user's claim before checking.
            if (lastUserId != currentUserId) {
                lastUserId = currentUserId
                tagPrompted = false
            }
            if (!isTagShown()) {
                if (!tagPrompted) {
                    tagPrompted = true
                    return true
                }
            }
            return false
        }
    }
}
