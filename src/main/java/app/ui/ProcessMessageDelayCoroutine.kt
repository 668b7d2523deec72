/*
 * Suspends for the value of IntelligencePushManager's getMaxPushCount setting, converted from
 * Number to Long, between matching trace begin and end calls.
 */
package app.ui

private suspend fun processMessageDelay() {
    TraceSection.begin("IntelligencePushHelper@722a.processMessageByIntelligence\$3\$3")
    val delayMs = (IntelligencePushManager.INSTANCE.getMaxPushCount().getValue() as Number).toLong()
    DelayHelper.delay(delayMs)
    TraceSection.end("IntelligencePushHelper@722a.processMessageByIntelligence\$3\$3")
}
