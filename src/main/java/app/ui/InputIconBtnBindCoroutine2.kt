/*
 * Copies every alpha value emitted by the button's flow onto the icon view's alpha, in emission
 * order, while collection runs.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import kotlinx.coroutines.flow.FlowCollector

suspend fun inputIconBtnBindCoroutine2(
    btn: InputIconBtn,
    iconView: TuxIconView
) {
    TraceLogger.begin("InputIconBtn@ba56.onActualViewCreated$1$7")
    btn.alpha.collect(object : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            iconView.alpha = value
        }
    })
}
