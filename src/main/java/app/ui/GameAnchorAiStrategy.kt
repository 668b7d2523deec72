/*
 * Decides whether a game anchor is shown by comparing an on-device model score with a threshold
 * from config. isAnchorShouldShow is the entry point. It returns true early when both inference
 * and data collection are off, or when required server features failed validation. Otherwise it
 * reuses the newest record if its aid matches, or calls inferAnchorShouldShow. Inference results
 * go into a bounded deque of records, which setKeyword and updateQuery later mark and persist. The
 * header's scene config is kept in SceneConfigHolder until release.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.ss.android.ugc.aweme.partnership.profile.LiveGameProfileFragment

object GameAnchorAiStrategy : TopBarHeaderComponent {

    override fun getFragment(): Fragment {
        return LiveGameProfileFragment()
    }

    override fun createComponentView(
        context: Context,
        fragment: Fragment,
        root: ViewGroup,
        props: Props,
    ): View? {
        // If the service is absent, sceneConfig is null, the holder is cleared, and no header view
        // is created.
        val sceneConfig = ServiceManager.get(IGamePartnershipService::class.java)
            ?.getPartnershipEntry(context)
        // Stored so that later anchor events, clear and release reach the same entry.
        SceneConfigHolder.config = sceneConfig
        return sceneConfig?.createHeaderView(fragment, props)
    }

    override fun setKeyword(keyword: String) {
        val config = GameAnchorAiStrategyConfigHolder.getConfig()
        if (config.enableDataCollect) {
            // reversed() walks a copy of the list, but its elements are the same record objects.
            // Setting the flag therefore changes the stored records, and every record with a
            // matching aid is marked.
            for (i in GameAnchorAiStrategyConfigHolder.records.reversed()) {
                if (i.aid == keyword) {
                    i.flagged = true
                }
            }
            GameAnchorAiStrategyConfigHolder.persist()
        }
    }

    override fun updateQuery(keyword: String) {
        val config = GameAnchorAiStrategyConfigHolder.getConfig()
        if (config.enableDataCollect) {
            for (i in GameAnchorAiStrategyConfigHolder.records.reversed()) {
                if (i.aid == keyword) {
                    i.reported = true
                }
            }
            GameAnchorAiStrategyConfigHolder.persist()
            // The report is sent only when data collection is enabled, and only after the updated
            // records are persisted.
            SmartSceneReporter.onSceneRealCheckAndReport(
                "smart_game_anchor_ai_strategy",
                CloudInputData(0).apply { this.aid = keyword }
            )
        }
    }

    override fun clear() {
        SceneConfigHolder.config?.release()
    }

    /**
     * Unlike clear, this also drops the reference, so later anchor events and releases become
     * no-ops.
     */
    override fun release() {
        SceneConfigHolder.config?.release()
        SceneConfigHolder.config = null
    }

    // Only the most recent record counts as cached
    private fun getRecord(aid: String): AnchorInferRecord? {
        val last = GameAnchorAiStrategyConfigHolder.records.lastOrNull()
        return if (last != null && last.aid == aid) last else null
    }

    override fun onAnchorEvent(
        scene: String,
        subScene: String,
        broadcasterId: String,
        tcData: String,
        extra: String?,
        isEchoing: Boolean,
    ) {
        SceneConfigHolder.config?.onAnchorEvent(
            scene, subScene,
            broadcasterId, tcData, extra, isEchoing
        )
    }

    override fun preload() {
        val config = GameAnchorAiStrategyConfigHolder.getConfig()
        // Counting happens only when some inference is enabled and the trigger count is positive.
        // With preloadTriggerCount 3, the env preloads on the third call.
        if (
            (config.enableInfer || config.enableInferGIP)
            && config.preloadTriggerCount > 0
        ) {
            GameAnchorAiStrategyConfigHolder.preloadCounter++
            if (
                !GameAnchorAiStrategyConfigHolder.getEnv().preloaded
                && GameAnchorAiStrategyConfigHolder.preloadCounter >= config.preloadTriggerCount
            ) {
                PLog.log("GameAnchorAiStrategyManager", "preloadEnv")
                // The env itself is checked again, and preloaded is set even when there is no
                // runner, so preloadEnv runs at most once per env.
                GameAnchorAiStrategyConfigHolder.getEnv().let { env ->
                    if (!env.preloaded) {
                        env.runner?.preloadEnv()
                        env.preloaded = true
                    }
                }
            }
        }
    }

    private fun inferAnchorShouldShow(
        isGIP: Boolean,
        config: GameAnchorAiStrategyConfig,
        aid: String,
        extraTags: String,
    ): Boolean {
        var result = true
        // Holds the start time until it is converted into the elapsed inference time below.
        var duration = SystemClock.uptimeMillis()
        val input = CloudInputData(0).also {
            it.aid = aid
        }
        @Suppress("UNCHECKED_CAST")
        val extraTagsMap = runCatching {
            JsonHolder.instance.parse(extraTags, ExtraTagsType().type) as Map<String, Any>?
        }.getOrNull() ?: emptyMap()
        GameAnchorAiStrategyConfigHolder.getEnv().putFeature(extraTagsMap, "g_ttgp_anchor_extra_tags")
        // The model runs even when only data collection is enabled, so a record is still produced
        // for that aid.
        val runSync = GameAnchorAiStrategyConfigHolder.getEnv().runner?.runSync(input)
        PLog.log(
            "GameAnchorAiStrategyManager", "inferAnchorShouldShow, smartService runSync"
                    + ", aid: " + aid + ", result: " + runSync
        )
        // The score matters only when the flag for this kind (GIP or not) is on and the run
        // succeeded. Otherwise result stays true and the anchor is shown.
        if ((if (isGIP) config.enableInferGIP else config.enableInfer) && runSync != null && runSync.isSuccess) {
            val resultVal = runSync.scores?.get(config.scoreKey)
            val scoreThreshold = if (isGIP) {
                config.scoreThresholdGIP
            } else {
                config.scoreThreshold
            }
            PLog.log(
                "GameAnchorAiStrategyManager",
                "inferAnchorShouldShow, scoreThreshold: " + scoreThreshold
                        + ", resultVal: " + resultVal
            )
            // A missing score keeps the anchor visible. With a threshold of 0.5, a score of 0.3
            // hides the anchor and a score of 0.5 shows it.
            if (resultVal != null && resultVal < scoreThreshold) {
                result = false
            }
        }
        duration = SystemClock.uptimeMillis() - duration
        if (config.enableDataCollect) {
            val records = GameAnchorAiStrategyConfigHolder.records
            // Keeps at most ten records by dropping the oldest before appending. The newest record
            // is therefore always last, which getRecord relies on.
            while (records.size >= 10) {
                records.pollFirst()
            }
            records.addLast(
                AnchorInferRecord().also {
                    it.aid = aid
                    it.reported = false
                    it.shouldShow = result
                }
            )
            GameAnchorAiStrategyConfigHolder.persist()
        }
        PLog.log(
            "GameAnchorAiStrategyManager",
            "isAnchorShouldShow, infer, aid: " + aid + ", shouldShow: " + result
        )
        // The tracking event is sent on every inference, whether or not data collection is
        // enabled.
        val event = newDwLiveSafetyEvent("livesdk_game_ttgp_anchor_ai_strategy_track")
        event.putValue(duration, "infer_duration")
        event.putValue(result, "should_show")
        event.putValue(isGIP, "is_gip")
        event.send()
        return result
    }

    override fun isAnchorShouldShow(aid: String, extraTags: String, isGIP: Boolean, extraTagsValid: Boolean): Boolean {
        PLog.log("GameAnchorAiStrategyManager", "isAnchorShouldShow, aid: " + aid + ", isGIP: " + isGIP + ", extraTagsValid: " + extraTagsValid)
        val config = GameAnchorAiStrategyConfigHolder.getConfig()
        // true means show. This path is taken when neither this kind's inference flag nor data
        // collection is on.
        if (!(if (isGIP) {
                config.enableInferGIP
            } else {
                config.enableInfer
            }) && !config.enableDataCollect
        ) {
            PLog.log("GameAnchorAiStrategyManager", "isAnchorShouldShow, not enable, skip" +
                        ", enableInfer: " + (config.enableInfer)
                        + ", enableInferGIP: " + (config.enableInferGIP)
                        + ", enableDataCollect: " + (config.enableDataCollect))
            return true
        }
        if (config.requireServerFeatures && !extraTagsValid) {
            // 需要服务端特征但是没有校验通过
            PLog.log("GameAnchorAiStrategyManager", "isAnchorShouldShow, requireServerFeatures but extraTagsValid is false")
            return true
        }
        // Only a match with the newest record is reused; an aid seen earlier but not last is
        // inferred again.
        return getRecord(aid).let {
            if (it != null) {
                PLog.log("GameAnchorAiStrategyManager", "isAnchorShouldShow, cached, aid: " + aid + ", shouldShow: " + (it.shouldShow))
                it.shouldShow
            } else {
                inferAnchorShouldShow(isGIP, config, aid, extraTags)
            }
        }
    }
}
