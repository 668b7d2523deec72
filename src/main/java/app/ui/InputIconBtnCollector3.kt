/*
 * Wraps the button's state as a flow and collects it with FlowCollectorAdapter2, which is given
 * both the icon view and the button; the trace section closes once collection returns.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import Y.FlowCollectorAdapter2

public suspend fun InputIconBtnCollector3(btn: InputIconBtn, view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$3")
    val state = AssemConfigAccessor.getState(btn)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 9))
    flow.collect(FlowCollectorAdapter2(view, btn, 7))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$3")
}
