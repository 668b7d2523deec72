/*
 * Adapts three jobs to one FlowCollector, and kind decides which one runs for every emitted value.
 * Kind 0 reads the map entry keyed by text and hands it to a callback inside
 * withContext(IoDispatcher). Kind 1 passes on only the SeaContentEvent values whose name equals
 * text. Kind 2 reacts to a true flag: it clears the input field, offers text as auto-filled
 * content and may raise the keyboard. Target and value are cast to the types each kind needs, so a
 * mismatched pairing fails with a ClassCastException at emit time.
 */
package Y

import X.AbilityRegistry
import X.FlowCollector
import X.FragmentUtils2
import X.IoDispatcher
import X.SeaContentEvent
import X.ViewHelper3
import X.withContext

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.ExtraInputContentProcessAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility

/**
 * Collector whose handling is chosen by [kind]; [target] is the callback, downstream or assem it works on.
 */
open class AutoFillInputCollector(
    @JvmField var target: Any?,
    @JvmField var text: String,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind values other than 0, 1 and 2 match no branch of the when, so the value is dropped.
     */
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fillOnIo(target as Function1<Any?, Any?>, text, value as Map<*, *>)
            }
            1 -> {
                forwardMatchingEvent(target as FlowCollector<Any?>, text, value as SeaContentEvent)
            }
            2 -> {
                applyAutoFill(target, text, value as Boolean)
            }
        }
    }

    private suspend fun forwardMatchingEvent(downstream: FlowCollector<Any?>, text: String, it: SeaContentEvent) {
        if (it.name == text) {
            downstream.emit(it)
        }
    }

    private suspend fun fillOnIo(func: Function1<Any?, Any?>, text: String, it: Map<*, *>) {
        withContext(IoDispatcher) {
            // A missing key still calls func; for example, a map without text as a key leads to
            // func(null).
            func(it[text])
        }
    }

    /**
     * A false flag does nothing at all.
     */
    private fun applyAutoFill(target: Any?, text: String, it: Boolean) {
        if (it) {
            val assem = target as ExtraInputContentProcessAssem
            (assem.inputFieldVm.value as InputFieldVM).clearText()
            // By this point the field is already cleared, even if no controller or ability turns
            // up below.
            val controller = ViewHelper3.resolveActiveController(FragmentUtils2.findFragment(assem))
            if (controller != null) {
                val contentAbility = AbilityRegistry.getAbility<IAutoFilledInputContentAbility>(
                    controller,
                    IAutoFilledInputContentAbility::class.java,
                    null,
                )
                // Session info that is null, or has no trafficType, sends an empty string as the
                // traffic type.
                contentAbility?.setAutoFilledContent(text, assem.getSessionInfo()?.trafficType ?: "")
            }
            // The keyboard is requested only when showKeyBoardByDefault is exactly true; null
            // session info counts as false.
            if (assem.getSessionInfo()?.showKeyBoardByDefault == true) {
                (assem.inputFieldVm.value as InputFieldVM).requestShowKeyboard()
            }
        }
    }
}
