/*
 * Regenerates the answer to a message and then reports the send. It registers a status callback,
 * asks the conversation's repository to execute a message action, and sends three reports built
 * from `eventParams` and `eventMap`. `eventMap` is changed in place (`is_memory`) before it is
 * read, so the caller's map keeps the added key.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.MessageActionImpl

suspend fun MessageViewModel.regenerateAnswerCoroutine(
    message: Message,
    msgInfo: Message,
    operationPostion: Int,
    pageIndex: Int,
    eventParams: Map<String, String>,
    eventMap: MutableMap<String, String>,
) {
    // The callback is added before the action is executed, so it is already in `listeners` when
    // `execute` runs.
    listeners.add(MessageStatusCallback(this, message))
    val repo = this.conversation
    // If the conversation or its repository is null, no action is executed, but all the reporting
    // below still runs.
    repo?.repository?.execute(
        MessageActionImpl(
            16,
            msgInfo,
            conversationRef = repo,
            operationPostion = operationPostion,
            pageIndex = pageIndex,
            lastMessage = message
        )
    )
    val botId = conversation?.entityId
    val entityType = conversation?.entityType
    // `is_memory` is written only when `getSettingStatus` returns a value, so otherwise any
    // earlier entry in `eventMap` is left as it was.
    getSettingStatus(entityType, botId)?.let {
        eventMap["is_memory"] = it
    }
    // The mob params are null when `enterParams` is missing, and they are passed to
    // `reportSendMessage` as they are.
    val mobParams = enterParams?.let { mergeMobParams(it, false) }
    reportSendMessage(eventParams = eventParams, otherParams = eventMap, mobParams)
    // Every key that is absent from either map is reported as an empty string, so the report never
    // receives null fields.
    reportSendMessageResponse(
        entryPageName = eventParams["enter_from"] ?: "",
        entryPageLevel1 = eventParams["enter_method"] ?: "",
        entryPageLevel2 = eventParams["process_id"] ?: "",
        entryPageLevel3 = eventParams["sub_process_id"] ?: "",
        entryPageLevel4 = eventParams["action_item_id"] ?: "",
        itemId = eventParams["bot_id"] ?: "",
        promptId = eventMap["message_id"] ?: "",
        promptSource = eventMap["server_message_id"] ?: "",
        promptLogId = eventMap["log_id"] ?: "",
        promptIsdevice = eventMap["status_code"] ?: "",
        searchId = eventParams["search_id"] ?: "",
        chatType = eventMap["message_type"] ?: "",
        convertInfo = eventMap["image_info"] ?: "",
        subEnterInfo = eventParams["sub_enter_method"]?.let {
            SubEnterInfo(
                method = it,
                processId = eventParams["sub_process_id"] ?: "",
                itemId = eventParams["bot_id"]?.toString() ?: ""
            )
        },
        questionScene = eventParams["mode"] ?: ""
    )
    reportSendMessageResponseDetail(
        entryPageName = eventParams["enter_from"] ?: "",
        entryPageLevel1 = eventParams["enter_method"] ?: "",
        entryPageLevel2 = eventParams["process_id"] ?: "",
        entryPageLevel3 = eventParams["sub_process_id"] ?: "",
        entryPageLevel4 = eventParams["action_item_id"] ?: "",
        itemId = eventParams["bot_id"] ?: "",
        promptId = eventMap["message_id"] ?: "",
        promptSource = eventMap["server_message_id"] ?: "",
        promptLogId = eventMap["log_id"] ?: "",
        promptIsdevice = eventMap["status_code"] ?: "",
        searchId = eventParams["search_id"] ?: "",
        chatType = eventMap["message_type"] ?: "",
        convertInfo = eventMap["image_info"] ?: "",
        subEnterInfo = eventParams["sub_enter_method"] ?: "",
        questionScene = eventParams["mode"] ?: ""
    )
}
