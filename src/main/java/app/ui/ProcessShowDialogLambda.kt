/*
 * Casts the action to ShowDialogAction and emits its dialog content on errorFlow inside a trace
 * section. Any other action type makes the cast throw.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

internal class ProcessShowDialogLambda(
  private val model: StellarViewModel,
  private val action: BaseSheetState,
) {
  suspend fun invokeSuspend() {
    TraceSection.begin("StellarViewModel@1bbc.processAction\$8")
    model.errorFlow
      .emit(
        (action as ShowDialogAction).dialogContentDO
      )
    TraceSection.end("StellarViewModel@1bbc.processAction\$8")
  }
}
