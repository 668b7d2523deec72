/*
 * Drives the given icon view from the button's state: the state is wrapped in a StateFlowSource,
 * converted to a flow and collected by FlowCollectorAdapter2.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import Y.FlowCollectorAdapter2

public suspend fun InputIconBtnCollector(btn: InputIconBtn, view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$1")
    val state = AssemConfigAccessor.getState(btn)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 7))
    flow.collect(FlowCollectorAdapter2(view, btn, 6))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$1")
}
