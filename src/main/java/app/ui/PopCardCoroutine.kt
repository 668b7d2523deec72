/*
 * Pops an e-commerce explanation card for a message, waiting 400 ms first when the caller is the
 * anchor, and logs the given and actual times.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage

suspend fun popCard(
    component: AbsUsECLiveExplanationCardWidget,
    isAnchor: Boolean,
    msg: ECommerceMessage,
    currentTimeMillis: Long
) {
    TraceSection.begin("AbsUsECLiveExplanationCardWidget@dce0.requestPopFromMessage$1$1")
    if (isAnchor) {
        DelayHelper.delay(400)
    }
    // Read after any wait, so the logged gap includes the anchor's 400 ms.
    val now = System.currentTimeMillis()
    ECommerceLogger.log(msg, currentTimeMillis, now)
    component.requestPopCard(false, msg, cardType = msg.cardType)
    TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.requestPopFromMessage$1$1")
}
