package app.ui

// Resets every stream of the model to null after a failed smart search.
public class OnFailedEmitAllLambda(private val action: SmartSearchActionImpl) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onFailed\$2")
      // Emits null to five streams in this order; successFlow is left alone here and
      // OnFailedEmitFalseLambda sets it.
      action.streamModel.errorFlow.emit(null)
      action.streamModel.loadingFlow.emit(null)
      action.streamModel.resultFlow.emit(null)
      action.streamModel.relatedVideosFlow.emit(null)
      action.streamModel.askTakoFlow.emit(null)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$1\$onFailed\$2")
   }
}
