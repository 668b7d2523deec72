/*
 * Publishes a follow-state change to the shared RelationDataSource by wrapping FollowParams in a
 * FollowStatus. The instance field resolves an optional IFollowApiEventReporter through
 * pluggableSpi, and the static method does not use it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.event.IFollowApiEventReporter
import com.ss.android.ugc.aweme.friends.model.RelationDataSource
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class FollowStatusReporter {
    /**
     * Typed nullable, so every use must handle a missing reporter.
     */
    val followApiEventReporter: IFollowApiEventReporter? =
        pluggableSpi(IFollowApiEventReporter::class.java)

    companion object {
        @JvmStatic
        fun postFollowStatus(followParams: FollowParams, followState: Int) {
            // Passes 0 where followWithOfflineWrite passes requestStatus, and false as the last
            // flag. It sends a clone of the user, or null when there is no user.
            RelationDataSource.get().postValue(
                FollowStatus(
                    0,
                    followState,
                    null,
                    0,
                    followParams.userId,
                    null,
                    true,
                    true,
                    followParams.followerStatus,
                    0,
                    followParams.user?.clone(),
                    null,
                    -1,
                    false
                )
            )
        }
    }
}
