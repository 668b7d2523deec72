/*
 * Tracks the follow status of the user named by a weakly held `IdSupplier`, where -1 means not yet
 * known. `onEvent` accepts follow events only for the supplier's user, maps codes 0 to 3 into
 * `lastFollowStatus` and then calls `updateFollowStatus`. That method hands the work to
 * `ExternalFunctions9` when the supplier implements it. Otherwise it skips the current user,
 * copies a known status into the companion map shared by all instances, and requests the status
 * from `UserService` only while it is still unknown. Once the supplier has been collected,
 * `release` clears the map entry and the subscription.
 */
package app.ui

import Y.CallbackConsumer6
import com.bytedance.android.livesdk.userservice.UserService
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

class FollowStatusController<T>(supplier: IdSupplier<T>) {
    var disposable: Disposable8? = null
    /**
     * Yields null when the supplier is not an `ExternalFunctions9` or has already been collected.
     */
    val guestMaskControllerLazy =
        TextUtils.preToDeferred<ExternalFunctions9?> { supplierRef.get() as? ExternalFunctions9 }
    val followStatusLazy =
        TextUtils.preToDeferred<AtomicLong> { AtomicLong(lastFollowStatus) }
    val supplierRef = WeakReference(supplier)
    /**
     * -1 is the "unknown" marker that the checks in `updateFollowStatus` test against.
     */
    var lastFollowStatus: Long = -1

    fun release() {
        supplierRef.get()?.getId()?.let {
            // Needs a live supplier to know which key to remove.
            followStatusByUser.remove(it)
        }
        disposable?.dispose()
        disposable = null
    }

    /**
     * A null id falls back to the supplier's own id.
     */
    fun updateFollowStatus(id: Long? = null, source: String) {
        val guestMaskController = guestMaskControllerLazy.value
        if (guestMaskController != null) {
            guestMaskController.updateStatus(
                id,
                source
            )
            // On the delegated path nothing is logged, cached or requested here.
            return
        }
        LiveLogger.log(
            "VoiceChatGuestMaskController",
            "updateFollowStatus\uff0cfollowStatus=$lastFollowStatus, source = $source"
        )
        val temp = supplierRef.get()
        if (temp == null) {
            release()
            return
        }
        var userId = id
        if (userId == null) {
            // With no id at all there is nothing to look up.
            userId = temp.getId() ?: return
        }
        // The signed-in user's own follow status is never looked up.
        if (userId == UserService.getInstance().user().getCurrentUserId()) {
            return
        }
        // Example: with a subscription present and `lastFollowStatus` 2, the shared map gets
        // `userId` to 2.
        if (disposable != null && lastFollowStatus != -1L) {
            LiveLogger.log(
                "VoiceChatGuestMaskController",
                "onEvent, userId:$userId, update followStatus = $lastFollowStatus"
            )
            followStatusByUser[userId] = lastFollowStatus
        }
        // A request is made only while the status is -1, so a known status skips it.
        if (lastFollowStatus != -1L) {
            return
        }
        // This method does not assign `disposable`.
        UserService.getInstance().user().LIZJ(
            userId, "VoiceChatGuestMaskController_updateFollowStatus",
            "VoiceChatGuestMaskController_updateFollowStatus"
        ).LJJIIJZLJL(CallbackConsumer6(this, 231), VoiceChatGuestMaskFollowStatus12Consumer)
    }

    fun onEvent(event: FollowPairEvent?) {
        val pair = event?.pair ?: return
        val temp = supplierRef.get()
        if (temp == null) {
            release()
            return
        }
        val id = pair.LIZ
        // Events for any other user leave this controller unchanged.
        if (id != temp.getId()) {
            return
        }
        LiveLogger.log(
            "VoiceChatGuestMaskController",
            "onEvent, userId=${temp.getId()}, last_followStatus=$lastFollowStatus, followStatus = ${pair.followStatus}"
        )
        // Unknown status values keep the previous one.
        lastFollowStatus = when (pair.followStatus) {
            0 -> {
                0L
            }
            1 -> {
                1L
            }
            2 -> {
                2L
            }
            3 -> {
                3L
            }
            else -> {
                lastFollowStatus
            }
        }
        // No id is passed, so the update targets the supplier's own user.
        updateFollowStatus(source = "onEvent")
    }

    companion object {
        /**
         * A plain mutable map keyed by user id and shared by every controller instance.
         */
        val followStatusByUser: MutableMap<Long, Long> = mutableMapOf()
    }
}
