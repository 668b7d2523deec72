/*
 * Reads one key from the delegate's store, wrapping the suspending lookup in trace begin and end
 * markers.
 */
package app.ui

suspend fun getPdpPageValue(delegate: PdpPageStateStore, key: String): Any? {
    TraceLogger.begin("PDPPageStateStore@bb9c.getValue${'$'}1")
    val target = delegate.store.getValue(key)
    TraceLogger.end("PDPPageStateStore@bb9c.getValue${'$'}1")
    return target
}
