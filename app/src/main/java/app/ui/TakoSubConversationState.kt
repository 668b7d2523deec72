/*
 * Sub-conversation state held in the signal ability's session holder and rebuilt by SessionEvent;
 * it supplies empty key and extra param maps and false from checkExtraParamKey.
 */
package app.ui

/**
 * 子会话状态，sourceId 参与相等判断。
 */
data class TakoSubConversationState(
    val sessionId: String?,
    val sessionSource: String?,
    val sourceId: String
) : KeyedParams<TakoSubConversationState> {

    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun keyParams(): Map<String, Any?> {
        return emptyMap()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }
}
