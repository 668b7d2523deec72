/*
 * Suspends for the value of IntelligentPopupManager's getDelayMs setting, converted from Number to
 * Long, inside a trace section.
 */
package app.ui

private suspend fun processPopupDelay() {
    TraceSection.begin("IntelligentPopupHelper@68.processPopupByIntelligence\$3\$3")
    val delayMs = (IntelligentPopupManager.INSTANCE.getDelayMs().getValue() as Number).toLong()
    DelayHelper.delay(delayMs)
    TraceSection.end("IntelligentPopupHelper@68.processPopupByIntelligence\$3\$3")
}
