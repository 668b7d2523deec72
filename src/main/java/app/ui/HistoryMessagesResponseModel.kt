package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

/**
 * Exposes the query results as object data whose only key is history_message_results.
 */
class HistoryMessagesResponseModel(
    private val messageQueryResponseList: List<MessageQueryResponse?>
) : ITTMParamData() {
    /**
     * Returns the type of ttm param data
     */
    override fun getType(): Int {
        return 2
    }

    /**
     * Return a map data related to key. If not available then return null
     *
     * @param key String target key
     * @return ITTMParamData
     */
    override fun getObjectItem(key: String): ITTMParamData? {
        return when (key) {
            "history_message_results" -> {
                // Each lookup builds a new wrapper; it compares equal to earlier ones because
                // equality follows the list.
                MessageQueryResponseArray(messageQueryResponseList)
            }

            else -> null
        }
    }

    /**
     * Returns this model as the input data
     *
     * @return Object this model
     */
    override fun getInputData(): Any {
        return this
    }

    /**
     * Hash and equality both use the wrapped list only, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return messageQueryResponseList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryMessagesResponseModel) return false
        if (messageQueryResponseList != other.messageQueryResponseList) return false
        return true
    }

    override fun toString(): String {
        return "GetHistoryMessagesResponseModel(messageQueryResponseList=$messageQueryResponseList)"
    }
}
