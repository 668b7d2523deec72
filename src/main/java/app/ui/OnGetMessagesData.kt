/*
 * Exposes a conversation id, a source code and a message list to the TTM parameter API by key.
 * Unknown keys get defaults instead of errors.
 */
package app.ui

import com.tiktok.ttm.TTMParamData
import com.tiktok.ttm.ttmparam.ITTMParamData

class OnGetMessagesData(val conversationId: String, val source: Int, val messageList: List<ChatMessage4>) : ITTMParamData() {
    override fun getInputData(): Any = this

    override fun getType(): Int = 2

    override fun getIntValue(key: String?, index: Int): Long {
        // The index argument is ignored, and any key other than "source" yields 0.
        val value: Long? = when (key) {
            "source" -> source.toLong()
            else -> null
        }
        return if (value == null) 0 else value.toLong()
    }

    override fun getStringValue(key: String?, index: Int): String {
        val value = when (key) {
            "conversation_id" -> conversationId
            else -> ""
        }
        return value
    }

    /**
     * Each call wraps messageList in a new PSPMessageArray. Other keys get a fresh TTMParamData's
     * actual param data, not null.
     */
    override fun getObjectItem(key: String?): ITTMParamData? {
        return when (key) {
            "message_list" -> PSPMessageArray(messageList)
            else -> TTMParamData("").getActualParamData()
        }
    }
}
