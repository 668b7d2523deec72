/*
 * Inside a trace section, keeps the EditText's input filters and a blocked flag. It then feeds the
 * record state stream, deduplicated and wrapped in DropFlow, to a StickerFlowCollector that holds
 * the filters, the text field and the flag.
 */
package app.ui

import android.text.InputFilter
import android.widget.EditText
import Y.StickerFlowCollector

class RecordInputBlockCoroutine(
    private val text: EditText,
    private val state: StateStream<RecordState2>,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("RecordInputUiExtKt@d679.blockUserInputWhenRecordActivated\$1")
        val savedFilters = ValueHolder<Array<InputFilter>>()
        // The filters are captured once, before collecting starts.
        savedFilters.element = text.filters
        val inputBlocked = FlagHolder()

        val observed = CollectDispatcher(state, 29)
        // Consecutive equal states collapse, so A, A, B passes on as A, B.
        val p2 = FlowUtils2.distinctUntilChanged(observed)
        val s = DropFlow(p2)
        s.collect(StickerFlowCollector(savedFilters, text, inputBlocked, 7))
        TraceSection.end("RecordInputUiExtKt@d679.blockUserInputWhenRecordActivated\$1")
    }
}
