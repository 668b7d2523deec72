/*
 * A publish result: a state code, the comment item, and an ID to remove.
 */
package app.ui

data class PublishState(
    val state: Int,
    val commentItem: BaseCommentItem?,
    val removeId: String?
)
