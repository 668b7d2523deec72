/*
 * Fetches group invite info for an invite id. If the response carries an error, it goes to
 * onError; otherwise onSuccess is called and the Java-serialized model is cached under the given
 * key.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupInviteInfoModel
import com.ss.android.ugc.aweme.im.common.model.InviteError
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

suspend fun FetchGroupInviteLinkCoroutine(
    inviteId: String,
    cacheKey: String,
    onSuccess: (GroupInviteInfoModel) -> Unit,
    onError: (InviteError) -> Unit,
) {
    TraceSection.begin("GroupInviteLinkDataSource@e36e.fetchGroupInviteLink\$4")
    val groupInviteInfo =
        ImApiHolder.getGroupInviteInfo(inviteId, 2)
    groupInviteInfo.inviteError?.let { inviteError ->
        onError(inviteError)
    } ?: run {
        onSuccess(groupInviteInfo)

        // The cache is written only after onSuccess returns, so a callback that throws means
        // nothing is stored.
        GroupInviteLinkCache.keva.storeBytes(
            cacheKey,
            try {
                val stream = ByteArrayOutputStream()
                ObjectOutputStream(stream).writeObject(groupInviteInfo)
                stream.toByteArray()
            } catch (e: Exception) {
                reportError(e)
                // If serialization fails, an empty array is stored, and fetchGroupInviteLink
                // treats an empty entry as not cached.
                byteArrayOf()
            }
        )
    }
    TraceSection.end("GroupInviteLinkDataSource@e36e.fetchGroupInviteLink\$4")
}
