/*
 * Reports which media URL kinds a read message's attachments carry. It starts from the params the
 * analytics provider builds, or an empty linked map, and adds message_type_v2 when type info is
 * available. It then computes media_url_status and sends read_media_message_url_status. The work
 * is bracketed by TraceLogger begin and end calls with the same tag.
 */
package app.ui

/**
 * Read media status reporter.
 */
suspend fun reportReadMediaStatus(chatMessage: ChatMessage4, conversation: ChatConversation2, sender: EventSender) {
    TraceLogger.begin("IMReadMessageAnalytics@1b58.reportReadMediaMessageStatus\$1")
    // The cast does not copy, so the puts below write into the provider's own map object.
    val params = (MessageAnalyticsProvider.getAnalytics()
        ?.readMediaStatusParams(chatMessage, conversation, false) as MutableMap<String, Any>?) ?: linkedMapOf()

    val messageInfo = IMessageAnalyticsHolder.instance.getAnalyticsUtils()
        ?.getMessageTypeInfo(chatMessage, null)
    messageInfo?.let {
        params["message_type_v2"] = it.type
    }

    val attachments = chatMessage.attachments
    // Lists labels in fixed order, and only for attachments that have the matching displayType and
    // pass hasMediaUrl; for example, type 1802 with both kinds present gives "preview,full". No
    // attachments, or any other type, give an empty string.
    val mediaUrlStatus = if (attachments.isNullOrEmpty()) {
        ""
    } else {
        when (chatMessage.msgType) {
            1802 -> {
                val statusList = ArrayList<String>()
                if (attachments.any { it.displayType == "preview" && MediaUrlChecker.hasMediaUrl(it) })
                    statusList.add("preview")
                if (attachments.any { it.displayType == "full" && MediaUrlChecker.hasMediaUrl(it) })
                    statusList.add("full")
                ListUtils.join(statusList, ",")
            }

            1803 -> {
                val statusList = ArrayList<String>()
                if (attachments.any { it.displayType == "cover" && MediaUrlChecker.hasMediaUrl(it) })
                    statusList.add("cover")
                if (attachments.any { it.displayType == "play" && MediaUrlChecker.hasMediaUrl(it) })
                    statusList.add("play")
                ListUtils.join(statusList, ",")
            }

            1813 -> {
                val statusList = ArrayList<String>()
                if (attachments.any { it.displayType == "play" && MediaUrlChecker.hasMediaUrl(it) })
                    statusList.add("play")
                ListUtils.join(statusList, ",")
            }

            else -> ""
        }
    }

    params["media_url_status"] = mediaUrlStatus
    sender.sendEvent("read_media_message_url_status", params)
    // Uses the same tag as begin so the two calls pair up.
    TraceLogger.end("IMReadMessageAnalytics@1b58.reportReadMediaMessageStatus\$1")
}
