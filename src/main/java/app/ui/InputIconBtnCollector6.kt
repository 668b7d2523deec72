/*
 * Feeds the button's state, wrapped in a StateFlowSource and converted to a flow, to
 * FlowCollectorAdapter2 with the icon view and button; tracing ends when collect returns.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import Y.FlowCollectorAdapter2

public suspend fun InputIconBtnCollector6(btn: InputIconBtn, view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$6")
    val state = AssemConfigAccessor.getState(btn)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 11))
    flow.collect(FlowCollectorAdapter2(view, btn, 8))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$6")
}
