/*
 * Keeps mutable rank-entrance state and statistics in one process-wide object and builds monitor
 * events from them. Each report method fills common, metric and category JSON objects, nests the
 * category object under the key "extra", and sends it with ErrorReporter18.report under an event
 * name. addRoomAndRankInfo and addErrorInfo are shared helpers that write room and user context
 * and classified error fields into the category object. Timestamps and counters are plain vars
 * with no synchronization, and RankEntranceLifecycleCallbacks resets them when the entrance
 * fragment is destroyed.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.other.LiveSlardarUidReportOptSetting
import com.bytedance.android.livesdk.livesetting.rank.RankEntranceMonitorSamplingSetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankTabInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject
import java.util.HashSet

object RankEntranceReporter {
    // 卡片状态相关
    var lastDisplayed = false
    var reason: String = ""

    // 时间相关
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Only checked for being non-zero, as one condition of reportDisplayChange.
     */
    var pendingDisplayTime: Long = 0L
    /**
     * Copied into bad-case reports as msg_id.
     */
    var messageId: Long = 0L

    val reportedRankTypes = HashSet<Int>()
    val sampledRankTypes = HashSet<Int>()

    // 添加统计数据
    var retryCount: Int = 0
    var refreshCount: Int = 0
    var badCaseCount: Int = 0
    var errorCount: Int = 0
    var netErrorCount: Int = 0
    var exposureCount: Int = 0
    /**
     * Accumulated in whole seconds by trackDisplayDuration, like the per-rank-name totals below.
     */
    var totalDisplayTime: Long = 0L
    val rankTypeDurations = mutableMapOf<String, Long>()
    /**
     * Epoch milliseconds of the most recent show and hide recorded by trackDisplayDuration.
     */
    var displayShownTime: Long = 0L
    var displayHiddenTime: Long = 0L

    fun addRoomAndRankInfo(
        dataChannel: DataChannel?,
        extraJson: JSONObject,
        allRanks: List<List<RankTabInfo>>? = null
    ) {
        // With a null channel nothing is added.
        dataChannel?.let { dc ->
            extraJson.put(
                "room_id",
                dc.get(RoomChannel::class.java)?.id ?: 0L
            )
            extraJson.put(
                "anchor_id",
                dc.get(RoomChannel::class.java)?.ownerUserId ?: 0L
            )
            // user_id is written only while the setting's isExp flag is false.
            if (!LiveSlardarUidReportOptSetting.isExp) {
                extraJson.put("user_id", UserService.getInstance().user().currentUserId)
            }
            extraJson.put(
                "opt_out_enable",
                RankDataHolder.getEnableLivePrivacyOptOut(dc)
            )
            // Flattens the nested lists into one comma-separated string of rank names; for
            // example, [[A, B], [C]] becomes "A, B, C". A null allRanks gives "".
            val allRanksText = allRanks?.joinToString(", ") { ranks ->
                ranks.joinToString(", ") { rank ->
                    RankTypeV2.valueOf(rank.rankType, rank.subType).rankName
                }
            }.orEmpty()

            extraJson.put("current_all_rank_type", allRanksText)
        }
    }

    // 重试结果上报
    fun reportRetryResult(
        dataChannel: DataChannel?,
        result: String,
        exception: Throwable?
    ) {
        val commonParam = JSONObject()
        val metricParam = JSONObject()
        val categoryParam = JSONObject()
        val extraJson = JSONObject()
        commonParam.put("current_entrance_rank_type", "")
        commonParam.put("group_type", RankGroupType.DEFAULT.type)
        commonParam.put("retry_result", result)

        // 添加房间和榜单信息
        addRoomAndRankInfo(dataChannel, categoryParam)

        // The duration is endTime minus startTime; for example, a start of 1000 and a current time
        // of 1750 give 750 ms, written to both the metric and category objects.
        endTime = System.currentTimeMillis()

        commonParam.put("event_name", "ttlive_ranklist_entrance_retry_result")
        metricParam.put("event_duration", endTime - startTime)
        categoryParam.put("event_duration", endTime - startTime)
        categoryParam.put("data_source", "entrance")

        // The exception may be null here, in which case the fallback branch writes unknown_error,
        // code -1 and an empty message.
        addErrorInfo(exception, categoryParam)

        extraJson.put("extra", categoryParam)

        ErrorReporter18.report(
            "ttlive_ranklist_entrance_retry_result",
            commonParam,
            metricParam,
            extraJson
        )
    }

    // 入口显示状态变化上报
    fun reportDisplayChange(
        isDisplay: Boolean,
        commonParam: JSONObject,
        metricParam: JSONObject,
        categoryParam: JSONObject
    ) {
        val extraParam = JSONObject()
        // The xor is true only when the state flips, either false to true or true to false.
        val bool = lastDisplayed xor isDisplay
        // 显示状态变化且原因与时间均已记录，或因 change_by_mic_room 隐藏时上报
        if (bool && reason != "" && endTime != 0L && pendingDisplayTime != 0L || (!isDisplay && reason == "change_by_mic_room")) {
            categoryParam.put("display", if (isDisplay) 1 else 0)
            categoryParam.put("reason", reason)
            extraParam.put("extra", categoryParam)
            ErrorReporter18.report(
                "ttlive_ranklist_entrance_display",
                commonParam,
                metricParam,
                extraParam
            )
        }
        // The state and reason update even when nothing is reported, so a reason applies to one
        // call only.
        lastDisplayed = isDisplay
        reason = ""
    }

    fun reportRefreshResult(
        dataChannel: DataChannel?,
        result: String,
        exception: Throwable?
    ) {
        val commonParam = JSONObject()
        val metricParam = JSONObject()
        val categoryParam = JSONObject()
        val extraParam = JSONObject()

        commonParam.put("current_entrance_rank_type", "")
        commonParam.put("group_type", RankGroupType.DEFAULT.type)
        commonParam.put("request_result", result)

        // 添加房间和榜单信息
        addRoomAndRankInfo(dataChannel, categoryParam)

        commonParam.put("event_name", "ttlive_ranklist_entrance_refresh")
        categoryParam.put("data_source", "entrance")
        // Error fields are added only when an exception is present, unlike the retry report;
        // metricParam is sent empty.
        exception?.let { addErrorInfo(it, categoryParam) }
        extraParam.put("extra", categoryParam)
        ErrorReporter18.report(
            "ttlive_ranklist_entrance_refresh",
            commonParam,
            metricParam,
            extraParam
        )
    }

    fun addErrorInfo(it: Throwable?, categoryParam: JSONObject) {
        // Each branch writes error_type, error_code and error_msg. The fixed codes are -1 for
        // unclassified errors, -2 for I/O errors, and -3 or -4 for an unavailable network.
        when (it) {
            is ApiException -> {
                categoryParam.put("error_type", "custom_api_error")
                categoryParam.put("error_code", it.errorCode)
                categoryParam.put("error_msg", it.errorMsg.orEmpty())
            }

            is ApiServerException -> {
                categoryParam.put("error_type", "api_error")
                categoryParam.put("error_code", it.errorCode)
                categoryParam.put("error_msg", it.errorMsg.orEmpty())
            }

            is CronetRequestException -> {
                categoryParam.put("error_type", "net_error")
                categoryParam.put("error_code", it.cronetError)
                categoryParam.put("error_msg", it.message.orEmpty())
            }

            is CronetIoException -> {
                categoryParam.put("error_type", "cronet_io_error")
                categoryParam.put("error_code", -2)
                categoryParam.put("error_msg", it.message.orEmpty())
            }

            is NetworkUnavailableException -> {
                categoryParam.put("error_type", "net_not_available_error")
                DisplayUtils3.getHostContext()
                // -4 when the system API still reports the network reachable, and -3 when it does
                // not or the check throws.
                val code = try {
                    if (NetworkMonitor.isNetworkReachableWithSystemApi()) {
                        -4
                    } else {
                        -3
                    }
                } catch (e: Exception) {
                    -3
                }
                categoryParam.put("error_code", code)
                categoryParam.put("error_msg", it.message.orEmpty())
            }

            else -> {
                categoryParam.put(
                    "error_type",
                    it?.javaClass?.canonicalName ?: "unknown_error"
                )  // 使用具体异常类名
                categoryParam.put(
                    "error_code",
                    -1
                )  // 未分类错误使用特定错误码
                categoryParam.put(
                    "error_msg",
                    it?.message.orEmpty()
                ) // 使用实际异常消息
            }
        }
    }

    fun reportBadCase(
        dataChannel: DataChannel?,
        bu: RankGroupType,
        rankType: RankTypeV2,
        badCase: RankBadCaseConfig,
        commonExtra: Map<String, String>?,
        categoryExtra: Map<String, String>?,
    ) {
        // Check sampling before reporting bad case
        if (badCase.reportBadCaseSamplingRate > 1) {
            // With a rate above 1 and a device id of at least 1, only ids divisible by the rate
            // report. For example, with rate 10, id 1230 reports and id 1234 returns here. A rate
            // of 1 or less, or an id below 1, always reports.
            if (RankEntranceMonitorSamplingSetting.getDeviceId() >= 1 &&
                RankEntranceMonitorSamplingSetting.getDeviceId() % badCase.reportBadCaseSamplingRate != 0L
            ) {
                return
            }
        }
        val commonParam = JSONObject()
        val metricParam = JSONObject()
        val categoryParam = JSONObject()
        val extraJson = JSONObject()

        commonParam.put("group_type", bu.type)
        commonParam.put("current_entrance_rank_type", rankType.rankName)
        commonParam.put("bad_case_type", badCase.badCaseType)

        categoryParam.put("msg_id", messageId)
        // Extras are written after the fixed keys, and JSONObject.put replaces existing values, so
        // a "group_type" extra overrides bu.type.
        commonExtra?.forEach {
            commonParam.put(it.key, it.value)
        }
        categoryExtra?.forEach {
            categoryParam.put(it.key, it.value)
        }
        // allRanks is not passed, so current_all_rank_type is written as an empty string.
        addRoomAndRankInfo(dataChannel, categoryParam)
        addRoomAndRankInfo(dataChannel, categoryParam)
        extraJson.put("extra", categoryParam)
        ErrorReporter18.report(
            "ttlive_ranklist_entrance_bad_case",
            commonParam,
            metricParam,
            extraJson
        )
    }


    /**
     * Expects a shown call before the matching hidden call, because the hidden branch measures
     * from the stored displayShownTime.
     */
    fun trackDisplayDuration(rankType: RankTypeV2, isShown: Boolean) {
        if (isShown) {
            displayShownTime = System.currentTimeMillis()
        } else {
            displayHiddenTime = System.currentTimeMillis()
            val duration = rankTypeDurations[rankType.rankName] ?: 0L
            // Integer division truncates; for example, shown at 10,000 and hidden at 12,900 is
            // 2,900 ms, which adds 2 seconds to this rank name's total and to totalDisplayTime.
            val durationInSeconds = (displayHiddenTime - displayShownTime) / 1000
            rankTypeDurations[rankType.rankName] = duration + durationInSeconds
            totalDisplayTime += durationInSeconds
        }
    }
}
