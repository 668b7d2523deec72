/*
 * Emits the handler's current tako config into its tako subject, inside a matching pair of
 * TraceSection begin and end calls.
 */
package app.ui

internal class InitTakoEmitterSix(
    private val handler: MessageOperatorHandler,
) {
    suspend fun run() {
        TraceSection.begin("MessageOperatorHandler@b589.initTako$6")
        val subject = handler.takoSubject
        val config = handler.takoConfig
        subject.emit(config)
        TraceSection.end("MessageOperatorHandler@b589.initTako$6")
    }
}
