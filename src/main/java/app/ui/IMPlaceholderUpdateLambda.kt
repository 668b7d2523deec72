/*
 * Keeps a view updated from the placeholder assem's state: it builds a flow from the assem's
 * state, de-duplicates it, and collects it into a SwitchingCollector for the view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMPlaceholderViewAssem
import Y.SwitchingCollector

class IMPlaceholderUpdateLambda(private val assem: IMPlaceholderViewAssem, private val view: View) {

    suspend operator fun invoke() {
        TraceSection.begin("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$2")
        // The flow is passed through FlowOps.distinctUntilChanged before collecting, so equal
        // consecutive values do not reach the collector.
        FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 1))
            .collect(SwitchingCollector(view, 1))
        TraceSection.end("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$2")
    }
}
