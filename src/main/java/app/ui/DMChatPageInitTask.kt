/*
 * After a cold start, suspends for the chat-page config's default recovery delay and then calls
 * the helper's onShow, all inside a trace section.
 */
package app.ui

class DMChatPageInitTask(private val helper: ChatPageDowngradeHelper) {

    suspend fun bindTaskOnceAfterColdStart() {
        TraceLogger.begin("DMResourceChatPageRelatedInitializer@4b57.bindTaskOnceAfterColdStart\$1\$1")
        val delayTime = ChatPageDowngradeConfig.defaultConfig.value.defaultRecoverDelayTime
        DelayHelper2.delay(delayTime)
        helper.onShow()
        TraceLogger.end("DMResourceChatPageRelatedInitializer@4b57.bindTaskOnceAfterColdStart\$1\$1")
    }
}
