package app.ui

/**
 * Sets the loader order (gecko, then builtin, then cdn) for requests created by the
 * provider's own forest.
 */
internal class PdpForestRequestHandler(
    val forestProvider: ForestProvider
) : ForestRequestListener {
    override fun onStart() {
        // no-op
    }

    override fun onRequestCreated(request: FetchRequest5) {
        // Only handle requests from this provider's own forest
        if (request.forest != forestProvider.forest) return
        // This overwrites any loader sequence already set on the request.
        request.loaderSequence = listOf("gecko", "builtin", "cdn")
        DebugLogger.logWarn("PdpForestProvider, onRequestCreated: request=$request")
    }
}
