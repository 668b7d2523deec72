/*
 * Signals failure by emitting false on the success flow, the counterpart of
 * OnCompleteEmitTrueLambda.
 */
package app.ui

public class OnFailedEmitFalseLambda(private val action: SmartSearchActionImpl) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onFailed\$1")
      // OnFailedEmitAllLambda nulls the other streams but leaves this flow alone.
      action.streamModel.successFlow.emit(false)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onFailed\$1")
   }
}
