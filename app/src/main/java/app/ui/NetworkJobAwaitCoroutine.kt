/*
 * Passes value to block inside a trace section and returns block's result unchanged.
 */
package app.ui

suspend fun networkJobAwaitCoroutine(block: suspend (Any?) -> Any?, value: Any?): Any? {
    TraceSection.begin("DefaultSendMessageQueue\$NetworkJob@2d3e.await$2")
    val result = block(value)
    TraceSection.end("DefaultSendMessageQueue\$NetworkJob@2d3e.await\$2")
    return result
}
