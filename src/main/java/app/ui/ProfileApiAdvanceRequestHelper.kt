/*
 * Coordinates a profile request with the post API, so that cached FeedListCallbacks fire once both
 * are ready or a timeout passes. submitRequest queues a ProfileRequestTask on the executor.
 * onRequestStateChanged checks the hasPostApiBack and hasCompletedRequestedUser flags under lock,
 * then either flushes the callbacks or schedules a timeout Runnable on
 * ExecutorHolder.MaskCallbacks. flushCallbacks passes feedItemList and a user id from getUserId to
 * each callback, then clears both. recordCostTime pairs two timings that arrive separately and
 * reports them together.
 */
package app.ui

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.FeedItemList

class ProfileApiAdvanceRequestHelper(val hostActivity: HostActivity) {

    /**
     * Three-state flags: null means not yet known, and checks compare with true, so null and false
     * behave the same.
     */
    var hasPostApiBack: Boolean? = null
    var hasCompletedRequestedUser: Boolean? = null
    var userId: String? = null
    var feedItemList: FeedItemList? = null
    var requestException: Exception? = null
    val callbacks = mutableListOf<FeedListCallback>()
    /**
     * Holds the first of two timings until its partner arrives; it is guarded by its own monitor,
     * not by lock.
     */
    val costTimes = mutableMapOf<String, Long?>()
    /**
     * Timeout Runnable currently posted, kept so that flushCallbacks can cancel it.
     */
    var pendingRunnable: Runnable? = null
    var requestStartTime: Long? = null
    var requestSource: String? = null
    var requestType: String? = null
    /**
     * Created on first use, with the name ProfileRequestThread.
     */
    val executor by lazy {
        LazyFactory.threadPool(
            TagId.IM_COMMON,
            "ProfileRequestThread",
            1
        )
    }
    val lock = Object()

    /**
     * Called with true when the post API returns; with false it only re-evaluates the current
     * flags.
     */
    fun onRequestStateChanged(postApiBack: Boolean) {
        synchronized(lock) {
            if (postApiBack) {
                hasPostApiBack = true
                if (hasCompletedRequestedUser != true) {
                    ComponentCache.INSTANCE.reportPostApiState(true)
                }
            }

            // Both are ready: flush now, which also cancels any pending timeout.
            if (hasPostApiBack == true && hasCompletedRequestedUser == true) {
                flushCallbacks(false)
            } else {
                log {
                    "hasPostApiBack : $hasPostApiBack, hasCompletedRequestedUser: ${hasCompletedRequestedUser}"
                }
                if (hasPostApiBack != true && hasCompletedRequestedUser == true) {
                    ComponentCache.INSTANCE.reportPostApiState(false)
                }
                // The post API is back but the user is not completed, so start a timeout; the
                // cached callbacks are then released when it fires.
                if (hasPostApiBack == true && hasCompletedRequestedUser != true) {
                    pendingRunnable = scheduleTimeout()
                }
            }
        }
    }

    /**
     * Not synchronized itself; the callers shown here call it while holding lock.
     */
    fun flushCallbacks(isFeedList: Boolean) {
        pendingRunnable?.let {
            // 移除超时Runnable
            ExecutorHolder.MaskCallbacks.removeCallbacks(it)
            pendingRunnable = null
            log {
                "remove runnable"
            }
        }

        val size = callbacks.size

        log {
            "callbackAwemeInfo callback"
        }

        // Iterates over a copy, so the list can change during onSuccess without breaking the loop.
        callbacks.toList().forEachIndexed { index, callback ->
            callback.onSuccess(
                feedItemList,
                getUserId(feedItemList),
                isFeedList
            )
            // Clearing happens after the last callback, so when there are no callbacks,
            // feedItemList is kept.
            if (index == size - 1) {
                // 刷新完所有缓存的回调，将所有缓存清空
                callbacks.clear()
                feedItemList = null
            }
        }
    }

    /**
     * With PROFILE_EXP on, a non-empty userId wins, then the first aweme's awemeUserId, then
     * userId; with it off, userId is returned directly.
     */
    fun getUserId(feedItemList: FeedItemList?): String? {
        if (ServiceFetcher.PROFILE_EXP.value) {
            if (userId.isNonEmpty()) {
                log {
                    "getUserId userId $userId"
                }
                return userId
            }
            return if (!feedItemList?.awemeList.isNullOrEmpty()) {
                val awemeUserId = feedItemList?.awemeList?.let { ListProtector.get(it, 0) }?.awemeUserId
                log {
                    "getUserId awemeUserId $awemeUserId"
                }
                awemeUserId
            } else {
                log {
                    "getUserId feedItemList $feedItemList"
                }
                userId
            }
        }
        return userId
    }

    /**
     * The first call stores its value, and the second reports both values and clears the map.
     * Example: with start 1000, a post API return at 1300 stores page_cost_time 300; a later
     * reduce call with 250 reports (250, 300). In the reverse order, 250 is stored first and the
     * post call reports (250, 1300 - 1000).
     */
    fun recordCostTime(
        postApiBackTime: Long? = null,
        reduceApiBackTime: Long? = null,
        isReducePre: Boolean,
    ) {
        synchronized(costTimes) {
            if (isReducePre.not()) {
                if (postApiBackTime != null && costTimes.isNotEmpty() && costTimes.containsKey(KEY_API_COST_TIME)) {
                    costTimes[KEY_API_COST_TIME]?.let {
                        requestStartTime?.let { start ->
                            ComponentCache.INSTANCE.reportCostTimes(
                                it,
                                postApiBackTime - start
                            )
                        }
                    }
                    costTimes.clear()
                } else {
                    requestStartTime?.let { start ->
                        if (postApiBackTime != null) {
                            costTimes[KEY_PAGE_COST_TIME] = postApiBackTime - start
                        }
                    }
                }
            } else {
                if (reduceApiBackTime != null && costTimes.isNotEmpty() && costTimes.containsKey(
                        KEY_PAGE_COST_TIME
                    )
                ) {
                    costTimes[KEY_PAGE_COST_TIME]?.let {
                        requestStartTime?.let { _ ->
                            ComponentCache.INSTANCE.reportCostTimes(
                                reduceApiBackTime,
                                it
                            )
                        }
                    }
                    costTimes.clear()
                } else {
                    // May store null when reduceApiBackTime is null; the post path then skips
                    // reporting but still clears the map.
                    costTimes[KEY_API_COST_TIME] = reduceApiBackTime
                }
            }
        }

    }

    /**
     * 调用接口
     */
    fun submitRequest(
        userId: String,
        secUid: String?,
        requestType: Int,
        isFirst: Boolean
    ) {
        // Each call queues a new task, and the helper itself is passed to the task.
        executor.submit(
            ProfileRequestTask(
                this@ProfileApiAdvanceRequestHelper,
                userId,
                isFirst,
                secUid,
                requestType
            )
        )
    }

    /**
     * 超时时间到，不论主页接口是否返回都需要更新之前缓存的Callback
     */
    fun scheduleTimeout(): Runnable {
        log {
            "start runnable"
        }
        // 发起超时Runnbale
        val runnable = Runnable {
            // Checked once without the lock to skip work, then again under the lock in case
            // completion happened in between.
            if (hasCompletedRequestedUser != true) {
                synchronized(lock) {
                    // 避免数据竞争
                    if (hasCompletedRequestedUser != true) {
                        // After flushing, marks the user as completed, so later
                        // onRequestStateChanged calls flush directly instead of scheduling again.
                        flushCallbacks(false)
                        hasCompletedRequestedUser = true
                        pendingRunnable = null
                        ComponentCache.INSTANCE.reportPostApiState(false)
                    }
                }
            }
        }
        val handler: BPEAHandler = ExecutorHolder.MaskCallbacks
        // The delay is ProfileTimeoutConfig.TIMEOUT converted to Long; flushCallbacks uses the
        // same handler to remove the Runnable.
        HandlerUtils.runOnExecutor(
            ProfileTimeoutConfig.TIMEOUT.value.toLong(),
            handler,
            runnable
        )
        return runnable
    }

    companion object {
        const val KEY_API_COST_TIME = "post_api_cost_time"
        const val KEY_PAGE_COST_TIME = "page_cost_time"
        private fun log(onLog: () -> String) {
            LogHelper.i("Profile_ApiAdvanceRequestHelper", onLog())
        }

        @JvmStatic
        fun propagateRequestId(feedItemList: FeedItemList?) {
            // Copies logPb.imprId into every item's requestId, only when the list, items, logPb
            // and imprId are all non-null.
            if (feedItemList != null && feedItemList.items != null && feedItemList.logPb != null && feedItemList.logPb.imprId != null) {
                for (aweme in feedItemList.items) {
                    aweme.requestId = feedItemList.logPb.imprId
                }
            }
        }
    }
}
