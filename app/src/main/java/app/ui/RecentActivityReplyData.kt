/*
 * Holds eight private untyped values and three private flags that default to false. Callers set
 * them at construction but cannot read them by name. All eleven still count toward equality and
 * hashCode.
 */
package app.ui

data class RecentActivityReplyData(
    private val activity: Any? = null,
    private val aweme: Any? = null,
    private val msg: Any? = null,
    private val conversationId: Any? = null,
    private val videoFrom: Any? = null,
    private val enterMethod: Any? = null,
    private val authorId: Any? = null,
    private val activityType: Any? = null,
    private val isReplyEnable: Boolean = false,
    private val isQuickReplyEmoji: Boolean = false,
    private val fromQuickPanel: Boolean = false,
)
