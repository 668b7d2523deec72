/*
 * Casts the action to ShowToastAction and emits its toast content on loadFlow inside a trace
 * section. Any other action type makes the cast throw.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

internal class ProcessShowToastLambda(
  private val model: StellarViewModel,
  private val action: BaseSheetState,
) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarViewModel@1bbc.processAction\$9")
    model.loadFlow
      .emit(
        (action as ShowToastAction).toastContent
      )
    TraceSection.end("StellarViewModel@1bbc.processAction\$9")
  }
}
