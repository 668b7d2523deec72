/*
 * Signals success by emitting true on the stream model's success flow, inside a trace section.
 */
package app.ui

public class OnCompleteEmitTrueLambda(private val action: SmartSearchActionImpl) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onComplete\$1")
      // OnFailedEmitFalseLambda emits false on this same flow.
      action.streamModel.successFlow.emit(true)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onComplete\$1")
   }
}
