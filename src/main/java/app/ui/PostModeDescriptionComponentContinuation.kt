/*
 * Collects the status flow, passing each emitted state to switchState.
 */
package app.ui

internal suspend fun PostModeDescriptionComponent.collectStatusOnInit() {
    MethodTracer.begin("PostModeDescriptionComponent@bdef.<init>\$1")
    statusControls.getStatusFlow().collect {
        switchState(it.state)
    }
}
