/*
 * Collects the loading assem's state flow into a SwitchingCollector bound to the assem itself,
 * inside a TraceLogger begin/end pair that closes when collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.LoadingAssem
import Y.SwitchingCollector

public suspend fun LoadingAssemViewCollector(assem: LoadingAssem) {
    TraceLogger.begin("LoadingAssem@66c6.onActualViewCreated\$1\$2")
    val state = AssemConfigAccessor.getState(assem)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 13))
    flow.collect(SwitchingCollector(assem, 33))
    TraceLogger.end("LoadingAssem@66c6.onActualViewCreated\$1\$2")
}
