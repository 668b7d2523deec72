/*
 * Turns render callbacks into Event3 objects and hands each one to a single listener through
 * dispatch. Each callback maps to a fixed event type, and map or code data is flattened into the
 * message string.
 */
package app.ui

class RenderEventReporter(
        owner: EventHandlerAdapter?
) : RenderListener3 {

    @JvmField
    @Volatile
    var sink: EventListener14? = owner

    override fun onRenderStart() = dispatch(LoadCancelled())
    override fun onRenderEnd() = dispatch(LayoutChangeFinished())

    fun dispatch(event: Event3) {
        // Reading sink once into a local keeps a concurrent reassignment from affecting this
        // delivery; a null sink drops the event.
        val listener = sink ?: return
        // Listener exceptions are logged rather than rethrown, so the calling render callback does
        // not see them.
        runCatching { listener.onEvent(event) }
                .onFailure { e -> BridgeLogger.log { e.toString() } }
    }
    override fun onMetrics(map: Map<String, *>) =
            dispatch(BindDataSucceeded(map.toString()))

    override fun onExtras(map: Map<String, *>) =
            dispatch(RenderSucceeded(map.toString()))

    override fun onLog(s: String) =
            dispatch(FetchTemplateSucceeded(s))

    override fun onError(i: Int, s: String) =
            dispatch(RenderFailed("$i: $s"))

    override fun onLoadFailed(i: Int, s: String) =
            dispatch(LoadFailed("$i: $s"))

    override fun onRender(container: RenderContainer, createInfo: CreateInfo, template: String) =
            dispatch(CreateMynaViewFinished(template))

}
