/*
 * Clears the action's stream model by emitting null into its chunk, summary, finish, error and
 * loading flows, in that order, all inside one trace section.
 */
package app.ui

internal class DispatchSmartSearchActionEmitter(private val action: SmartSearchActionImpl) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction$1$2")
        action.streamModel.chunkFlow.emit(null)
        action.streamModel.summaryFlow.emit(null)
        action.streamModel.finishFlow.emit(null)
        action.streamModel.errorFlow.emit(null)
        action.streamModel.loadingFlow.emit(null)
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction$1$2")
    }
}
