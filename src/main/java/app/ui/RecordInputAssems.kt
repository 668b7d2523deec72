/*
 * Builds the mount requests for the voice record button, a horizontal layout and a record tip, and
 * binds an EditText to a text state flow. Each create method packs an assem class, the host assem,
 * AssemSlotKey.first, a state, a source or action and optional handlers into an AwS2S0700000_5
 * value. The record button request is the only one that carries a button type and a
 * caller-supplied block.
 */
package app.ui

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMHorizontalLinearLayoutViewAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem
import kotlin.jvm.internal.AwS100S0400000_10
import kotlin.jvm.internal.AwS2S0700000_5
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS572S0100000_10
import kotlin.jvm.internal.AwS601S0100000_5
import kotlin.jvm.internal.AwS606S0100000_10

internal object RecordInputAssems {

    fun launchTextBinding(assem: UIAssem, text: EditText, textStateFlow: ValueState<EditTextState>) {
        // Runs the binding in the assem's lifecycleScope, so the collection is tied to that
        // assem's lifecycle.
        launchCollect(assem.lifecycleScope, null, null, EditTextBindingLambda(text, textStateFlow, null), 3)
    }

    fun createRecordButtonRequest(
        assem: IMInputAssem,
        controller: ChatInputController,
        onSelectType: Function1<*, *>,
        onChangeState: Function1<*, *>,
        block: Function2<*, *, *>
    ): AwS2S0700000_5 {
        // The controller's audioState serves as the state the record button assem observes.
        val audioState = controller.audioState
        // The handlers must follow the RecordBtnAction field order: click, long click, delete,
        // horizontal swipe, lock, then send immediately.
        val action = RecordBtnAction(
            AwS100S0400000_10(assem, controller, onChangeState, onSelectType, 7),
            AwS100S0400000_10(assem, controller, onChangeState, onSelectType, 8),
            AwS572S0100000_10(controller, 388),
            AwS606S0100000_10(controller, 113),
            AwS369S0200000_10(assem, controller, 102),
            AwS572S0100000_10(controller, 389)
        )
        val btnType = EmojiButtonType.VOICE_RECORD_BTN
        val kClass = RecordBtnAssem::class
        val slotKey = AssemSlotKey.first
        return AwS2S0700000_5(kClass, assem, slotKey, audioState, action, btnType, block, 15)
    }

    fun createHorizontalLayoutRequest(assem: IMInputAssem, controller: ChatInputController): AwS2S0700000_5 {
        val kClass = IMHorizontalLinearLayoutViewAssem::class
        // The layout gets a constant state built from DefaultHolder10, so only layoutAction ties
        // it to the controller.
        val state = StateFlowSymbols.of(DefaultHolder10)
        val source = ChatInputSource
        val layoutAction = AwS601S0100000_5(controller, 175)
        val slotKey = AssemSlotKey.first
        return AwS2S0700000_5(kClass, assem, slotKey, state, source, null, layoutAction, 16)
    }

    fun createRecordTipRequest(assem: UIAssem, tipState: ValueState<*>?): AwS2S0700000_5 {
        val kClass = RecordTipAssem::class
        val source = ChatInputSource
        val slotKey = AssemSlotKey.first
        // tipState may be null and is passed through unchanged, and this request carries no
        // handlers.
        return AwS2S0700000_5(kClass, assem, slotKey, tipState, source, null, null, 14)
    }
}
