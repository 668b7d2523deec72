package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMPlaceholderViewAssem
import Y.FlowCollectorAdapter2

// Observes the placeholder state of the assem and applies it to the view.
class IMPlaceholderInitLambda(private val assem: IMPlaceholderViewAssem, private val view: View) {

    suspend operator fun invoke() {
        TraceSection.begin("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$1")
        // distinctUntilChanged drops repeated selections, so the view is updated only when the
        // selected part of the assem state changes.
        FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 0))
            .collect(FlowCollectorAdapter2(view, assem, 3))
        TraceSection.end("IMPlaceholderViewAssem@b42f.onActualViewCreated$1$1")
    }
}
