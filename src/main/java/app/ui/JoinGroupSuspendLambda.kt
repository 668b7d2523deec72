/*
 * Runs one join-group request as a suspend block and turns the response into toasts, a callback
 * and a report. invoke sends the captured params through GroupJoinApi, dismisses the fanGroupJoin
 * loading, then picks a join type: 4 when downgrading and the previous response listed
 * AUDIT_SWITCH, 2 on success, 1 on failure. Success loads the conversation; failure launches
 * JoinFailedAction on the main dispatcher or shows a toast. Thrown errors end in a failure toast,
 * onFailed and a report without a join type.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.fangroup.model.GroupJoinResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the suspend function type directly, so an instance can be passed as a coroutine
 * block.
 */
internal class JoinGroupSuspendLambda(
    private val params: FanGroupJoinPanelParams,
    private val allowDowngrade: Boolean,
    private val availableSpace: Int,
    private val reason: String,
    private val context: Context,
    private val lastResult: GroupJoinResponse?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each path reaches a matching end: the null-response branch before its early return, the
        // others after the catch.
        TraceLogger.begin("FanGroupJoinDowngradeImpl@b193.tryJoinGroup\$3")
        try {
            val apiService = (ServiceLocator.instance.getApiFactory() as ApiFactory)
                .create(GroupJoinApi::class.java)
            val convShortId = params.convShortId
            // A missing source is sent as JoinGroupSource.UNKNOWN's value.
            val joinGroupSource = params.joinGroupSource?.value ?: JoinGroupSource.UNKNOWN.value
            val logParams = GroupChatServiceFactory.getGroupChatApi().getReporter()
                .buildParams(params.enterFrom, params.enterMethod, null, null)
            val response = apiService.joinGroup(
                convShortId,
                allowDowngrade,
                availableSpace,
                reason,
                joinGroupSource,
                logParams
            )
            // Dismissed before the response is inspected, so loading closes on every returned
            // outcome; the catch block dismisses it as well.
            LoadingHelper.dismiss(LoadingScopes.fanGroupJoin)
            // A null response shows the failure toast and fires onFailed, but sends no report.
            if (response == null) {
                FanGroupJoinManager.showJoinToast(null, false, context.getString(R.string.jaf))
                val error = ApiError.newBuilder().error
                error.status = -1
                error.statusMsg = "response is null"
                FanGroupJoinManager.callback?.onFailed()
                TraceLogger.end("FanGroupJoinDowngradeImpl@b193.tryJoinGroup\$3")
                return
            }
            val joinResult = FanGroupJoinManager.parseJoinResult(response.result)
            val success: Boolean = joinResult.first
            val reasons = joinResult.second
            // Reasons from the previous attempt's response, not this one, decide the downgrade
            // branch below.
            val lastReasons = FanGroupJoinManager.parseJoinResult(lastResult?.result).second
            val joinType: Int
            // Checked before success, so a downgrade request after an AUDIT_SWITCH reason reports
            // type 4 even when this response succeeded.
            if (allowDowngrade && lastReasons.contains(JoinRestriction.AUDIT_SWITCH.value)) {
                val message = context.getString(R.string.fxq)
                joinType = 4
                FanGroupJoinManager.showJoinToast(null, true, message)
                val conversationId = params.conversationId
                FanGroupJoinManager.callback?.onResult(4, conversationId)
            } else if (success) {
                // The result callback is left to ConversationLoadCallback, which receives join
                // type 2.
                ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).loadConversation(
                    params.conversationId,
                    params.convShortId,
                    ConversationFetchMode.DEFAULT,
                    ConversationLoadCallback(context, params, 2)
                )
                joinType = 2
            } else {
                // Without downgrade, JoinFailedAction gets the whole response on the main thread;
                // with downgrade only the toast shows.
                if (!allowDowngrade) {
                    CoroutineScope(Dispatchers.Main).launch(block = JoinFailedAction(context, params, response))
                } else {
                    FanGroupJoinManager.showJoinToast(null, false, context.getString(R.string.jaf))
                }
                joinType = 1
            }
            // Join and open-room actions are only reported when downgrading is allowed
            val isJoinAction = response.actionType == JoinActionType.ACTION_JOIN_GROUP.action ||
                response.actionType == JoinActionType.ACTION_OPEN_CHAT_ROOM.action
            if (!isJoinAction || allowDowngrade) {
                FanGroupJoinManager.reportJoinResult(
                    params,
                    success,
                    joinType,
                    reasons,
                    response.status_code,
                    response.eventTracking
                )
            }
        } catch (e: Exception) {
            var apiError: ApiError? = null
            val errorCode: Int
            // Only ApiServerException supplies a server code and message; other exceptions report
            // -1 and show the h6k text.
            if (e is ApiServerException) {
                errorCode = e.errorCode
                val builder = ApiError.newBuilder()
                builder.error.status = e.errorCode
                apiError = builder.error
                apiError.statusMsg = e.errorMsg
            } else {
                errorCode = -1
            }
            FanGroupJoinManager.showJoinToast(
                null,
                false,
                apiError?.statusMsg ?: context.getString(R.string.h6k)
            )
            LoadingHelper.dismiss(LoadingScopes.fanGroupJoin)
            FanGroupJoinManager.callback?.onFailed()
            FanGroupJoinManager.reportJoinResult(params, false, null, emptyList(), errorCode)
        }
        TraceLogger.end("FanGroupJoinDowngradeImpl@b193.tryJoinGroup\$3")
    }
}
