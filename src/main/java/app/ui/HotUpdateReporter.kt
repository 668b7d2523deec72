/*
 * Sends hot-update tracking events under one event name: reportStep adds a status to the caller's
 * params, and reportResults derives counts and a status from a feed list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 热更新埋点上报：追踪 step 状态流转
 */
object HotUpdateReporter {
    /**
     * Read once on first use; any exception from the experiment lookup leaves reporting off.
     */
    private val isEnabled by LazyProvider.lazy {
        try {
            ExperimentApi.getExperiment()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 上报热更新 step 状态，仅开关开启时生效
     */
    fun reportStep(status: Int, params: Map<String, String>) {
        // Only reportStep checks this switch; reportResults always sends.
        if (!isEnabled) return
        val params2 = params
        val builder2 = ParamsBuilder()
        builder2.putInt(status, "status")
        builder2.putAllMap(params2)
        EventTracker.trackEventAll("livesdk_hot_update_step", builder2.getParams())
    }

    /**
     * 上报热更新结果，计算成功/失败数量
     */
    fun reportResults(list: List<Aweme>, map: MutableMap<String, String>) {
        var failCount = 0
        var successCount = 0
        for (aweme in list) {
            val str = LiveRoomTagUtils.getTag(aweme, "slate_group_type")
            // Example: tags "2", "0" and "" give 1 success and 2 fails, so status is "100"; an
            // empty list gives 0, 0 and "0".
            if (!StringUtils.isEmpty(str) && str != "0") {
                successCount++
            } else {
                failCount++
            }
        }
        // Writes into the caller's map, so the counts remain there after the call.
        map["success_count"] = successCount.toString()
        map["fail_count"] = failCount.toString()
        map["status"] = (if (failCount > 0) 100 else 0).toString()
        val pairs = map
        val builder = ParamsBuilder()
        builder.putAllMap(pairs)
        EventTracker.trackEventAll("livesdk_hot_update_step", builder.getParams())
    }
}
