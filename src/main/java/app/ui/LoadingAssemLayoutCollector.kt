/*
 * Collects the loading assem's state, wrapped as a flow, into a SwitchingCollector bound to the
 * given FrameLayout; the trace section ends only after collection returns.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.LoadingAssem
import Y.SwitchingCollector

public suspend fun LoadingAssemLayoutCollector(assem: LoadingAssem, layout: FrameLayout) {
    TraceLogger.begin("LoadingAssem@66c6.onActualViewCreated\$1\$1")
    val state = AssemConfigAccessor.getState(assem)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 12))
    flow.collect(SwitchingCollector(layout, 31))
    TraceLogger.end("LoadingAssem@66c6.onActualViewCreated\$1\$1")
}
