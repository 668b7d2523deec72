/*
 * Applies a follow action locally before sending it to the server. It computes the resulting
 * follow state and pushes it to the IM say-hi service and RelationDataSource. Behind flags, it
 * also updates the story downloader and starts a background handler. Only then does it build the
 * request flow and collect it into FollowResultCollector. Because of this order, listeners see the
 * new state before the server answers. The whole body sits between a SectionTracer begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.friends.model.RelationDataSource
import com.ss.android.ugc.aweme.relation.follow.logic.RelationViewVM
import kotlinx.coroutines.launch

/** followWithOfflineWrite 的协程 lambda。 */
suspend fun RelationViewVM.followWithOfflineWrite(
    followParams: FollowParams,
    fromPage: String?,
    callback: (Boolean, ApiServerException?) -> Unit
) {
    SectionTracer.begin("RelationViewVM@8ffd.followWithOfflineWrite${'$'}1")
    // The final state comes only from actionType, followerStatus and accountStatus; no server
    // reply is involved.
    val finalFollowState = FollowStateUpdater2.computeFollowStatus(
        followParams.actionType,
        followParams.followerStatus,
        followParams.accountStatus
    )

    IMServiceProvider.getIMService(false).imSayHiService.onFollowStatusChanged(
        FollowStatus(followParams.userId, finalFollowState)
    )

    // The two branches differ only in the last constructor argument: true for the
    // share_user_info_card page and false for every other page, including a null fromPage.
    if (fromPage == "share_user_info_card") {
        RelationDataSource.get().postValue(
            FollowStatus(
                0,
                finalFollowState,
                null,
                0,
                followParams.userId,
                null,
                true,
                true,
                followParams.followerStatus,
                followParams.requestStatus,
                followParams.user?.clone(),
                null,
                -1,
                true
            )
        )
    } else {
        RelationDataSource.get().postValue(
            FollowStatus(
                0,
                finalFollowState,
                null,
                0,
                followParams.userId,
                null,
                true,
                true,
                followParams.followerStatus,
                followParams.requestStatus,
                followParams.user?.clone(),
                null,
                -1,
                false
            )
        )
    }

    if (FeatureGate20.isEnabled()) {
        AppServices.instance.getStoryDownloader().updateFollowStatus(
            FollowStatus(followParams.userId, finalFollowState).apply {
                // The two-argument constructor takes no followerStatus, so it is set afterwards.
                followerStatus = followParams.followerStatus
            }
        )
    }

    if (FeatureSwitchGate.isOn()) {
        // Runs on the io dispatcher in a new scope and is not awaited, so it can run at the same
        // time as the request below.
        CoroutineScopeFactory2.create(CoroutineDispatchers.io).launch {
            RelationNotFollowedHandler().handle(followParams)
        }
    }

    val requestParams = FollowRequestFactory.buildParams(followParams)
    val followFlow = FollowRequestFactory.createFollowFlow(followParams.userId, requestParams)
    // Suspends until the flow completes. The collector gets finalFollowState along with the
    // callback and fromPage to handle each result.
    followFlow.collect(
        FollowResultCollector(followParams, callback, fromPage, this, finalFollowState)
    )

    // Reached only when collect returns normally; if it throws, this end call is skipped.
    SectionTracer.end("RelationViewVM@8ffd.followWithOfflineWrite${'$'}1")
}
