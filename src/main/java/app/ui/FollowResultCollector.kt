/*
 * Consumes each follow request result and passes it on to the caller callback, shared relation
 * streams, the IM user cache, tracking and the follow API reporter. A success carries a
 * FollowResponse whose status is given the requested user ids, then broadcast and recorded. A
 * failure that is not merged is reported with its error code and log id, and a status built from
 * the request parameters is broadcast. Merged failures, and result types matched by neither
 * branch, have no effect. The failure handler runs on the main dispatcher only when the parameters
 * ask for it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.event.IFollowApiEventReporter
import com.ss.android.ugc.aweme.friends.model.RelationDataSource
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.recommend.RecommendCellInfo
import com.ss.android.ugc.aweme.relation.follow.logic.RelationViewVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * expectedStatus is compared with the server's follow status to decide whether RelationDataSource
 * is told about a change; a null callback is skipped.
 */
class FollowResultCollector<T>(
    val params: FollowParams,
    val callback: ((Boolean, ApiServerException?) -> Unit)?,
    val from: String?,
    val viewModel: RelationViewVM,
    val expectedStatus: Int
) : FlowCollector<FollowResult<T>> {
    override suspend fun emit(value: FollowResult<T>) {
        when (value) {
            is ResultSuccess<*> -> {
                val response = (value.data as FollowResponse).status
                // The server status is copied with the request's userId and secUserId, so every
                // later consumer sees the ids of the user that was acted on.
                val status = response.copy(userId = params.userId, secUserId = params.secUserId)
                // The caller hears of success before any broadcast or tracking runs.
                callback?.invoke(true, null)
                // A change is posted only when the result differs from expectedStatus:
                // expectedStatus 1 with a returned followStatus of 1 posts nothing here, while a
                // returned 0 posts a change.
                if (expectedStatus != status.followStatus) {
                    // The two posts below differ only in isFromSharerCard, which is true only for
                    // the share_user_info_card entry point.
                    if ("share_user_info_card" == from) {
                        RelationDataSource.get().postValue(
                            FollowStatus(
                                watchStatus = 0,
                                followStatus = status.followStatus,
                                contactName = null,
                                isEnterprise = 0,
                                userId = params.userId,
                                secUserId = null,
                                isFollowSuccess = true,
                                isFollowChange = true,
                                followerStatus = params.followerStatus,
                                followFrom = params.followFrom,
                                user = params.user?.clone(),
                                logPb = null,
                                preStatus = -1,
                                isFromSharerCard = true
                            )
                        )
                    } else {
                        RelationDataSource.get().postValue(
                            FollowStatus(
                                watchStatus = 0,
                                followStatus = status.followStatus,
                                contactName = null,
                                isEnterprise = 0,
                                userId = params.userId,
                                secUserId = null,
                                isFollowSuccess = true,
                                isFollowChange = true,
                                followerStatus = params.followerStatus,
                                followFrom = params.followFrom,
                                user = params.user?.clone(),
                                logPb = null,
                                preStatus = -1,
                                isFromSharerCard = false
                            )
                        )
                    }
                }
                // The recommendation cell for this user is marked as followed successfully, if the
                // view model exposes that stream.
                viewModel.followResultData?.postValue(RecommendCellInfo(params.userId, params.recommendCellType) to true)
                IMServiceProvider.getIMService(false).imUserService.updateIMUser(IMUser.fromUser(params.user))
                FollowEventTracker.trackFollow(
                    status.followStatus,
                    status.userId,
                    from.orEmpty(),
                    params.eventType.orEmpty()
                )
                FunnelLogger.logInfo("FollowFunnel", "logicAfterFollowSuccess, follow finish, follow result: success")
                // A followStatus of 0 also tells the follow feed that an unfollow happened.
                if (status.followStatus == 0) {
                    FollowFeedServiceDelegate.instance.notifyUnfollow()
                }
                // The reporter is optional; when no implementation is plugged in, no API result is
                // reported.
                val followApiEventReporter = pluggableSpi(IFollowApiEventReporter::class.java)
                if (followApiEventReporter != null) {
                    followApiEventReporter.reportFollowResult(
                        true,
                        status.followStatus,
                        params.followId,
                        params.eventType,
                        null,
                        null,
                        status.logPb?.imprId
                    )
                }
                FollowStateUpdater.updateFollowState(params, status, true)
                // Only results that came from the network are pushed to the shared follow status
                // stream, so results from other sources update local state without a second
                // broadcast.
                if (InnerResultExtensions.dataSourceOf(value.source) == DataSourceEnum.Net) {
                    RelationManager.holder.getInstance().followStatusData().postValue(status)
                }
            }
            is BaseMusicOperator<*> -> {
                // Merged failures are dropped entirely: the callback is not invoked and nothing is
                // broadcast, reported or logged.
                if (!MergeUtil.isMerged(value)) {
                    val exception = FollowErrorUtil.findApiServerException(value.error)
                    // The log id is read from the raw response only when it is a FollowStatus;
                    // otherwise it stays null.
                    val logId = (exception?.rawResponse as? FollowStatus)?.logPb?.imprId
                    callback?.invoke(false, exception)
                    viewModel.followResultData?.postValue(RecommendCellInfo(params.userId, params.recommendCellType) to false)
                    // The broadcast carries params.followStatus instead of a server value.
                    RelationDataSource.get().postValue(
                        FollowStatus(
                            watchStatus = 0,
                            followStatus = params.followStatus,
                            contactName = null,
                            isEnterprise = 0,
                            userId = params.userId,
                            secUserId = null,
                            isFollowSuccess = true,
                            isFollowChange = true,
                            followerStatus = params.followerStatus,
                            followFrom = params.followFrom,
                            user = params.user,
                            logPb = null,
                            preStatus = -1,
                            isFromSharerCard = false
                        )
                    )
                    val errorCode = FollowErrorUtil.findApiServerException(value.error)?.errorCode
                    val followApiEventReporter = pluggableSpi(IFollowApiEventReporter::class.java)
                    if (followApiEventReporter != null) {
                        followApiEventReporter.reportFollowResult(
                            false,
                            params.followStatus,
                            params.followId,
                            params.eventType,
                            errorCode,
                            FollowErrorUtil.errorReason(value.error),
                            logId
                        )
                    }
                    // The status handed to FollowStateUpdater is UNFOLLOW with the error code, or
                    // with -1 when no ApiServerException is found in the error.
                    val failedStatus = FollowStatus(params.userId, FollowStatusType.UNFOLLOW.value)
                    failedStatus.status_code = FollowErrorUtil.findApiServerException(value.error)?.errorCode ?: -1
                    FollowStateUpdater.updateFollowState(params, failedStatus, false)
                    FunnelLogger.logError("FollowFunnel", "logicAfterFollowFailed, errorCode $errorCode, errorReason ${FollowErrorUtil.errorReason(value.error)}, followStatus ${params.followStatus}, eventType ${params.eventType}, logId $logId")
                    // The failure handler is switched onto the main dispatcher, and only when
                    // notifyOnFailure is set.
                    if (this.params.notifyOnFailure) {
                        withContext(Dispatchers.Main) {
                            FollowFailureHandler.onFollowFailed(value)
                        }
                    }
                }
            }
        }
    }
}
