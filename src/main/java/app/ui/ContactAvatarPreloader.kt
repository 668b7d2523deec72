/*
 * Queues contact uids for preload and later fetches them in one batch on a background coroutine
 * scope. Each uid's start, success and failure is reported to the preload service's listener.
 * flushPending snapshots the queued uids, and the subset marked for avatars, under the mutex and
 * clears both sets. It then loads the users outside the lock. Loaded contacts in the avatar set
 * that have a display avatar URL become image preload requests.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContactAvatarPreloader(val source: UserPreloadConfig) : Preloader<PreloadResource> {
    override val type: String = "user"
    /**
     * Insertion-ordered, deduplicated uids awaiting the next flush; read and cleared under mutex.
     */
    val pendingUids = LinkedHashSet<String>()
    /**
     * Uids whose avatars are also prefetched when the next flush loads them.
     */
    val pendingAvatarUids = LinkedHashSet<String>()
    var dirty = false
    val scope = buildScope(AppDispatchers.background)
    val mutex = Mutex()

    /**
     * Returns at once; the resources are handed to addResources on the background scope.
     */
    override fun preload(resources: List<PreloadResource>) {
        scope.launch {
            addResources(resources)
        }
    }

    suspend fun flushPending() {
        // Take a snapshot of the pending uids and clear them while holding the lock
        val (uids, avatarUids) = mutex.withLock {
            dirty = false
            // With an empty queue nothing is reported or loaded, though dirty has already been
            // cleared and the lock is released on return.
            if (pendingUids.isEmpty()) return
            val uidList = pendingUids.toList()
            val avatarUidSet = pendingAvatarUids.toSet()
            pendingUids.clear()
            pendingAvatarUids.clear()
            Pair(uidList, avatarUidSet)
        }
        val preloadService = pluggableSpiForReal(IIMPreloadService::class.java)
        val listener = preloadService?.preloadListener
        uids.forEach { listener?.onStart(it, type) }
        try {
            val users = IMContactApi.getRawLocalUserByBatch(
                fromGroup = "data_source_preload",
                list = uids,
                isSync = true,
                isDelayRequest = true,
                throwException = false
            )
            // Uids that came back; any requested uid missing here is reported as failed, e.g.
            // requesting a, b and c and loading a and c gives onFailed(b).
            val loadedUids = users.mapNotNull { it.uid }.toSet()
            loadedUids.forEach { listener?.onSuccess(it) }
            (uids - loadedUids).forEach { listener?.onFailed(it) }
            prefetchAvatars(users, avatarUids, preloadService)
        } catch (e: Exception) {
            // Marks every uid in the snapshot failed, including any already reported as successful
            // before the exception.
            uids.forEach { listener?.onFailed(it) }
        }
    }

    companion object {
        fun prefetchAvatars(
            users: List<BaseContact>,
            avatarUids: Set<String>,
            imPreloadService: IIMPreloadService?
        ) {
            // Builds requests only for avatar-marked uids that have a first avatar URL, and
            // submits them only when at least one exists and a session service is available.
            users.mapNotNull { contact ->
                val uid = contact.uid ?: return@mapNotNull null
                if (uid !in avatarUids) return@mapNotNull null
                val url = contact.displayAvatar?.urlList?.firstOrNull()
                    ?: return@mapNotNull null
                val headers = mapOf(
                    "URL" to url,
                    "CACHE_SPACE" to StickerStyle.DM_AVATAR.space
                )
                IMImagePreloadResource(uid, headers)
            }.takeIf { it.isNotEmpty() && imPreloadService?.getSessionService() != null }
                ?.let { ResourcePreloader.preload(it) }
        }
    }
}
