/*
 * These functions send incentive-task requests through an IncentiveApi created from ApiProvider.
 * The callback-style functions (task info, task action, task report) pass each response through
 * ResponseMapper. They then subscribe one handler for data and one for failure, and both handlers
 * carry the caller's attempt count. The suspend wrappers run their fetch helpers on Dispatchers.IO
 * and always start at attempt 0. getCurrency is suspended on while the direct task-info request is
 * being built, so its cache and timeout settings decide the currency argument.
 */
package app.ui

import Y.AfS62S0101000_1
import Y.AfS70S0101000_19

import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.livesdk.guide.model.TaskActionResponse
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.android.livesdk.guide.model.TaskReportResponse
import com.bytedance.android.livesdk.impl.revenue.strategy.api.IncentiveApi
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCurrencyCodeTimeoutSettings
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskNewArchSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AwS615S0100000_19

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

/*
 * 激励任务请求工具类 - 封装与激励任务相关的网络请求
 * 处理任务信息查询、任务动作提交、任务状态上报等
 */

/**
 * 请求任务信息
 * @param roomId 房间ID
 * @param source 来源
 * @param appType 应用类型
 * @param group 组
 * @param taskId 任务ID
 * @param attempt 请求次数
 * @param anchorUserId 主播用户ID
 * @param anchorSecUserId 主播安全用户ID
 * @param useWarmUp 是否允许走合并请求通道
 * @param extra 额外参数
 * @param onSuccess 成功回调
 * @param onError 错误回调
 */
suspend fun requestTaskInfo(roomId: Long,
        source: Int,
        appType: Int,
        group: Int,
        taskId: Long,
        attempt: Int,
        anchorUserId: String,
        anchorSecUserId: String,
        useWarmUp: Boolean,
        extra: HashMap<String, Any>,
        onSuccess: TaskCallback<in Int, in String, in TaskInfoResponse.Data, Unit>,
        onError: (Int, Throwable) -> Unit) {
    // The failure continuation is built before the request and holds every request parameter plus
    // both callbacks, so the failure path has the full argument set besides the attempt count.
    val onFailure = TaskInfoRejectContinuation(roomId,
            source,
            appType,
            group,
            taskId,
            attempt,
            anchorUserId,
            anchorSecUserId,
            extra,
            onSuccess,
            onError,
            null)
    // The data continuation gets only the two callbacks, not the request parameters.
    val onData = TaskInfoResolveContinuation(onSuccess, onError, null)

    // extra 序列化失败时不传
    val extraStr = runCatching { JsonUtils.stringify(JSONObject(extra)) }.getOrNull()
    // 调用方允许且实验对该接口开启合并时走合并通道；否则直接请求接口
    val taskInfo = if (
    useWarmUp && LiveCombineRequestExp.enableForRequest("/webcast/task/info/")
    ) {
        // The request is taken from the warm-up manager by path alone, so none of the arguments
        // below are sent and getCurrency is never called on this branch.
        WarmUpManager.instance.takeRequest("/webcast/task/info/", null)
    } else {
        val api = ApiProvider.get().create(IncentiveApi::class.java)
        // getCurrency suspends while this argument list is evaluated, so with the timeout setting
        // on, the request can wait up to timeoutMs before it is sent.
        api.getTaskInfo(
                roomId.toString(),
                source,
                appType,
                taskId,
                FeedRoomStore.entrySource(),
                anchorUserId,
                anchorSecUserId,
                group,
                getCurrency(),
                LiveIncentiveTaskNewArchSettings.getNewArchExpTag(),
                extraStr)
    }
    // The same attempt value is paired with both the data continuation and the failure
    // continuation.
    taskInfo.compose(ResponseMapper<TaskInfoResponse.Data>())
            .subscribe(AfS62S0101000_1(attempt, onData, 3),
                    AfS62S0101000_1(attempt, onFailure, 4))
}

/**
 * Three modes are checked in order. A cached currency wins and falls back to "" when the cache is
 * null. With no timeout, the function waits on IO for as long as the query takes. Otherwise it
 * races the query against the timeout; for example, timeoutMs 500 and a query taking 800 ms gives
 * "".
 */
suspend fun getCurrency(): String {
    val setting = LiveCurrencyCodeTimeoutSettings
    if (setting.isCacheCurrency()) {
        LiveLog.info(
                "requestTaskInfoInternal",
                "cache: ${CurrencyCache.currency}")
        return CurrencyCache.currency ?: ""
    }
    if (!setting.isTimeoutCurrency()) {
        return withContext(Dispatchers.IO) { queryCurrencyCode() }
    }
    // The async runs in a new scope that is not tied to the caller. withTimeoutOrNull cancels only
    // the await, so the query coroutine itself is not cancelled on timeout.
    val deferred = CoroutineScope(Dispatchers.IO).async { queryCurrencyCode() }
    // 超时未拿到币种时返回空串
    val result: String? = withTimeoutOrNull(setting.timeoutMs()) { deferred.await() }
    return result ?: ""
}

/**
 * Delegates on IO with the attempt count starting at 0.
 */
suspend fun requestTaskValue(taskKey: String,
        roomId: Long,
        taskId: Long) =
        withContext(Dispatchers.IO) {
            fetchTaskValue(taskKey, roomId, taskId, 0)
        }

/**
 * Same pattern as requestTaskValue. taskValue may be null and is forwarded unchanged.
 */
suspend fun requestTaskAction(taskId: Int,
        actionType: String,
        taskValue: Long?,
        userId: String) =
        withContext(Dispatchers.IO) {
            fetchTaskAction(taskId, actionType, taskValue, userId, 0)
        }

suspend fun requestTaskInfoResult(source: Int,
        appType: Int,
        group: Int,
        scene: Int,
        roomId: Long,
        taskId: Long,
        anchorUserId: String,
        anchorSecUserId: String,
        enterFrom: String,
        extra: HashMap<String, Any>,
        useWarmUp: Boolean,
        forceRefresh: Boolean) =
        withContext(Dispatchers.IO) {
            // The arguments are positional, and their order differs from this function's own
            // parameter list (anchorSecUserId, then enterFrom, then anchorUserId). Keep these
            // positions when editing.
            fetchTaskInfo(source,
                    appType,
                    group,
                    scene,
                    roomId,
                    taskId,
                    anchorSecUserId,
                    enterFrom,
                    anchorUserId,
                    extra,
                    useWarmUp,
                    forceRefresh)
        }

/**
 * 提交任务动作
 * @param actionType 动作类型
 * @param taskId 任务ID
 * @param userId 用户ID
 * @param taskValue 任务值
 * @param attempt 请求次数
 * @param onSuccess 成功回调
 * @param onError 错误回调
 */
fun takeTaskAction(actionType: String,
        taskId: Int,
        userId: String,
        taskValue: Long?,
        attempt: Int,
        onSuccess: TaskCallback<in Int, in String, in TaskActionResponse.Data, Unit>,
        onError: (Int, Throwable) -> Unit) {
    // The failure handler receives the full argument set, including attempt.
    val retryFunc = RetryWithCallback(
            actionType,
            taskId,
            userId,
            taskValue,
            attempt,
            onSuccess,
            onError)
    val subscribeSafeOnSuccess = AwS615S0100000_19(onSuccess, 196)
    val api = ApiProvider.get().create(IncentiveApi::class.java)
    // With no current room, an empty string is sent as the room id rather than the request being
    // skipped.
    val room: Room? = DataChannelGlobal.currentRoom()
    val roomId: String = room?.idStr ?: ""
    api.taskAction(roomId,
                    taskId.toString(),
                    userId,
                    actionType,
                    2,
                    2,
                    taskValue)
            .compose(ResponseMapper<TaskActionResponse.Data>())
            .subscribe(AfS70S0101000_19(attempt, subscribeSafeOnSuccess, 0),
                    AfS70S0101000_19(attempt, retryFunc, 1))
}

/**
 * 上报任务
 * @param taskKey 任务标识
 * @param roomId 房间ID
 * @param taskId 任务ID
 * @param attempt 请求次数
 * @param onSuccess 成功回调
 * @param onError 错误回调
 */
fun reportTask(taskKey: String,
        roomId: Long,
        taskId: Long,
        attempt: Int,
        onSuccess: TaskCallback<in Int, in String, in TaskReportResponse.Data, Unit>,
        onError: (Int, Throwable) -> Unit) {
    // Unlike RetryWithCallback, this failure handler is given no attempt value; only the
    // subscriber wrapper below carries it.
    val retryFunc = RetryWithReportCallback(taskKey,
            roomId,
            taskId,
            onSuccess,
            onError)
    val subscribeSafeOnSuccess = AwS615S0100000_19(onSuccess, 197)
    val api = ApiProvider.get().create(IncentiveApi::class.java)
    // The elapsed time is read from the tracker for this roomId at the moment of the call, not
    // when the response arrives.
    api.taskReport(roomId.toString(),
                    taskKey,
                    1,
                    taskId,
                    FeedRoomStore.entrySource(),
                    FeedRoomStore.entryAction(),
                    BxTimeUse.tracker()
                            .elapsedFor(roomId))
            .compose(ResponseMapper<TaskReportResponse.Data>())
            .subscribe(AfS70S0101000_19(attempt, subscribeSafeOnSuccess, 2),
                    AfS70S0101000_19(attempt, retryFunc, 3))
}
