/*
 * Resolves preshown sticker configs and sticker score configs through the strategy platform. It
 * keeps a per-user feedback score and reset time in a Keva repo. Each resolve first opens a
 * resource-load event chain that registers the scene with first-only mode and whether the feature
 * is on. It then asks the strategy service to resolve the state against a config source for the
 * current user. When a sticker resolve reports a reset, the new score and reset time are stored
 * and the config is resolved again from them, and clearPreshownState releases and clears both
 * scenes on a chain.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerConfigResolvingResult
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerScoreUpdatingResult
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService

internal class PreshownStickerRepository : ImPreshownStickerService {

    /**
     * Stickers and scores use separate lazy sources. Each is created on first access and then
     * reused by the getters, and updateScore uses the score source.
     */
    val stickerConfigLazy = lazy {
        ActionBarConfigSource()
    }

    val scoreConfigLazy = lazy {
        ActionBarConfigSource()
    }

    /**
     * Holds the repo after its first open and is read and written only through getKeva.
     */
    var cachedKeva: Keva? = null

    /**
     * Opens the preshown sticker repo on first use and reuses it afterwards.
     */
    fun getKeva(): Keva {
        val cached = cachedKeva
        if (cached != null) return cached
        val repo = Keva.getRepo("preshown_repo_key")
        cachedKeva = repo
        return repo
    }

    override suspend fun updateScore(
        state: PreshownStickerScoreState,
        shouldOverrideLocalState: Boolean
    ): PreshownStickerScoreUpdatingResult? {
        // If the resource-load service is absent, the chain steps are skipped and resolving still
        // goes ahead.
        pluggableSpi(IDMResourceLoadService::class.java)?.newEventChain(DimensionType.DIMENSION_UID, true)?.apply {
            putPair(
                SceneType.PRESHOWN_STICKER_SCORE.key,
                SceneType.PRESHOWN_STICKER_SCORE.key,
            )
            putMode(
                SceneType.PRESHOWN_STICKER_SCORE.key,
                SceneType.PRESHOWN_STICKER_SCORE.key,
                StrategyMode.MODE_FIRST_ONLY,
                getStrategyService()?.isFeatureEnabled(SceneType.PRESHOWN_STICKER_SCORE) ?: false
            )
        }
        // A missing strategy service, or a result of another type, gives null. A missing user id
        // is passed as an empty string.
        val config: IBusinessConfig? = getStrategyService()
            ?.resolveConfig(
                SceneType.PRESHOWN_STICKER_SCORE,
                state,
                scoreConfigLazy.value,
                ImServiceLocator.instance.getAccountService().curUserId ?: "",
                shouldOverrideLocalState
            )
        return config as? PreshownStickerScoreUpdatingResult
    }

    override fun getStickerConfig(): ActionBarConfigSource {
        return stickerConfigLazy.value
    }

    override fun getScoreConfig(): ActionBarConfigSource {
        return scoreConfigLazy.value
    }

    override fun getFeedbackScore(): Int {
        // Keys are scoped by user id, for example "feedback_score_42". A score that was never
        // stored reads as 0.
        val key = "feedback_score_${ImServiceLocator.instance.getAccountService().curUserId}"
        return getKeva().getInt(key, 0)
    }

    override fun getResetTime(): Long {
        val key = "reset_time_${ImServiceLocator.instance.getAccountService().curUserId}"
        // A value of -1 means no reset time was stored for this user.
        return getKeva().getLong(key, -1L)
    }

    override suspend fun resolveStickerConfig(
        state: PreshownStickerState,
        configSource: ActionBarConfigSource,
        shouldOverrideLocalState: Boolean
    ): PreshownStickerConfigResolvingResult? {
        pluggableSpi(IDMResourceLoadService::class.java)?.newEventChain(DimensionType.DIMENSION_UID, true)?.apply {
            putPair(
                SceneType.PRESHOWN_STICKER.key,
                SceneType.PRESHOWN_STICKER.key,
            )
            putMode(
                SceneType.PRESHOWN_STICKER.key,
                SceneType.PRESHOWN_STICKER.key,
                StrategyMode.MODE_FIRST_ONLY,
                getStrategyService()?.isFeatureEnabled(SceneType.PRESHOWN_STICKER) ?: false
            )
        }
        val config: IBusinessConfig? =
            getStrategyService()
                ?.resolveConfig(
                    SceneType.PRESHOWN_STICKER,
                    state,
                    configSource,
                    ImServiceLocator.instance.getAccountService().curUserId ?: "",
                    shouldOverrideLocalState
                )
        // Without a reset, the first result is returned as it is.
        val result = config as? PreshownStickerConfigResolvingResult ?: return null
        if (!result.resetted) return result
        val newScore = result.resettedScore
        val key = "feedback_score_${ImServiceLocator.instance.getAccountService().curUserId}"
        // The reset score replaces the stored score rather than being added to it.
        getKeva().storeInt(key, newScore)
        val resetTimeKey = "reset_time_${ImServiceLocator.instance.getAccountService().curUserId}"
        // The reset time is stored in seconds; for example, 5000 ms becomes 5.
        getKeva().storeLong(resetTimeKey, System.currentTimeMillis() / 1000L)
        // Resolve again with the stored score and reset time.
        val resolved: IBusinessConfig? = getStrategyService()
            ?.resolveConfig(
                SceneType.PRESHOWN_STICKER,
                PreshownStickerState.copyWithScore(state, getFeedbackScore(), getResetTime()),
                configSource,
                ImServiceLocator.instance.getAccountService().curUserId ?: "",
                false
            )
        // The second resolve reads the score and time back through the getters and passes false
        // for overriding local state. Its result is returned whatever it contains.
        return resolved as? PreshownStickerConfigResolvingResult
    }

    override fun addFeedbackScore(delta: Int) {
        val score = getFeedbackScore()
        // Reads, adds and stores under the current user's key. With no stored score, a delta of 3
        // stores 3.
        val newScore = score + delta
        val key = "feedback_score_${ImServiceLocator.instance.getAccountService().curUserId}"
        getKeva().storeInt(key, newScore)
    }

    override fun clearPreshownState() {
        val chain = pluggableSpi(IDMResourceLoadService::class.java)?.newEventChain(DimensionType.DIMENSION_UID, true)
        if (chain != null) {
            // For each scene, release comes before clear: the sticker scene first, then the score
            // scene. Nothing happens when the service is absent.
            chain.release(SceneType.PRESHOWN_STICKER.key)
            chain.clear(SceneType.PRESHOWN_STICKER.key)
            chain.release(SceneType.PRESHOWN_STICKER_SCORE.key)
            chain.clear(SceneType.PRESHOWN_STICKER_SCORE.key)
        }
    }

    companion object {
        /**
         * The service is looked up on every call rather than kept, so each use gets whatever the
         * plugin lookup returns at that moment.
         */
        @JvmStatic
        fun getStrategyService(): IStrategyPlatformService? =
            pluggableSpi(IStrategyPlatformService::class.java)
    }

}
