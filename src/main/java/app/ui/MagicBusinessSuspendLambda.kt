/*
 * Suspend function object that passes its stored response to the apply callback, wrapped in begin
 * and end trace markers with matching labels.
 */
package app.ui

class MagicBusinessSuspendLambda(
    val magicApplyCallback: MagicApplyCallback,
    val magicResponse: MagicResponse
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MagicPanelComponent@81e3.createMagicBusinessListener\$1\$onSuccess\$3")
        magicApplyCallback.handleResponse(magicResponse)
        TraceLogger.end("MagicPanelComponent@81e3.createMagicBusinessListener\$1\$onSuccess\$3")
    }
}
