/*
 * Holds the promote-preload entry points and the destinyUrl that LivePromotePreloadCallback reads.
 * startPreloadIfEnabled launches a PromotePreloadTask at most once while the setting is enabled.
 * registerDecision reports a decision whose result goes to a callback tagged with a card type.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.livesetting.broadcast.LivePromoteSchemaPreloadSetting

object LivePromoteStrategyManager {
    private const val TAG = "LivePromotePreloadStrategyManager"
    private const val SCENE_KEY_PRELOAD_FROM_FEED = "feed_card"
    private const val SCENE_KEY_PRELOAD_FROM_ANCHOR = "promote_anchor"

    private const val SCENE_KEY_PRELOAD_FROM_FEED_ANCHOR_ENTRY = "live_promote_anchor_page_preload"
    var destinyUrl: String? = null

    var preloadStarted = false

    init {
        StartTimeHolder(0L)
    }

    fun startPreloadIfEnabled() {
        // preloadStarted is set after the launch, so later calls do nothing while it stays true.
        if (LivePromoteSchemaPreloadSetting.settingValue.enable && !preloadStarted) {
            LivePromoteStrategyCoroutines.launch(CoroutineScopes.DEFAULT, PromotePreloadTask(null))
            preloadStarted = true
        }
    }

    fun registerDecision(sceneKey: String) {
        var coreKey = SCENE_KEY_PRELOAD_FROM_FEED
        // Only the anchor-entry scene key maps to promote_anchor; any other scene key is reported
        // as feed_card.
        if (sceneKey == SCENE_KEY_PRELOAD_FROM_FEED_ANCHOR_ENTRY) {
            coreKey = SCENE_KEY_PRELOAD_FROM_ANCHOR
        }
        Logger.i(TAG, "registerDecisionWithLive sceneKey:$sceneKey ")
        val strategyBuilder = StrategyDefinitionBuilder()
        strategyBuilder.sceneType = DecisionScene.APP
        strategyBuilder.addAction(ResultParseProcessor(IntegerParser()))
        val extraHolder = PreviewExtraHolder()
        ServiceLocator.getService(ILiveDecisionService::class.java).reportDecision(
            LivePromotePreloadCallback(coreKey),
            strategyBuilder.build(), extraHolder, sceneKey
        )
    }
}
