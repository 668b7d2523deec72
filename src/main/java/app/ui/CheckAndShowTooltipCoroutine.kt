/*
 * Waits 400 ms, then asks the component to show its first ready tooltip, inside a trace section.
 */
package app.ui

internal suspend fun CheckAndShowTooltipCoroutine(component: EditTooltipLogicComponent) {
    TraceSection.begin("EditTooltipLogicComponent@4562.checkAndShowTooltip\$1")
    DelayHelper.delay(400L)
    component.showFirstReadyTooltip()
    TraceSection.end("EditTooltipLogicComponent@4562.checkAndShowTooltip\$1")
}
