package app.ui

import com.bytedance.im.core.proto.MessageBody
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlinx.coroutines.withContext

suspend fun batchSaveNormalMessagesSuspend(messageDaoHolder: MessageDaoHolder, bodies: List<MessageBody?>, msgSource: Int, conversationId: String, localExt: Map<String, String>?): List<BatchSaveItem> {
    Trace.begin("BatchProcessMessageBodyUseCase@cd62.batchSaveNormalMessages\$2")
    val fromFinish = ArrayList<BatchSaveItem>()
    ImLogger.log(messageDaoHolder.core.logger(), "SaveMessageBodyToDBUseCase", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("saveOrHandleWithBadgeInfo save msg begin: body msgId ").append(MappedSequence(AnchorList(bodies), AFwS264S0000000_28.`get$arr$`(294))).append(" msgSource ").append(msgSource)), 4)
    val (bodyIsNull, bodyNotNull) = bodies.partition { it == null }
    fromFinish.addAll(bodyIsNull.map { body ->
        BatchSaveItem(MessageSaveReason.EMPTY_MSG_BODY, null, false, ProcessResult(SaveResultCode.MESSAGE_BODY_NULL, "process_msg_body_use_case"), false, body = body)
    })
    ImLogger.log(messageDaoHolder.core.logger(), "SaveMessageBodyToDBUseCase", "saveOrHandleWithBadgeInfo save body null: body msgId ${bodyIsNull.map { it?.server_message_id }} msgSource $msgSource", 4)

    val (enabled, notEnabled) = bodyNotNull.filterNotNull()
        .map { body -> Pair(body, MessageVisibility.checkBody(body)) }
        .partition { it.second.code == SaveResultCode.OK }
    fromFinish.addAll(notEnabled.map { (body, processResult) ->
        ImLogger.log(messageDaoHolder.core.logger(), "SaveMessageBodyToDBUseCase", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("saveOrHandleWithBadgeInfo save not enable: body msgId ").append(body.server_message_id).append(" msgSource ").append(msgSource)), 4)
        BatchSaveItem(MessageSaveReason.MSG_NOT_ENABLED, null, false, processResult, false, body = body)
    })
    val enabledBodies = enabled.map { it.first }

    val saved = withContext(messageDaoHolder.core.config().dispatcher()) {
        Trace.begin("BatchProcessMessageBodyUseCase@cd62.saveNormalMessages\$2")
        val items = ArrayList<BatchSaveItem>()
        ImLogger.log(messageDaoHolder.core.logger(), "SaveMessageBodyToDBUseCase", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("saveOrHandleNormalMessages save msg begin: body msgId ").append(MappedSequence(AnchorList(enabledBodies), AFwS264S0000000_28.`get$arr$`(295))).append(" msgSource ").append(msgSource)), 4)
        if (enabledBodies.isNotEmpty()) {
            val uid = messageDaoHolder.core.uid
            // Look up the local copy by server id, client id, or both, depending on which are set
            val wrappers = enabledBodies.map { body ->
                val clientMessageId = body.ext?.get("s:client_message_id") ?: ""
                val localMsg = if (body.server_message_id <= 0L && clientMessageId.isEmpty()) {
                    null
                } else if (clientMessageId.isEmpty()) {
                    messageDaoHolder.messageDao.findMessageById(body.server_message_id)
                } else if (body.server_message_id <= 0L) {
                    messageDaoHolder.messageDao.findMessageByUuid(clientMessageId)
                } else {
                    messageDaoHolder.messageDao.findMessageByIdAndUuid(body.server_message_id, clientMessageId)
                }
                MessageBodyWrapper(body, localMsg, localMsg?.attachments)
            }

            val (valid, invalid) = wrappers
                .map { wrapper -> Pair(wrapper, MessageVisibility.checkEnabled(messageDaoHolder.core, wrapper.localMsg, wrapper.body, 5)) }
                .partition { it.second.code == SaveResultCode.OK }
            items.addAll(invalid.map { (wrapper, processResult) ->
                BatchSaveItem(HandledSaveStatus, null, wrapper.localMsg == null, processResult, false, body = wrapper.body)
            })

            val converted = valid.map { (wrapper, _) ->
                val clientMessageId = wrapper.body.ext?.get("s:client_message_id") ?: ""
                val msg = ConversationConverter2.convertMessage(messageDaoHolder.core, clientMessageId, wrapper.localMsg, wrapper.body, 5, msgSource)
                msg.updateMentionLocalExt(uid)
                if (localExt != null && !localExt.isEmpty()) {
                    msg.putLocalExt(localExt)
                }
                ConvertedMessageWrapper(msg, wrapper.localMsg, wrapper.attachmentsBeforeRefresh, wrapper.body)
            }

            val savedPairs = messageDaoHolder.messageDao.queryMessages(conversationId, converted.map { Pair(it.convertedMsg, it.localMsg) }).messages
            val set = savedPairs.map { it.first }.toSet()
            items.addAll(converted.map { wrapper ->
                val status: SaveStatus
                if (set.contains(wrapper.convertedMsg)) {
                    val msg = wrapper.convertedMsg
                    val original = converted.firstOrNull { it.convertedMsg.uuid == msg.uuid }
                    if (original != null) {
                        AttachmentUtils.saveAttachments(messageDaoHolder.core, original.originalAttachments, msg, msgSource)
                    }
                    messageDaoHolder.core.database.message.dao.saveMessage(msg)
                    messageDaoHolder.core.database.domain.dao.deleteByUuid(msg.uuid)
                    ImLogger.log(messageDaoHolder.core.logger(), "SaveMessageBodyToDBUseCase", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("save message success, svrId ").append(msg.msgId).append(", isNew ").append(original == null || original.localMsg == null)), 4)
                    status = HandledSaveStatus
                } else {
                    messageDaoHolder.core.database.services().eventTracker.report("SaveMessageBodyToDBUseCase", IllegalStateException(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("save message failed, svrId ").append(wrapper.convertedMsg.msgId).append(", isNew ").append(wrapper.localMsg == null).append(", source: ").append(msgSource))))
                    status = MessageSaveReason.INSERT_MSG_INTO_DB_FAIL
                }
                BatchSaveItem(status, wrapper.convertedMsg, wrapper.localMsg == null, ProcessResult.success(), false, body = wrapper.body)
            })
        }
        Trace.end("BatchProcessMessageBodyUseCase@cd62.saveNormalMessages\$2")
        items
    }

    val merged = saved + fromFinish
    Trace.end("BatchProcessMessageBodyUseCase@cd62.batchSaveNormalMessages\$2")
    return merged
}
