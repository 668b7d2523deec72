/*
 * Holds background-play session state. Each instance has a disposable bag and a start time. The
 * companion holds the process-wide flags, scene list, singleton and duration bookkeeping shared
 * with the gate and the observer. reportPlayEnd computes elapsed time, folds it into playDuration
 * and logs a play-end event. reset clears the shared state and the singleton under the same lock
 * getInstance uses, then clears the audio player holder.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

class BackgroundPlayManager {
    val sessionState = DisposableBag()
    /**
     * Set at construction and overwritten when the app enters background.
     */
    var playStartTime = System.currentTimeMillis()

    companion object {
        const val SCENE_HOMEPAGE_HOT = "homepage_hot"
        const val SCENE_HOMEPAGE_FOLLOW = "homepage_follow"
        const val SCENE_SEARCH_RESULT = "search_result"
        const val SCENE_GENERAL_SEARCH = "general_search"
        const val SCENE_OTHERS_HOMEPAGE = "others_homepage"
        const val KEY_LONG_TERM_BG_PLAY = "long_term_bg_play_enable"

        val lock = Any()

        @Volatile
        var instance: BackgroundPlayManager? = null

        // Maps fromPage+sessionId keys to aid values. Volatile makes a replacement of the whole
        // map visible across threads, not the individual puts.
        @Volatile
        var activeAwemeIds: MutableMap<String, String> = mutableMapOf()

        // True from a successful background entry until the app returns or reset runs.
        var backgroundPlaying = false

        var pendingReturn = false

        var enterFromPage: String? = null

        // Lazy, so the Keva repo is opened only when Keva mode is first consulted.
        val kevaRepo: Lazy<Keva> = lazy { BackgroundPlayKevaProvider.getRepo() }
        val logger = BackgroundPlayComponent()

        val supportedScenes = setOf(
            SCENE_HOMEPAGE_HOT,
            SCENE_HOMEPAGE_FOLLOW,
            SCENE_SEARCH_RESULT,
            SCENE_GENERAL_SEARCH,
            SCENE_OTHERS_HOMEPAGE,
        )

        // One key/total pair: the key is playKey followed by sourceTag, and the value is the
        // summed milliseconds.
        var playDuration: Pair<String, Long>? = null

        var resumeEventMap: Map<String, Boolean>? = null

        fun reportPlayEnd(
            aweme: Aweme,
            fromPage: String?,
            sourceTag: String,
            playStartTime: Long,
            reason: PlayEndReason,
        ) {
            val duration = System.currentTimeMillis() - playStartTime
            recordPlayDuration(duration, aweme.aid, sourceTag)
            BgAudioLogger.logEvent(
                eventName = "bcg_audio_play_end",
                aid = aweme.aid,
                previousPage = fromPage,
                authorId = aweme.authorUid,
                durationMs = duration,
                endReason = reason,
            )
        }

        // The same key adds to the stored total, and any other key replaces it. For example, 1000
        // then 500 for "a1"+"t" gives ("a1t", 1500), then 200 for "a2"+"t" gives ("a2t", 200).
        fun recordPlayDuration(duration: Long, playKey: String, sourceTag: String) {
            playDuration = if (playDuration?.first == "$playKey$sourceTag") {
                "$playKey$sourceTag" to (playDuration?.second?.plus(duration) ?: 0L)
            } else {
                "$playKey$sourceTag" to duration
            }
        }
    }

    /**
     * The singleton is nulled inside the lock so the next getInstance decides afresh whether to
     * create one. The audio holder is cleared after the lock is released.
     */
    fun reset() {
        synchronized(lock) {
            backgroundPlaying = false
            enterFromPage = null
            pendingReturn = false
            sessionState.clear()
            resumeEventMap = null
            instance = null
        }
        AudioServiceLocator.get().audioPlayerHolder()
        AudioPlayerHolder2.clear()
    }
}
