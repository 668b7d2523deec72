/*
 * Collects the button's state, wrapped as a flow, into a SwitchingCollector bound to the icon view
 * rather than the button; TraceLogger.end runs only after collection returns.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import Y.SwitchingCollector

public suspend fun InputIconBtnCollector4(btn: InputIconBtn, view: TuxIconView) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated\$1\$4")
    val state = AssemConfigAccessor.getState(btn)
    val flow = FlowUtils.toFlow(StateFlowSource(state, 10))
    flow.collect(SwitchingCollector(view, 26))
    TraceLogger.end("InputIconBtn@ba56.onActualViewCreated\$1\$4")
}
