/*
 * Binds the mix studio entrance view to the assem's state. It builds a flow from the assem's
 * state, de-duplicates it, and collects it with FlowCollectorAdapter2, which also receives the
 * entrance control.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.MixStudioViewAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import Y.FlowCollectorAdapter2

class MixStudioEntranceLambda(
    private val assem: MixStudioViewAssem,
    private val view: View,
    private val control: MixStudioEntranceControl,
) {

    suspend operator fun invoke() {
        TraceSection.begin("MixStudioViewAssem@8504.onActualViewCreated$1$1")
        // The control is handed to the collector together with the view, so state updates can act
        // on both.
        FlowOps.distinctUntilChanged(SelectedStateFlow(AssemStates.stateFlow(assem), 2))
            .collect(FlowCollectorAdapter2(view, control, 4))
        TraceSection.end("MixStudioViewAssem@8504.onActualViewCreated$1$1")
    }
}
