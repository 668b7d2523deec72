/*
 * Walks two persisted repos keyed by conversation ID, each holding a list of IDs that splitIds
 * breaks apart. For every ID it calls cleanupPublish and then erases that ID's template and
 * group-chat entries; the conversation key is erased only after its inner loop ends. The create
 * pass sends a type-16 fake message for each message UUID; the join pass keeps only IDs that parse
 * as Long and clears their adding-photo state. The task time store is flushed last, and only while
 * the interactive task switch is off.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

/**
 * 聊天室创建时清理上次异常终止遗留的合拍发布记录。
 */
fun cleanupUnexpectedTerminationPublish() {
    // The trace label must match the one passed to end below so that begin and end pair up.
    TraceLogger.begin("AIGroupShotChatroomAssem@b2bb.onCreate\$1")

    // 1. 清理 create keys（按 conversationId 遍历）
    val createTaskKeys = AiGroupShotPublishManager.taskUuidRepo.allKey
        .filter { it != AiGroupShotPublishManager.ignoredKey }
        .toList()

    // The keys were filtered into a separate list, so erasing entries inside the loop does not
    // alter what is iterated.
    for (conversationId in createTaskKeys) {
        val msgUuidString = AiGroupShotPublishManager.taskUuidRepo.getString(conversationId, "")
        val msgUuidList = AiGroupShotPublishManager.splitIds(msgUuidString)
        for (msgUuid in msgUuidList) {
            // Each stored UUID gets its own fake message of type 16 carrying that UUID.
            val fakeMsg = FakeMsgBuilder().apply {
                msgType = 16
                this.msgUuid = msgUuid
            }
            // If no operator service is plugged in, nothing is sent, but cleanup of the UUID still
            // proceeds.
            pluggableSpi(FakeMsgOperatorService::class.java)?.sendFakeMessage(
                conversationId, fakeMsg, null, null
            )
            // Entries missing from the repos fall back to an empty template ID and false.
            val templateId = AiGroupShotPublishManager.templateIdRepo.getString(msgUuid, "")
            val isGroupChat = AiGroupShotPublishManager.isGroupChatRepo.getBoolean(msgUuid, false)
            StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("handleUnexpectedTerminationPublish clean create keys: msgUuid=").append(msgUuid)
                    .append(", templateId=").append(templateId)
                    .append(", isGroupChat=").append(isGroupChat)
            )
            // The third argument is true on this create pass and false on the join pass below.
            AiGroupShotPublishManager.cleanupPublish(conversationId, templateId, true, isGroupChat)
            AiGroupShotPublishManager.templateIdRepo.erase(msgUuid)
            AiGroupShotPublishManager.isGroupChatRepo.erase(msgUuid)
        }
        // The conversation key goes only after every UUID under it has been cleaned.
        AiGroupShotPublishManager.taskUuidRepo.erase(conversationId)
    }

    // 2. 清理 join keys（按 msgId 遍历）
    val taskKeys = AiGroupShotPublishManager.taskIdRepo.allKey
        .filter { it != AiGroupShotPublishManager.ignoredKey }
        .toList()

    for (conversationId in taskKeys) {
                val msgIds = AiGroupShotPublishManager.splitIds(AiGroupShotPublishManager.taskIdRepo.getString(conversationId, ""))
        // Null or non-numeric IDs are dropped, e.g. "123" is processed and "abc" is skipped
        // without cleanup.
        for (msgId in msgIds.mapNotNull { it?.toLongOrNull() }) {
                    GroupShotMessageHelper.clearAddingPhotoState(msgId)
            // The repos are read with the decimal string of the parsed ID, so a stored "0123" is
            // looked up as "123".
            val templateId = AiGroupShotPublishManager.templateIdRepo.getString(msgId.toString(), "")
            val isGroupChat = AiGroupShotPublishManager.isGroupChatRepo.getBoolean(msgId.toString(), false)
            StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("handleUnexpectedTerminationPublish clean join keys: msgId=").append(msgId)
                    .append(", templateId=").append(templateId)
                    .append(", isGroupChat=").append(isGroupChat)
            )
            AiGroupShotPublishManager.cleanupPublish(conversationId, templateId, false, isGroupChat)
            AiGroupShotPublishManager.templateIdRepo.erase(msgId.toString())
            AiGroupShotPublishManager.isGroupChatRepo.erase(msgId.toString())
        }
        AiGroupShotPublishManager.taskIdRepo.erase(conversationId)
    }

    // 3. 清理任务超时状态历史数据
    if (!InteractiveTaskSwitch.isEnabled()) {
        AiGroupShotTaskHandler.INSTANCE.taskTimeStore.flush()
    }

    TraceLogger.end("AIGroupShotChatroomAssem@b2bb.onCreate\$1")
}
