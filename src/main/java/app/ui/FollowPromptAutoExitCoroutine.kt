package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptViewModel

import kotlin.jvm.internal.AFwS226S0000000_6

private suspend fun followPromptAutoExitCoroutine(viewModel: MultiCoHostFollowPromptViewModel) {
    TraceLogger.begin("MultiCoHostFollowPromptViewModel@4d59.initAutoExitTime\$1\$1")
    val value = viewModel.promptHelper().config.timeoutMillis
    DelayHelper2.delay(value)
    viewModel.setStateImmediate(AFwS226S0000000_6.`get$arr$`(352))
    TraceLogger.end("MultiCoHostFollowPromptViewModel@4d59.initAutoExitTime\$1\$1")
}
