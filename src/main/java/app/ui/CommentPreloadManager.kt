/*
 * Routes comment-preload queries for each scene name to a per-scene PreloadScene3 kept in
 * sceneMap, which registerScene creates once. A scene gets a CommentPreloader only if it is
 * homepage_hot with its switch on, or if PreloadSceneChecker supports it; otherwise null is
 * stored. Queries on a missing or null entry fall back to defaults: Wi-Fi-only priority, no limit
 * or count, preload allowed, and tryPreload returning false. For tryPreload to act, registerScene
 * must run first for that scene.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ml.api.ISmartPreloadCommentV3Service

class CommentPreloadManager : PreloadSceneController {
    /**
     * Keys are scene names. A null value marks a scene that was registered but is unsupported, and
     * its key still blocks re-registration.
     */
    val sceneMap = mutableMapOf<String, PreloadScene3?>()

    private var sceneId: Int = -1

    override fun getSceneId(): Int = sceneId

    override fun getPreloadPriority(sceneName: String): Int {
        return sceneMap[sceneName]?.getPreloadPriority(sceneName)
            ?: PreloadPolicy.ONLY_WIFI.value
    }

    override fun getPreloadLimit(sceneName: String): Int? {
        return sceneMap[sceneName]?.getPreloadLimit(sceneName)
    }

    override fun registerScene(sceneName: String) {
        // Any existing key returns early, so a scene first stored as null stays null even if its
        // switch turns on later.
        if (sceneMap.containsKey(sceneName)) {
            return
        }

        val controller = when {
            sceneName == "homepage_hot" -> {
                if (HomepageHotPreloadSwitch.isEnabled) CommentPreloader() else null
            }

            PreloadSceneChecker.isSupported(sceneName) -> {
                CommentPreloader()
            }

            else -> {
                null
            }
        }

        sceneMap[sceneName] = controller

        val shouldPreloadScene = when (sceneName) {
            "homepage_hot" -> HomepageHotPreloadSwitch.isEnabled
            else -> PreloadSceneChecker.isSupported(sceneName)
        }

        if (controller != null && shouldPreloadScene) {
            val service: ISmartPreloadCommentV3Service? = controller.getService()
            service?.preloadScene(sceneName)
        }
    }

    override fun getPreloadCount(sceneName: String): Int? {
        return sceneMap[sceneName]?.getPreloadCount(sceneName)
    }

    override fun setSceneId(id: Int) {
        sceneId = id
    }

    override fun shouldPreload(aweme: Aweme?, sceneName: String): Boolean {
        return sceneMap[sceneName]?.shouldPreload(aweme, sceneName) ?: true
    }

    override fun tryPreload(
        sceneId: Int,
        aweme: Aweme?,
        sceneName: String,
        flagState: PlaybackFlagState
    ): Boolean {
        val preloadScene3 = sceneMap[sceneName]
        // Reached for unregistered or unsupported scenes. The skip is recorded only when the scene
        // would be supported, such as homepage_hot with its switch on that was never registered.
        if (preloadScene3 == null) {
            val isSupported = sceneName == "homepage_hot" && HomepageHotPreloadSwitch.isEnabled ||
                PreloadSceneChecker.isSupported(sceneName)
            if (isSupported) {
                PreloadStatistics.recordSkip(12, "comment_preload")
            }
            return false
        } else {
            return preloadScene3.tryPreload(sceneId, aweme, sceneName, flagState)
        }
    }

    override fun onSceneUpdate(
        sceneId: Int,
        aweme: Aweme?,
        sceneName: String,
        flagState: PlaybackFlagState,
        data: PreloadSceneParam
    ) {
        // The scene id is stored before forwarding, and flagState is not passed on.
        this.sceneId = sceneId
        sceneMap[sceneName]?.onSceneUpdate(sceneId, aweme, sceneName, data)
    }

    override fun getType() {
    }
}
