/*
 * Suspends for the value of IntelligencePushManager's getDoProcessDelay setting, converted from
 * Number to Long, inside a trace section.
 */
package app.ui

private suspend fun doProcessMsgDelay() {
    TraceSection.begin("IntelligencePushHelper@722a.doProcessMsgByIntelligence\$8")
    val delayMs = (IntelligencePushManager.INSTANCE.getDoProcessDelay().getValue() as Number).toLong()
    DelayHelper.delay(delayMs)
    TraceSection.end("IntelligencePushHelper@722a.doProcessMsgByIntelligence\$8")
}
