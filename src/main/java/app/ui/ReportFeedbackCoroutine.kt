/*
 * Posts a like or dislike for a message to the feedback API built on ApiConfig2.baseUrl, then
 * tracks "b2c_msg_feedback", all inside one trace section. A null factory or API skips the request
 * silently, but the event is still tracked.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.feedback.FeedBackData
import com.ss.android.ugc.aweme.im.b2c.feedback.FeedBackRequestBody
import com.ss.android.ugc.aweme.im.b2c.feedback.IIMBusinessFeedBackApi

suspend fun reportFeedbackCoroutine(
    message: ChatMessage4,
    feedback: Boolean,
    enterFrom: String,
    enterMethod: String
) {
    TraceSection.begin("IMBusinessFeedbackService@42cf.reportFeedback\$1")
    
    try {
        val factory = pluggableSpiForReal(IRetrofitFactory::class.java)
        if (factory != null) {
            val builder = factory.createBuilder(ApiConfig2.baseUrl)
            val api = builder?.create(IIMBusinessFeedBackApi::class.java)
            
            if (api != null) {
                val scene = BoxingUtils.boxInt(1)
                // Scene is fixed at 1; true maps to 1 and false to 2.
                val feedbackEnum = BoxingUtils.boxInt(if (feedback) 1 else 2)
                api.reportEvent(FeedBackRequestBody(scene, FeedBackData(
                    message.sender.toString(),
                    message.conversationShortId.toString(),
                    message.msgId.toString(),
                    feedbackEnum
                )))
            }
        }
    } catch (e: Exception) {
        // A failed request skips the tracking event
        TraceSection.end("IMBusinessFeedbackService@42cf.reportFeedback\$1")
        return
    }
    
    // Report tracking event
    try {
        val eventParams = StreakParamsBuilder.buildParams(message, enterFrom, enterMethod)
        // The same boolean selects "like" or "dislike" for the event's action.
        eventParams.put("action", if (feedback) "like" else "dislike")
        ServiceLocator15.instance.initialize()
        EventTracker43.trackEventAll("b2c_msg_feedback", eventParams)
    } catch (e: Exception) {
        // Silent catch
    }
    
    // Both exit paths end the trace section that was begun at entry.
    TraceSection.end("IMBusinessFeedbackService@42cf.reportFeedback\$1")
}
