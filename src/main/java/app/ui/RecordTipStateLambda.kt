/*
 * Drives the record tip's TextSwitcher from the assem's state: a de-duplicated flow from the state
 * is collected into a SwitchingCollector bound to the switcher.
 */
package app.ui

import android.widget.TextSwitcher
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem
import Y.SwitchingCollector

class RecordTipStateLambda(private val assem: RecordTipAssem, private val textSwitcher: TextSwitcher) {

    suspend operator fun invoke() {
        TraceSection.begin("RecordTipAssem@3f7d.onActualViewCreated$2")
        FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 14))
            .collect(SwitchingCollector(textSwitcher, 36))
        TraceSection.end("RecordTipAssem@3f7d.onActualViewCreated$2")
    }
}
