/*
 * Converts one DataEvent with the source's converter and emits the result on the source's event
 * flow.
 */
package app.ui

class JsEventEmitter(
    val source: WalletEventSource,
    val event: DataEvent
) {
    suspend fun execute(): Unit {
        // A null conversion result means nothing is emitted.
        source.converter.convert(event)?.let {
            source.eventFlow.emit(it)
        }
    }
}
