/*
 * Waits 15 seconds, then calls init on three managers and, if the SPI lookup returns a service, on
 * the follow-read service, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService
import kotlinx.coroutines.delay

class FriendsTabInitContinuation {
    suspend fun invokeSuspend() {
        TraceSection.begin("FriendsTabInitTask@a5a9.run\$1")
        delay(15_000L)

        FollowedUserSource.init()
        RepostExperimentManager.init()
        FollowingFlipRedDotManager.init()
        pluggableSpi(IFollowReadService::class.java)?.init()

        TraceSection.end("FriendsTabInitTask@a5a9.run\$1")
    }
}
