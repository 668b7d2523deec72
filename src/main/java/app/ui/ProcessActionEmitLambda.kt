/*
 * Emits the given action into the view model's actionFlow inside a named trace section, suspending
 * until emit returns.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

internal class ProcessActionEmitLambda(
  private val model: StellarViewModel,
  private val action: BaseSheetState,
) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarViewModel@1bbc.processAction\$2")
    model.actionFlow
      .emit(
        action
      )
    TraceSection.end("StellarViewModel@1bbc.processAction\$2")
  }
}
