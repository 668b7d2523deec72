/*
 * Flattens a MessageQueryResponse into keyed values. Query fields come back as numbers or strings.
 * The result messages and excluded types come back as nested array wrappers, built anew on each
 * request.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

data class PSPMessageQueryResponse(private val messageQueryResponse: MessageQueryResponse) : ITTMParamData() {

    private val messageQueryInfo: MessageQueryInfo = messageQueryResponse.messageQueryInfo

    private val messageResultList: List<ChatMessage4> = messageQueryResponse.messageResultList

    override fun getInputData(): Any = this

    override fun getType(): Int = 2

    override fun getIntValue(key: String?, index: Int): Long {
        // limit and messageType are nullable and read as 0 when unset, so a null limit and a limit
        // of 0 look the same. minimumCreateTime is always present.
        val value: Long? = when (key) {
            "limit" -> messageQueryInfo.limit?.toLong()
            "filter_message_type" -> messageQueryInfo.messageType?.toLong()
            "minimum_create_time" -> messageQueryInfo.minimumCreateTime
            else -> null
        }
        return if (value != null) value.toLong() else 0
    }

    override fun getStringValue(key: String?, index: Int): String {
        // A null messageScene reads as the empty string.
        val value = when (key) {
            "filter_message_scene" -> messageQueryInfo.messageScene
            "conversation_id" -> messageQueryInfo.conversationId
            else -> null
        }
        return if (value != null) value else ""
    }

    override fun getObjectItem(key: String?): ITTMParamData? {
        // Unknown keys give null here, unlike the OnGetMessages classes, which return a fallback
        // object.
        return when (key) {
            "result_message_list" -> PSPMessageArray(messageList = messageResultList)
            "filter_out_message_types" -> PSPFilterOutMessageTypeArray(messageQueryInfo = messageQueryInfo)
            else -> null
        }
    }
}
