/*
 * Emits a page-scoped CloseContentAction with no target id into the view model's actionFlow,
 * wrapped in a named trace section.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

internal class ProcessCloseLambda(private val model: StellarViewModel) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarViewModel@1bbc.processAction\$6")
    model.actionFlow
      .emit(
        CloseContentAction(
          ActionScope.PAGE,
          null
        )
      )
    TraceSection.end("StellarViewModel@1bbc.processAction\$6")
  }
}
