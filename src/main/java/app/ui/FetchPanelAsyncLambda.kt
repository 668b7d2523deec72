/*
 * Async body for the panel disk read: runs FetchDiskPanelCoroutine for the target and parameters
 * through suspendRunCatching inside a trace section. It returns the result untyped, and
 * FetchFromDiskPanelLambda casts it to a nullable PanelInfoModel.
 */
package app.ui

class FetchPanelAsyncLambda(
    private val target: PanelTarget,
    private val params: FetchParams2
) : suspend (CoroutineScope2) -> Any? {
    override suspend fun invoke(scope: CoroutineScope2): Any? = invokeSuspend()

    private suspend fun invokeSuspend(): Any? {
        TraceSection.begin("StreamFetchOrchestrator@9130.fetchFromDisk$1\$1\$pAsync\$1")
        val result = suspendRunCatching(FetchDiskPanelCoroutine(target, params))
        TraceSection.end("StreamFetchOrchestrator@9130.fetchFromDisk$1\$1\$pAsync\$1")
        return result
    }
}
