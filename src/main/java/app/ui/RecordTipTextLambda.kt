/*
 * Chooses once, from the state's mode at call time, which de-duplicated state flow feeds a
 * RecordTipToggleCollector for the switcher.
 */
package app.ui

import android.widget.TextSwitcher
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem
import kotlin.jvm.internal.Ref
import Y.RecordTipToggleCollector

// Picks the tip observation that fits the current space mode of the record tip.
class RecordTipTextLambda(private val assem: RecordTipAssem, private val textSwitcher: TextSwitcher) {

    suspend operator fun invoke() {
        TraceSection.begin("RecordTipAssem@3f7d.onActualViewCreated$1")
        // Mode is read only at entry, so a later mode change does not switch branches during this
        // collection.
        when (AssemStates.stateFlow(assem).value.mode) {
            TipSpaceMode.TAKE_UP_SPACE_WHEN_TIP -> {
                // Each branch gets a fresh Ref that is shared with its collector, so the text is
                // never carried over between invocations.
                val textRef = Ref.ObjectRef<String>()
                FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 15))
                    .collect(RecordTipToggleCollector(textRef, assem, textSwitcher, 0))
            }
            TipSpaceMode.ALWAYS_TAKE_UP_SPACE -> {
                val textRef = Ref.ObjectRef<String>()
                FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 16))
                    .collect(RecordTipToggleCollector(textRef, assem, textSwitcher, 1))
            }
        }
        TraceSection.end("RecordTipAssem@3f7d.onActualViewCreated$1")
    }
}
