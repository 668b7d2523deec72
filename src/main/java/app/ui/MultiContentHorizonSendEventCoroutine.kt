package app.ui

/**
 * Wraps a position and holder event into one event and emits it on this adapter's event flow, as a
 * suspend call.
 */
suspend fun MultiContentHorizonAdapter.sendEventToViewHolders(
    position: Int, eventType: HolderEvent
) {
    MethodTrace.begin("MultiContentHorizonAdapter@d1f2.sendEventToViewHolders\$1")
    eventFlow.emit(ToVideoCardEvent(position, eventType))
    MethodTrace.end("MultiContentHorizonAdapter@d1f2.sendEventToViewHolders\$1")
}
