/*
 * Maps each follow request result onto one ProfileFollowResult for the downstream collector and
 * reports it along the way. A success yields the server status with no error, a failure yields its
 * error, and a merged failure yields neither but sets the merged flag. Side effects are an
 * unfollow notice to the follow feed, API result reporting when a reporter exists, funnel logging,
 * and, for network results, a background job given the new status.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProfileFollowCollector<T>(
    val downstream: FlowCollector<ProfileFollowResult>,
    val statusReporter: FollowStatusReporter,
    val followId: Long,
    val params: FollowParams
) : FlowCollector<FollowResult<T>> {
    override suspend fun emit(value: FollowResult<T>) {
        downstream.emit(
            when (value) {
                is ResultSuccess<*> -> {
                    // The data is cast to FollowResponse; an unfollow status also notifies the
                    // follow feed.
                    val status = (value.data as FollowResponse).status
                    if (status.followStatus == FollowStatusType.UNFOLLOW.value) {
                        FollowFeedServiceDelegate.instance.notifyUnfollow()
                    }
                    statusReporter.followApiEventReporter?.reportFollowResult(
                        true,
                        status.followStatus,
                        followId,
                        params.eventType,
                        null,
                        null,
                        status.logPb?.imprId
                    )
                    if (InnerResultExtensions.dataSourceOf(value.source) == DataSourceEnum.Net) {
                        // The ids and a copy of the status are captured first, so the job launched
                        // below uses these values; it runs in a new scope on the background
                        // dispatcher, and emit does not wait for it.
                        val userId = params.userId
                        val secUserId = params.secUserId
                        val followStatus = status.copy()
                        CoroutineScope(CoroutineDispatchers.background).launch {
                            NotifyFollowSuccessJob(
                                followStatus = followStatus,
                                userId = userId,
                                secUserId = secUserId
                            )
                        }
                    }
                    FunnelLogger.logInfo("FollowFunnel", "ProfileFollowSuccess, follow finish, follow result: success")
                    ProfileFollowResult(status, null, false)
                }
                is BaseMusicOperator<*> -> {
                    if (!MergeUtil.isMerged(value)) {
                        val exception = FollowErrorUtil.findApiServerException(value.error)
                        val errorCode = exception?.errorCode
                        val logId = (exception?.rawResponse as? FollowStatus)?.logPb?.imprId
                        val errorReason = FollowErrorUtil.errorReason(value.error)
                        statusReporter.followApiEventReporter?.reportFollowResult(false, params.followStatus, followId, params.eventType, errorCode, errorReason, logId)
                        FunnelLogger.logInfo("FollowFunnel", "ProfileFollowFailed, errorCode $errorCode, errorReason $errorReason, followStatus ${params.followStatus}, eventType ${params.eventType}, logId $logId")
                        // When GateVictor is enabled, the request's own followStatus is posted as
                        // the current status.
                        if (GateVictor.isEnabled()) {
                            FollowStatusReporter.postFollowStatus(params, params.followStatus)
                        }
                        ProfileFollowResult(null, value.error, false)
                    } else {
                        FunnelLogger.logInfo("FollowFunnel", "ProfileFollowFailed, isMerge = true, errorReason ${FollowErrorUtil.errorReason(value.error)}, followStatus ${params.followStatus}, eventType ${params.eventType}")
                        // The true third value marks the failure as merged; only a log line is
                        // written.
                        ProfileFollowResult(null, null, true)
                    }
                }
            }
        )
    }
}
