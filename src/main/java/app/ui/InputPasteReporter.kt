/*
 * Reports a paste into the bot input box as a tikbot_input_paste analytics event inside begin and
 * end trace markers, combining the common enter and process parameters with the pasted text.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import kotlin.jvm.internal.AwS581S0100000_19

fun reportInputPaste(assem: BottomInputAssem, pasteContent: String) {
    TraceLogger.begin("BottomInputAssem@df38.initInputView\$1\$18\$1");
    val lastMessageId = ValueBox<String>();
    // The box goes to the withState callback before the event map reads its element, so that call
    // must come first.
    assem.withState(assem.inputViewModel(), AwS581S0100000_19(lastMessageId, 753));
    val enterFrom = assem.commonParams.get("enter_from");
    val enterMethod = assem.commonParams.get("enter_method");
    val processId = assem.commonParams.get("process_id");
    LoggerProxy.getInstance().onEvent("tikbot_input_paste", unmodifiableMap(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "process_id" to processId,
        "last_message_id" to lastMessageId.element,
        "paste_content" to pasteContent
    ));
    TraceLogger.end("BottomInputAssem@df38.initInputView\$1\$18\$1");
}
