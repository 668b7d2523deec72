/*
 * Forwards every update from the non-platform view model's update flow to an
 * ActionBarFlowCollector bound to the fetch assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

/**
 * 非平台版本下收集更新流，交给 Assem 处理。
 */
class NonPlatformInitCollector(private val assem: SocialActionBarDataFetchAssem) {
    suspend fun run() {
        TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initDataForNonPlatformVersion\$5")
        // updateFlow() is called on each run, and collect suspends until that flow ends or is
        // cancelled.
        assem.nonPlatformViewModel().updateFlow().collect(ActionBarFlowCollector(assem, 157))
    }
}
