/*
 * Suspends while feeding every value of VoiceTalkDirectlyState.pendingFlow into a
 * CollectorDispatcher built from this assem and 35.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem

// 持续收集 pendingFlow，收集不会正常结束
internal suspend fun BottomInputAssem.collectVm() {
    TraceSection.begin("BottomInputAssem@df38.initVM\$15")
    VoiceTalkDirectlyState.pendingFlow.collect(CollectorDispatcher(this, 35))
}
