/*
 * Returns the primary store's value for key, falling back to the secondary store when the primary
 * gives null, between trace markers.
 */
package app.ui

suspend fun PdpLogger.getPageValue(key: String): Any? {
    TraceLogger.begin("GodaV2Manager@1f08.getPageValue${'$'}valueFromStores${'$'}1")
    val target = primaryStore().getValue(key) ?: secondaryStore().getValue(key)
    TraceLogger.end("GodaV2Manager@1f08.getPageValue${'$'}valueFromStores${'$'}1")
    return target
}
