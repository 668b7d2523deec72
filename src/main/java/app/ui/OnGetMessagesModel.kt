/*
 * Offers the same keyed view as OnGetMessagesData, but as a data class, so two instances with
 * equal convId, source and message list compare equal.
 */
package app.ui

import com.tiktok.ttm.TTMParamData
import com.tiktok.ttm.ttmparam.ITTMParamData

data class OnGetMessagesModel(val convId: String, val source: Int, val messageList: List<ChatMessage4>) : ITTMParamData() {

    override fun getInputData(): Any = this

    override fun getType(): Int = 2

    override fun getIntValue(key: String?, index: Int): Long {
        val value: Long? = when (key) {
            "source" -> source.toLong()
            else -> null
        }
        return if (value != null) value.toLong() else 0
    }

    /**
     * Only "conversation_id" maps to convId. Other keys give the empty string, and the index is
     * ignored.
     */
    override fun getStringValue(key: String?, index: Int): String {
        val value = when (key) {
            "conversation_id" -> convId
            else -> null
        }
        return if (value != null) value else ""
    }

    /**
     * Each "message_list" request builds a new PSPMessageArray. Unknown keys fall back to a fresh
     * TTMParamData's actual param data.
     */
    override fun getObjectItem(key: String?): ITTMParamData? {
        return when (key) {
            "message_list" -> PSPMessageArray(messageList = messageList)
            else -> TTMParamData("").getActualParamData()
        }
    }
}
