/*
 * Suspends while collecting the input panel size view model's view states into an
 * ActionBarFlowCollector built from the view and 8. Trace begin and end markers surround the
 * collection, and the end marker runs only if collect returns.
 */
package app.ui

import Y.ActionBarFlowCollector
import android.view.View
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

internal class InputAssemViewCreatedCoroutine(private val assem: IMInputAssem, private val view: View) {

    suspend fun run() {
        TraceLogger.begin("IMInputAssem@6dba.onViewCreated\$1")
        val assemViewModel: InputPanelSizeViewModel = assem.viewModelLazy.value
        assemViewModel.stateHolder.viewStates.collect(ActionBarFlowCollector(view, 8))
        TraceLogger.end("IMInputAssem@6dba.onViewCreated\$1")
    }
}
