/*
 * Turns comment-box text into sticker recommendations. Input is debounced, and each request gets a
 * sequence number. It is then validated again, encrypted and looked up locally and, failing that,
 * remotely. Stickers or a KeyboardEvent go to the listener. The fetcher classes reach back into
 * this manager for its lazily created helpers.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentTypingRecManager(
    val scope: LifecycleCoroutineScope,
    val ability: TypingRecAbility,
    val listener: TypingStickerRecommendListener
) {
    var session: CommentTypingRecSession? = null
    var debounceJob: Job? = null
    /**
     * Bumped for every scheduled request; a fetch whose captured number no longer matches is
     * discarded.
     */
    var requestSeq = 0L
    /**
     * The four helper fields are filled lazily with double-checked locking on this manager, by
     * these getters and by the fetcher classes.
     */
    @Volatile
    var remoteFetcher: TypingRecommendationRepository2? = null
    @Volatile
    var inputFormatter: SearchQueryNormalizer? = null
    @Volatile
    var localCache: UserScopedTypingCache? = null
    @Volatile
    var dbCache: TypingRecommendationStickerData? = null
    var currentText = ""

    fun isEligible(text: String): Boolean {
        if (ability.isBlocked()) return false
        if (ability.isLandscapeMode()) return false
        if (ability.isFullScreen()) return false
        if (text.trim().isEmpty()) return false
        if (text.contains("@")) return false
        // Accepts 1 to 99 characters; a 100-character draft is rejected.
        if (text.length !in 1..99) return false
        val currentSession = session ?: return false
        // Caps shows per session; with maxShowTimesPerEdit 2, a third show is refused.
        if (currentSession.showCount >= (TypingRecConfigHolder.getConfig()
                ?: TypingRecConfigHolder.defaultConfig).maxShowTimesPerEdit
        ) {
            return false
        }
        return true
    }

    fun getInputFormatter(): TypingRecommendationInputFormatAbility {
        return inputFormatter ?: synchronized(this) {
            inputFormatter ?: ServiceLocator36.provideSessionSingleton().also {
                inputFormatter = it
            }
        }
    }

    fun getLocalCache(): TypingRecommendationCache {
        return localCache ?: synchronized(this) {
            localCache ?: ServiceLocator36.providePcsSingleton().also {
                localCache = it
            }
        }
    }

    fun onInput(text: String?) {
        if (ability.isLandscapeMode()) return
        // The session is created even for empty text, but not in landscape, which returns first.
        if (session == null) {
            session = CommentTypingRecSession(0)
        }
        if (text.isNullOrEmpty()) return
        scheduleDebounce(text)
    }

    fun scheduleDebounce(text: CharSequence?) {
        val normalized = text?.toString() ?: ""
        currentText = normalized

        if (!isEligible(normalized)) {
            debounceJob?.cancel()
            listener.assembly(KeyboardEvent.INVALID_INPUT)
            return
        }

        debounceJob?.cancel()
        val queryText = currentText
        requestSeq++
        val seq = requestSeq

        debounceJob = scope.launch {
            ScheduleDebounceAction(this@CommentTypingRecManager, queryText, seq).run()
        }
    }

    suspend fun fetchTypingRecs(
        session: CommentTypingRecSession,
        query: String,
        seq: Long
    ) {
        // Both fetchers receive this encrypted form; an empty result ends the request.
        val encryptedQuery = (getInputFormatter() as SearchQueryNormalizer).encryptInput(query)
        if (encryptedQuery.isEmpty()) {
            listener.assembly(KeyboardEvent.INVALID_INPUT)
            return
        }

        var recommendations = withContext(CoroutineDispatchers.ioDispatcher) {
            LocalTypingRecFetcher(this@CommentTypingRecManager, encryptedQuery).fetch()
        }
        
        // Only a null local result falls through to the remote fetch; an empty local list ends as
        // NO_RESULT.
        if (recommendations == null) {
            recommendations = withContext(CoroutineDispatchers.ioDispatcher) {
                RemoteTypingRecFetcher(this@CommentTypingRecManager, encryptedQuery).fetch()
            }
        }

        // A newer input has superseded this request
        if (seq != requestSeq) return

        if (!recommendations.isNullOrEmpty()) {
            val config = TypingRecConfigHolder.getConfig() ?: TypingRecConfigHolder.defaultConfig
            // Trims to config.maxItems, e.g. 8 stickers with maxItems 3 keeps the first 3; a
            // maxItems of 0 leaves nothing and reports NO_RESULT.
            val topRecommendations = recommendations.take(config.maxItems)
            if (topRecommendations.isEmpty()) {
                listener.assembly(KeyboardEvent.NO_RESULT)
            } else {
                session.lastText = query
                session.lastShownAt = System.currentTimeMillis()
                val isSuccessful = listener.onStickers(topRecommendations)
                // The show only counts toward the cap when the listener reports it accepted the
                // stickers.
                if (isSuccessful) {
                    session.showCount++
                }
            }
        } else {
            listener.assembly(KeyboardEvent.NO_RESULT)
        }
    }
}
