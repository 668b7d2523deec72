/*
 * Carries the settings that open the board edit page. In initData, isCreateScene picks between the
 * create and edit paths, and the enter fields are copied into the edit view model. toString lists
 * every field after a fixed label.
 */
package app.ui

data class ProfileEditParam(
    val bbId: Long,
    val enterMethod: String?,
    val fromScene: String?,
    val enterFrom: String,
    val enterFromConversationId: String?,
    val enterFromMessageId: String?,
    val isCreateScene: Boolean,
    val showGuide: Boolean
) : PageParam {
    override fun toString(): String {
        return StringBuilder("BulletinProfileEditParam(")
            .append("isCreateScene=").append(isCreateScene)
            .append(", bbId=").append(bbId)
            .append(", enterMethod=").append(enterMethod)
            .append(", fromScene=").append(fromScene)
            .append(", showGuide=").append(showGuide)
            .append(", enterFrom=").append(enterFrom)
            .append(", enterFromConversationId=").append(enterFromConversationId)
            .append(", enterFromMessageId=").append(enterFromMessageId)
            .append(')')
            .toString()
    }
}
