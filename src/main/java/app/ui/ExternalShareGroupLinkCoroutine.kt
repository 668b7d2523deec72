/*
 * Looks up the chat group whose id is stored under a share extra, passing an empty id when the
 * extra is absent, and returns the lookup's result inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage

suspend fun runExternalShareGroupLink(asp: AwemeSharePackage): Any? {
    TraceSection.begin("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink\$1\$1")
    val chatGroupId = asp.extras.getString("share_post_and_group_to_chat_id")
    var v: String = chatGroupId ?: ""
    val result = ImApiHolder.getChatGroup(v, 1)
    TraceSection.end("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink\$1\$1")
    return result
}
