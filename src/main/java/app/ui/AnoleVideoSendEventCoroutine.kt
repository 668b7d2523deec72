/*
 * Wraps a position and holder event into one event and emits it on the adapter's event flow.
 */
package app.ui

suspend fun AnoleVideoAdapter.sendEventToViewHolders(
    position: Int, eventType: HolderEvent
) {
    MethodTrace.begin("AnoleVideoAdapter@2eb2.sendEventToViewHolders\$1")
    eventFlow.emit(ToVideoCardEvent(position, eventType))
    MethodTrace.end("AnoleVideoAdapter@2eb2.sendEventToViewHolders\$1")
}
