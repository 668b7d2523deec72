/*
 * Forwards every value emitted by the effects view model's flow to an ActionBarFlowCollector bound
 * to the fetch assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

/**
 * 收集特效 ActionBar 数据流，交给 Assem 处理。
 */
internal class EffectsActionBarDataCollector(
    private val assem: SocialActionBarDataFetchAssem
) {
    suspend fun run() {
        TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initEffectsActionBarData\$2")
        // Suspends until that flow completes or the coroutine is cancelled.
        assem.effectsViewModel().effectsFlow.collect(ActionBarFlowCollector(assem, 38))
    }
}
