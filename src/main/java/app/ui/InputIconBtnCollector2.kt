/*
 * Collects the button's own state, wrapped as a flow, into a SwitchingCollector bound to the
 * button itself, between TraceLogger begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import Y.SwitchingCollector

public suspend fun InputIconBtnCollector2(btn: InputIconBtn) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$2")
    val state = AssemConfigAccessor.getState(btn)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 8))
    flow.collect(SwitchingCollector(btn, 23))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$2")
}
