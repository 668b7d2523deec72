/*
 * Sends each event to at most one of two components, preferring primary when both can handle it,
 * and keeps the last chosen one as current.
 */
package app.ui

class EventRouter3(val primary: StateComponent?, val secondary: StateComponent?) :
    ComponentContract {
    var current: StateComponent? = null
    var owner: AdComponentBase? = null

    override fun bindStateListeners(context: StateListenerHolder) {}

    override fun route(event: ComponentEvent2) {
        if (event is DestroyEventType) {
            current?.cancel()
            current = null
            return
        }
        val target = when {
            primary != null && primary.canHandle(event) -> primary
            secondary != null && secondary.canHandle(event) -> secondary
            else -> null
        }
        val component = target ?: return
        // Choosing current again does nothing, so it is neither re-attached nor handed the event a
        // second time.
        if (component == current) return
        current?.cancel()
        component.attach(owner)
        component.handle(event)
        current = component
    }
}
