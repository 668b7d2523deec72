/*
 * Emits one input-form event on the presenter's events, inside a trace section that closes only
 * after emit returns.
 */
package app.ui

class InputFormSendEventRunner(
    private val presenter: PanelPresenter,
    private val event: InputFormEvent
) {
    suspend fun run() {
        TraceHelper.begin("InputFormViewController@7bed.sendEvent${'$'}1")
        presenter.events.emit(event)
        TraceHelper.end("InputFormViewController@7bed.sendEvent${'$'}1")
    }
}
