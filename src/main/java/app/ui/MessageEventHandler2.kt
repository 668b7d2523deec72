/*
 * Turns a BusinessChatActionBarVM's message-event handling into a one-argument function value.
 * Each list or change event is scanned, and every message whose scene is "ad_collect_form_card" is
 * reported as an advertiser's answer to a suggested question. The view model is held as the
 * function reference's receiver and supplies the tracker and the session data that go into each
 * report.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM

class MessageEventHandler2(vm: BusinessChatActionBarVM) :
    FunctionReferenceImpl(
        1,
        vm, BusinessChatActionBarVM::class.java,
        "onMessageEvent",
        "onMessageEvent\$im_business_chat_release(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V",
        0
    ), (Any?) -> Any? {

    /**
     * Returns Unit only to fit the (Any?) -> Any? signature; callers get nothing useful back.
     */
    override fun invoke(p1: Any?): Any? {
        val event = p1 as MessageEvent
        val receiver = this.receiver as BusinessChatActionBarVM
        // Any other event type becomes an empty list, so it reports nothing.
        val list: List<*> = if (event is MessageListEvent) {
            event.messages
        } else if (event is MessageChangeEvent) {
            event.messages
        } else {
            emptyList<Any>()
        }
        // The tracker and session are read only for non-empty lists, and they are read once per
        // event, so every report from one event shares the same values; a null session gives null
        // traffic type and extras.
        if (!list.isEmpty()) {
            val value = receiver.suggestedQuestionTracker.value as SuggestedQuestionTracker
            val currentSession = receiver.currentSession()
            val trafficTypeForMob = currentSession?.trafficTypeForMob
            val currentSession2 = receiver.currentSession()
            val extrasInfoMobParams = currentSession2?.extrasInfoMobParams
            @Suppress("UNCHECKED_CAST")
            for (message in list as List<ChatMessage>) {
                if (message.scene == "ad_collect_form_card") {
                    SuggestedQuestionReporter.report(
                        value.chatContext,
                        value.chatSession,
                        ReportSourceType.SUGGESTED_QN_ANS,
                        MessageReportHelper.toReportParam(message),
                        "advertiser",
                        trafficTypeForMob,
                        true,
                        extrasInfoMobParams
                    )
                }
            }
        }
        return Unit
    }
}
