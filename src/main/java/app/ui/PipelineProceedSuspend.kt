/*
 * Emits the executor state's current response to the collector between trace markers, copied with
 * its step set to END and its status unchanged.
 */
package app.ui

class PipelineProceedSuspend(private val executor: AuthExecutor) : SuspendWrap<FlowCollector<RelationAuthResponse>> {
    override suspend fun invoke(collector: FlowCollector<RelationAuthResponse>): Any? {
        TraceLogger.begin("RelationAuthPipeline@723a.proceed\$2");
        val response = RelationAuthResponse.withStep(executor.state.curRes, AuthActionType.END);
        collector.emit(response);
        TraceLogger.end("RelationAuthPipeline@723a.proceed\$2");
        return Unit
    }
}
