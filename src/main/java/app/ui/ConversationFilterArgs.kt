/*
 * Filter input for conversation pages; check() only reports whether full data should be filtered
 * on update.
 */
package app.ui

/**
 * 过滤 会话Archive 的 入参
 */
data class ConversationFilterArgs(
    val key: ConversationPageKey,
    val identifier: ConversationFilterArgsIdentifier,
    val filterFullDataWhenUpdate: Boolean = false,
) : ConditionCheck2 {
    override fun check(): Boolean {
        return filterFullDataWhenUpdate
    }
}
