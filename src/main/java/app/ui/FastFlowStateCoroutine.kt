/*
 * Suspend function object that fetches avatar statuses for a fixed id list through the given
 * service, bracketed by trace begin and end markers that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.FriendsNetworkBackedSocialAvatarFastFlowService
import kotlinx.coroutines.CoroutineScope

class FastFlowStateCoroutine2(
    public final val callerFriendsNetworkBackedSocialAvatarFastFlowService: FriendsNetworkBackedSocialAvatarFastFlowService,
    public final val ids: List<String>,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope): Unit {
        TraceEntry.begin("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.getState$3")
        // Called directly in the caller's coroutine context; no dispatcher switch happens here, so
        // it runs wherever the invoker runs.
        callerFriendsNetworkBackedSocialAvatarFastFlowService.fetchAvatarStatuses(ids)
        TraceEntry.end("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.getState$3")
    }
}
