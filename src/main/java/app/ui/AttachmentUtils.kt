/*
 * Finds new-style attachments (negative index) that have a usable media URL on the server copy of
 * a message but not locally, and reports each one by display type. collectNewDisplayTypes does the
 * comparison. sendAvailableEvents then builds a MediaAvailableInfo for each type, passes it to the
 * inbox state listeners, and hands it to sendAvailableEvent for the analytics event.
 */
package app.ui

object AttachmentUtils {

    private fun MessageAttachment.isNewStyleAttachment() = index < 0

    fun hasValidMediaUrl(attachment: MessageAttachment): Boolean {
        // The URL is null when the struct or its url_list is missing, so both null and empty count
        // as having no URL.
        val url = attachment.mediaUrlStruct?.url_list?.pickUrl()
        return !url.isNullOrEmpty()
    }

    fun collectNewDisplayTypes(
        localAttachments: List<MessageAttachment>?,
        serverAttachments: List<MessageAttachment>?
    ): List<String> {
        // Only new-style local attachments are candidates for matching. A null local list means
        // every server type with a URL is reported.
        val localNewStyle = localAttachments?.filter { it.isNewStyleAttachment() } ?: emptyList()
        return serverAttachments?.filter { it.isNewStyleAttachment() }
            ?.mapNotNull { serverAtt ->
                val dt = serverAtt.displayType ?: return@mapNotNull null
                if (!hasValidMediaUrl(serverAtt)) return@mapNotNull null
                // Only the first local attachment with the same display type is checked.
                val localAtt = localNewStyle.find { it.displayType == dt }
                // Example: the server "image" has a URL and the local "image" has none, so "image"
                // is returned. If the local one also had a URL, it would be skipped.
                if (localAtt == null || !hasValidMediaUrl(localAtt)) dt else null
            } ?: emptyList()
    }

    fun hasAttachmentWithoutUrl(result: Message2): Boolean {
        val attachments = result.attachments ?: return false
        return attachments.filter { it.isNewStyleAttachment() }.any { !hasValidMediaUrl(it) }
    }

    fun sendAvailableEvent(conversationSession: ConversationSession, event: MediaAvailableInfo, senderUid: Long) {
        val isSender = conversationSession.uid == senderUid
        // The event is built only when msgSource is 0. Listeners in sendAvailableEvents are still
        // notified for every source.
        if (event.msgSource == 0) {
            val eventBuilder = EventBuilder8(conversationSession)
            eventBuilder.setEventName("imsdk_media_content_available")
            eventBuilder.addParam(event.msgType.toString(), "msg_type")
            eventBuilder.addParam(event.serverMsgId.toString(), "server_msg_id")
            eventBuilder.addParam(event.taskId, "task_id")
            eventBuilder.addParam(event.displayType, "display_type")
            eventBuilder.addParam(event.delay.toString(), "delay")
            eventBuilder.addParam(
                when (event.msgSource) {
                    0 -> "per_user_notify"
                    3 -> "per_user_pull"
                    else -> event.msgSource.toString()
                }, "msg_source"
            )
            eventBuilder.addParam(event.fileSource, "file_source")
            eventBuilder.addParam(event.availableTime.toString(), "available_time")
            eventBuilder.addParam(isSender.toString(), "is_sender")
            eventBuilder.addParam(event.sourceVregion ?: "", "vregion")
            eventBuilder.send()
        }
    }

    fun sendAvailableEvents(
        conversationSession: ConversationSession,
        originalAttachments: List<MessageAttachment>?,
        serverMessage: Message2,
        msgSource: Int
    ) {
        val newDisplayTypes = collectNewDisplayTypes(originalAttachments, serverMessage.attachments)
        newDisplayTypes.forEach { displayType ->
            val delay = System.currentTimeMillis() - serverMessage.localCreatedAt
            val info = MediaAvailableInfo(
                serverMessage.msgId, serverMessage.msgType, "",
                msgSource, displayType, "msg", delay,
                serverMessage.sourceVregion, System.currentTimeMillis()
            )
            val inboxStateListeners = conversationSession.syncState.domain.listeners.inboxStateListeners
            inboxStateListeners.forEach { it.onCsEvent(info) }
            sendAvailableEvent(conversationSession, info, serverMessage.sender)
        }
    }
}
