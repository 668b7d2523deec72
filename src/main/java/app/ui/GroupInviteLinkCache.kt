/*
 * Caches group invite link data per current user in a key-value repository, storing each invite
 * model as Java-serialized bytes. fetchGroupInviteLink skips the request when bytes already exist,
 * unless a refresh is forced. Otherwise it launches FetchGroupInviteLinkCoroutine on a background
 * scope whose exception handler turns any throwable into onError. readCachedInvite reads the same
 * key back, so a cached entry is only found while the current user id matches the one used at
 * write time.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.common.model.GroupInviteInfoModel
import com.ss.android.ugc.aweme.im.common.model.InviteError
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object GroupInviteLinkCache {

    val keva by lazy { Keva.getRepo("group_invite_link") }
    /**
     * Refreshers keyed by invite id; ResetInviteLinkCoroutine invokes the matching one after it
     * stores a new link.
     */
    val groupInviteCache = mutableMapOf<String, InviteLinkRefresher>()

    fun readCachedInvite(inviteId: String?): GroupInviteInfoModel? {
        if (inviteId.isNullOrEmpty()) return null
        val cacheKey = inviteId.cacheKey()
        val byteData = keva.getBytes(cacheKey, byteArrayOf())
        try {
            // An empty or corrupt entry throws during deserialization, gets reported, and yields
            // null.
            return ByteArrayInputStream(byteData).let { inputStream ->
                ObjectInputStream(inputStream).let { objectInput ->
                    objectInput.readObject() as? GroupInviteInfoModel
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
        return null
    }

    fun String.cacheKey(): String = buildString {
        append("group_invite_link").append('_').append(UserIdProvider.getCurrentSecUid()).append('_')
            .append(this@cacheKey)
    }

    fun fetchGroupInviteLink(
        inviteId: String,
        isForceUpdate: Boolean,
        onSuccess: (GroupInviteInfoModel) -> Unit,
        onError: (InviteError) -> Unit,
    ) {
        val cacheKey = inviteId.cacheKey()
        if (keva.getBytes(cacheKey, byteArrayOf()).isNotEmpty() && !isForceUpdate) return
        if (!ImGroupManager.getInstance().isInviteAllowed(inviteId)) {
            return
        }
        CoroutineScope(
            BackgroundDispatcher.dispatcher + CoroutineExceptionHandler { _, throwable ->
                onError(
                    InviteError.fromException(
                        throwable
                    )
                )
            }
        ).launch {
            FetchGroupInviteLinkCoroutine(inviteId, cacheKey, onSuccess, onError)
        }
    }
}
