/*
 * Collects the view model's data-source interactions into an EmitSwitch2 built with the view model
 * and the constant 20, and the trace section ends only when collection returns.
 */
package app.ui

import Y.EmitSwitch2

class PressDownIndicationAttacher(private val viewModel: BaseLoadingViewModel) {
    suspend fun run() {
        TraceHelper.begin("PressDownCommonIndicationNode@353d.onAttach${'$'}1")
        viewModel.dataSource.interactions().collect(EmitSwitch2(viewModel, 20))
        TraceHelper.end("PressDownCommonIndicationNode@353d.onAttach${'$'}1")
    }
}
