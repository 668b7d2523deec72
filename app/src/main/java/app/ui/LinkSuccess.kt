/*
 * Success outcome carrying the link URL, conversation id and group name; toString labels it
 * Success.
 */
package app.ui

data class LinkSuccess(val url: String, val conversationId: Long, val groupName: String) :
    AbstractPlaceholder3() {
    override fun toString(): String =
        "Success(url=$url, conversationId=$conversationId, groupName=$groupName)"
}
