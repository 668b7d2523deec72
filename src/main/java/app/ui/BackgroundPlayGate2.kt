/*
 * Decides whether background play is active and whether an aweme may play in background, reading
 * BackgroundPlayManager's companion state. BackgroundPlayGate selects one of two modes: map mode
 * checks the in-memory activeAwemeIds map, and Keva mode reads a persisted boolean. getInstance
 * creates the singleton lazily, and only when the selected mode reports activity. isAwemeActive
 * answers per session, and in Keva mode it also applies the content filter canPlayInBackground.
 */
package app.ui

import app.ui.BackgroundPlayManager.Companion.SCENE_SEARCH_RESULT
import app.ui.BackgroundPlayManager.Companion.activeAwemeIds
import app.ui.BackgroundPlayManager.Companion.instance
import app.ui.BackgroundPlayManager.Companion.kevaRepo
import app.ui.BackgroundPlayManager.Companion.lock
import app.ui.BackgroundPlayManager.Companion.supportedScenes
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object BackgroundPlayGate2 {

    /**
     * Double-checked locking on the volatile instance. The unlocked read skips the lock once an
     * instance exists, and the locked re-check stops two threads from both creating one. When
     * neither mode is on, return@synchronized only leaves the lock block, and the current instance
     * is returned.
     */
    fun getInstance(): BackgroundPlayManager? {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val active = when {
                        BackgroundPlayGate.isMapMode() -> activeAwemeIds.isNotEmpty()
                        BackgroundPlayGate.isKevaMode() -> kevaRepo.value.getBoolean(
                            BackgroundPlayManager.KEY_LONG_TERM_BG_PLAY,
                            false
                        )

                        else -> return@synchronized
                    }
                    // When inactive, no instance is created and null is returned, so callers must
                    // handle null.
                    if (active) {
                        instance = BackgroundPlayManager()
                    }
                }
            }
        }
        return instance
    }

    fun isAwemeActive(
        fromPage: String,
        sessionId: String,
        sceneType: String,
        aweme: Aweme
    ): Boolean {
        val playKey = aweme.aid
        // The session key is fromPage followed by sessionId; for example "homepage_hot" and "42"
        // give "homepage_hot42". In map mode the aweme is active only when that key maps to its
        // aid.
        val sessionKey = "$fromPage$sessionId"
        return when {
            BackgroundPlayGate.isMapMode() -> activeAwemeIds[sessionKey] == playKey
            BackgroundPlayGate.isKevaMode() -> kevaRepo.value.getBoolean(
                BackgroundPlayManager.KEY_LONG_TERM_BG_PLAY,
                false
            ) && canPlayInBackground(
                aweme,
                fromPage,
                sceneType
            )

            else -> false
        }
    }

    /**
     * Checks run top to bottom and the first match returns false, so only content that passes all
     * of them returns true. Search results are allowed only when sceneType is "video".
     */
    fun canPlayInBackground(aweme: Aweme, fromPage: String, sceneType: String): Boolean {
        return when {
            fromPage !in supportedScenes -> false

            fromPage == SCENE_SEARCH_RESULT && sceneType != "video" -> false

            aweme.isAd || AdUtils.isAdLike(aweme) -> false

            StoryUtils.isStory(aweme) -> false
            aweme.isPaidContent -> false
            aweme.isLive -> false
            aweme.isPhotoMode -> false
            // After the block check, an aweme with an anchor card is refused. A missing anchor
            // service counts as having no card.
            AwemeBlockCheck.isBlocked(aweme) -> false
            (ServiceManager.get().getService(
                IECommerceAnchorService::class.java
            )?.hasAnchorCard(aweme) ?: false) -> false

            else -> true
        }
    }
}
