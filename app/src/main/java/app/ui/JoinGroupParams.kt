/*
 * Carries the inputs for one join-group attempt: where the request came from, the user's join
 * status, the chat-entry parameters, the conversation id, extra tracking pairs, optional toast
 * container and result listener, and two flags that steer what happens after joining.
 * GroupJoinController copies every one of these nine properties into its own fields when it is
 * built. Equality and hashing are written out by hand and cover the same nine properties.
 */
package app.ui

import android.view.View

class JoinGroupParams(
    val joinGroupSource: JoinGroupSource,
    val userGroupStatus: JoinStatus,
    val joinGroupEnterChatParams: JoinGroupEnterChatParams,
    val conversationId: String,
    val eventTracking: Map<String, String> = emptyMap<String, String>(),
    val joinGroupAutomatically: Boolean = true,
    val toastViewContainer: View? = null,
    val requiredShowPanel: Boolean = true,
    val callback: ConversationSelectionListener? = null
) {

    /**
     * Two instances are equal only when all nine properties match. The view and the callback are
     * compared with their own equals, so two distinct listener objects make the params unequal.
     */
    override fun equals(other: Any?): Boolean {
        // 检查当前对象与调用者对象是否相同
        if (this === other) return true
        // 检查调用者是否属于JoinGroupParams类
        if (other !is JoinGroupParams) return false
        // 检查字段是否相等
        if (joinGroupSource != other.joinGroupSource) return false
        if (userGroupStatus != other.userGroupStatus) return false
        if (joinGroupEnterChatParams != other.joinGroupEnterChatParams) return false
        if (conversationId != other.conversationId) return false
        if (eventTracking != other.eventTracking) return false
        if (joinGroupAutomatically != other.joinGroupAutomatically) return false
        if (toastViewContainer != other.toastViewContainer) return false
        if (requiredShowPanel != other.requiredShowPanel) return false
        if (callback != other.callback) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the nine property hashes in constructor order, multiplying the running value by 31
        // before each addition. A null toastViewContainer or callback adds 0.
        var result =
            ((((((((joinGroupSource.hashCode() * 31 + userGroupStatus.hashCode()) * 31 + joinGroupEnterChatParams.hashCode()) * 31 + conversationId.hashCode()) * 31 + eventTracking.hashCode()) * 31 + joinGroupAutomatically.hashCode()) * 31 + (toastViewContainer?.hashCode()
                ?: 0)) * 31 + requiredShowPanel.hashCode()) * 31 + (callback?.hashCode() ?: 0))
        return result
    }
    override fun toString(): String {
        // Builds the text through StringBuilderUtils, which supplies and then finishes the
        // builder. Null optional properties print as "null".
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("JoinGroupParams(joinGroupSource=").append(
            joinGroupSource
        ).append(", userGroupStatus=").append(userGroupStatus).append(
            ", joinGroupEnterChatParams="
        ).append(joinGroupEnterChatParams).append(", conversationId=").append(
            conversationId
        ).append(", eventTracking=").append(eventTracking).append(
            ", joinGroupAutomatically="
        ).append(joinGroupAutomatically).append(", toastViewContainer=").append(
            toastViewContainer
        ).append(", requiredShowPanel=").append(requiredShowPanel).append(", callback=").append(
            callback
        ).append(')'))
    }
}
