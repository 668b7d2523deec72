/*
 * Requests multi-match prepare data from the server, with optional retries, and keeps the request
 * state in singleton fields. startFetch runs only when a settings switch is on and the retry limit
 * is above zero; it calls requestPrepare in repeating mode and routes results to the shared
 * listener. A repeating request is skipped while currentTask reports it is not disposed and
 * lastUidList.isSameUids holds for the current battle ids. Otherwise the new subscription replaces
 * currentTask, and lastUidList is refreshed. One-shot requests use no retries and are added to
 * lazyDisposables instead of replacing currentTask.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchPrepareRetryIntervalSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchPrepareRetryMaxLimitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

object MatchPrepareFetcher {
    private const val TAG = "MatchPrepareFetchService"

    /** 最后一次拉取时的连麦用户列表 */
    var lastUidList: List<Long> = emptyList()

    /**
     * Created on first use; one-shot subscriptions are added here and are not disposed by
     * requestPrepare.
     */
    val lazyDisposables = lazyNone { DisposableBag() }

    /**
     * The lambdas in startFetch read this field when a response arrives, so the listener set at
     * that moment receives the result.
     */
    var listener: MatchPrepareListener = NoOpMatchPrepareListener()

    fun requestPrepare(
        channelId: Long,
        onSuccess: (MultiMatchPrepareResponse) -> Unit,
        onFailed: (Throwable?) -> Unit,
        isOnlyOnce: Boolean
    ){
        // A zero channel id fails at once through onFailed, before any network call.
        if (channelId == 0L) {
            Logger.warn(
                TAG,
                "doRequestPrepareApi, return by prepare api error " +
                        "channel id is empty"
            )
            onFailed.invoke(Exception("RequestPrepareApi_channelId_is_0"))
            return
        }
        if (!isOnlyOnce && currentTask?.isDisposed.isFalse) {
            val uidList = LiveInteractServices.getMultiHostService()
                .getUsers(true)
                .map { it.battleId }
            if (lastUidList.isSameUids(uidList)) {
                Logger.warn(
                    TAG,
                    "doRequestPrepareApi, return by " +
                            "isOnlyOnce = false , isFetchingPrepareDataWithUidListNoChange = true"
                )
                return
            }
        }
        AnchorMatchEntranceMonitor().markEvent("prepare_request")
        val monitor = AnchorMatchEntranceMonitor()
        // Passed with the interval setting to RetryCountPolicy; one-shot mode gets 0.
        val times = if (isOnlyOnce) 0 else LiveMatchPrepareRetryMaxLimitSetting.getValue()
        val internal = LiveMatchPrepareRetryIntervalSetting.getValue()
        val disposable = ServiceLocator.instance()
            .getService<MultiMatchApi>()
            .prepareMultiMatchPb(channelId)
            .retryWhen(RetryCountPolicy(times, internal))
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                { resp ->
                    monitor.markEvent("prepare_response")
                    Logger.info(TAG, "doPrepareMultiMatchPB, match_type:${resp.matchMode}")
                    onSuccess.invoke(resp)
                },
                { throwable ->
                    monitor.markEvent("prepare_failure")
                    onFailed.invoke(throwable)
                }
            )
        if (isOnlyOnce) {
            val uidList = LiveInteractServices.getMultiHostService()
                .getUsers(true)
                .map { it.battleId }
            lazyDisposables.value.add(disposable)
            return
        }

        // Recorded when the request starts, so the next repeating call compares against the users
        // present at that point.
        lastUidList = LiveInteractServices.getMultiHostService()
            .getUsers(true)
            .map { it.battleId }
        // Disposing the old task before storing the new one leaves one repeating subscription in
        // this field.
        currentTask?.dispose()
        currentTask = disposable
    }


    fun startFetch(source: String) {
        if (!LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) {
            return
        }
        Logger.info(TAG, "startFetch")
        if (LiveMatchTakeStageOptSetting.isEnableOptRedundantApi() &&
            LiveMatchPrepareRetryMaxLimitSetting.getValue() > 0) {
            requestPrepare(
                LiveInteractServices.getMultiHostService().channelId,
                { listener.onMeetNewPreparedMatch(it) },
                { listener.onRequestPrepareApiFail(it) },
                false
            )
        } else {
            Logger.warn(TAG, "startFetchTask return, canStartFetchTask==false")
        }
    }

    /**
     * Set only by repeating requests; later repeating calls check it to decide whether to skip.
     */
    var currentTask: Disposable? = null

}
