/*
 * Sends the quick-reply item click event with the shared entry parameters, plus whether the reply
 * is a default and its rank.
 */
package app.ui

suspend fun mobQuickReplyItemClickContinuation(source: String, type: String, category: String, isDefault: Boolean, rank: Int) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyItemClick$1")
    val buildEnterParams = ChatEnterReporter.instance.buildEnterParams(source, type, category)
    // The flag is sent as a string: true becomes "1" and false becomes "0".
    buildEnterParams.put("is_default", if (isDefault) "1" else "0")
    buildEnterParams.put("rank", rank.toString())
    ServiceLocator15.instance.getEventSender().sendEvent("im_quick_reply_item_click", buildEnterParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyItemClick$1")
}
