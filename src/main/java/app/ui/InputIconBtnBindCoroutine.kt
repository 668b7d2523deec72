/*
 * Mirrors every scale value emitted by the button onto both the icon's horizontal and vertical
 * scale, so the icon resizes uniformly.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import kotlinx.coroutines.flow.FlowCollector

suspend fun inputIconBtnBindCoroutine(
    btn: InputIconBtn,
    iconView: TuxIconView
) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated$1$5")
    btn.scale.collect(object : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            iconView.scaleX = value
            iconView.scaleY = value
        }
    })
}
