/*
 * After a cold start, suspends for the inbox config's default recovery delay and then calls the
 * helper's onShow, all inside a trace section.
 */
package app.ui

class DMInboxInitTask(private val helper: InboxDowngradeHelper) {

    suspend fun bindTaskOnceAfterColdStart() {
        TraceLogger.begin("DMResourceInboxRelatedInitializer@3476.bindTaskOnceAfterColdStart\$3\$1")
        val delayTime = InboxDowngradeConfig.defaultConfig.value.defaultRecoverDelayTime
        DelayHelper2.delay(delayTime)
        helper.onShow()
        TraceLogger.end("DMResourceInboxRelatedInitializer@3476.bindTaskOnceAfterColdStart\$3\$1")
    }
}
