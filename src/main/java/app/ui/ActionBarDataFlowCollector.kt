/*
 * Forwards every value of the effects state flow to an ActionBarFlowCollector bound to the fetch
 * assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

/**
 * 收集特效状态流，交给 Assem 处理。
 */
internal class ActionBarDataFlowCollector(private val assem: SocialActionBarDataFetchAssem) {
    suspend fun run() {
        TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initEffectsActionBarData\$3")
        // Suspends for as long as the flow emits; cancel the calling coroutine to stop it.
        assem.effectsStateViewModel().stateFlow.collect(ActionBarFlowCollector(assem, 39))
    }
}
