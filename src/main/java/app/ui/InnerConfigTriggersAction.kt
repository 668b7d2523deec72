/*
 * Runs one configured trigger against the host and the state's pdpViewModel.
 */
package app.ui

class InnerConfigTriggersAction(
    private val trigger: SeaTrigger,
    private val host: SeaTriggerHost,
    private val state: TriggerState
) {

    suspend operator fun invoke() {
        trigger.trigger(host, state.pdpViewModel)
    }
}
