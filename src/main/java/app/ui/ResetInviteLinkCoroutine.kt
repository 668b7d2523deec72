/*
 * Requests a fresh invite link for an invite id. Unless the response carries an error, it
 * overwrites the cached serialized model under the current user's key. It then invokes any
 * refresher registered for that invite and finally calls onSuccess.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupInviteInfoModel
import com.ss.android.ugc.aweme.im.common.model.InviteError
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

suspend fun ResetInviteLinkCoroutine(
    inviteId: String,
    onSuccess: (GroupInviteInfoModel) -> Unit,
    onError: (InviteError) -> Unit,
) {
    TraceSection.begin("GroupInviteLinkDataSource@e36e.resetInviteLink\$2")
    val cacheKey = with(GroupInviteLinkCache) { inviteId.cacheKey() }
    val groupInviteInfo = ImApiHolder.getApi().getGroupInviteInfo(inviteId, 2, true)
    groupInviteInfo.inviteError?.let { inviteError ->
        onError(inviteError)
    } ?: run {
        GroupInviteLinkCache.keva.storeBytes(
            cacheKey,
            try {
                val stream = ByteArrayOutputStream()
                ObjectOutputStream(stream).writeObject(groupInviteInfo)
                stream.toByteArray()
            } catch (e: Exception) {
                reportError(e)
                // An empty array stored here makes later fetches treat the invite as uncached.
                byteArrayOf()
            }
        )
        // Registered refreshers run before onSuccess, after the new bytes have already been
        // stored.
        GroupInviteLinkCache.groupInviteCache[inviteId]?.invoke()
        onSuccess(groupInviteInfo)
    }
    TraceSection.end("GroupInviteLinkDataSource@e36e.resetInviteLink\$2")
}
