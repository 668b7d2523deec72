/*
 * Fetches a group link preview for the id and flag inside a named trace section and returns it
 * unchanged.
 */
package app.ui

suspend fun checkGroupChatLink(groupId: String, flag: String): Any? {
    TraceLogger.begin("CommentGroupChatLinkHandler@bde9.checkGroupChatLink$1$1")
    val result = GroupLinkParser.instance.fetchGroupLinkPreview(groupId, flag)
    // Not reached if the fetch throws, so the section stays open.
    TraceLogger.end("CommentGroupChatLinkHandler@bde9.checkGroupChatLink$1$1")
    return result
}
