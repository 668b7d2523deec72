/*
 * Text content with a nullable activity status level; toString uses a VO-prefixed name.
 */
package app.ui

data class ActivityStatusContentType(
    override var content: CharSequence,
    val activityStatusLevel: ActiveStatusType?
) : TextContent {
    override fun toString(): String =
        "VOActivityStatusContentType(content=$content, activityStatusLevel=$activityStatusLevel)"
}
