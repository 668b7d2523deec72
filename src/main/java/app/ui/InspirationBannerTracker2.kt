/*
 * Builds analytics events for the inspiration banner and reports them under one fixed event name.
 * Each track method starts from buildBaseParams, which reads the frequency, banner and close state
 * from the repository and adds cold-start, version and user id. The method then lays its own
 * stage-specific fields over that map and passes it to reportEvent. reportEvent copies the map
 * into a JSONObject for EventTracker43 and drops any exception. user_post_count and
 * latest_post_time stay 0 in every event until setUserPostInfo is called, because buildBaseParams
 * reads those fields each time.
 */
package app.ui

import org.json.JSONObject
import java.util.UUID

/**
 * 埋点追踪实现
 */
class InspirationBannerTracker2(
    private val repository: BannerRepository
) : InspirationBannerTracker {

    /**
     * Post count stored by setUserPostInfo; it starts at 0 and is copied into the base parameters
     * of every event.
     */
    var userPostCount: Int = 0

    /**
     * Latest post timestamp stored by setUserPostInfo; it is 0 until that call.
     */
    var latestPostTime: Long = 0

    companion object {

        /**
         * Generated once when the companion is initialized and not reassigned here, so all tracker
         * instances in the process report the same inspiration_session_id.
         */
        private var inspirationSessionId = UUID.randomUUID().toString()

        // 埋点日志事件名
        private const val EVENT_NAME = "search_inspiration_banner_track_log"

        /**
         * 上报埋点事件
         */
        fun reportEvent(params: Map<String, Any?>) {
            // An exception thrown while converting or tracking is caught and dropped, so it does
            // not propagate into the track methods.
            try {
                val jsonParams = JSONObject()
                // JSONObject.put with a null value removes the key, so null entries such as a null
                // schema or from_topic_id are absent from the JSON rather than written as null.
                params.forEach { (key, value) ->
                    jsonParams.put(key, value)
                }
                EventTracker43.trackText2ImageJson(EVENT_NAME, jsonParams)
            } catch (e: Exception) {
            }
        }

        /**
         * Copies banner identity fields into params. Most are added only when non-null, but schema
         * is written unconditionally and topic_type falls back to an empty string.
         */
        fun fillBannerParams(params: MutableMap<String, Any?>, banner: SearchCSIBannerItemModel) {
            banner.searchTopicId?.let { params["topic_id"] = it }
            params["schema"] = banner.schema
            banner.logId?.let { params["logid"] = it }
            banner.recoId?.let { params["reco_id"] = it }
            banner.title?.let { params["title"] = it }
            banner.activityName?.let { params["activity_name"] = it }
            params["topic_type"] = banner.topicType ?: ""
            banner.primaryScene?.let { params["primary_scene"] = it }
        }
    }

    /**
     * Only stores the values that buildBaseParams reads later; no event is emitted.
     */
    override fun setUserPostInfo(count: Int, timestamp: Long) {
        this.userPostCount = count
        this.latestPostTime = timestamp
    }

    /**
     * 构建基础参数（所有埋点都需要的公共参数）
     */
    fun buildBaseParams(
        stage: TrackStage,
        result: TrackResult,
        request: RefreshReason2
    ): MutableMap<String, Any?> {

        // The expired flags are computed against this single clock reading, so they agree with
        // each other within one call.
        val now = System.currentTimeMillis()
        // The repository is queried on every call, so the base params reflect its state at
        // tracking time.
        val freqTimestamp = repository.getFreqTimestamp()
        val bannerTimestamp = repository.getBannerTimestamp()
        val closeCount = repository.getCloseCount()
        val closeTimestamp = repository.getCloseTimestamp()

        // 计算 is_cold_start
        val isCold = DelayedExecutor.isColdStart()

        // 计算 version
        val version = if (FeatureGate12.isV3Enabled()) "v3" else "v2"

        // 获取用户信息
        val userId = (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId() ?: ""

        // 计算时间过期状态
        val freqExpired = freqTimestamp > 0 && now >= freqTimestamp
        // A timestamp of 0 or less counts as unset and is reported as not expired. For example,
        // with now = 1500, a bannerTimestamp of 1000 gives true and a bannerTimestamp of 0 gives
        // false.
        val bannerExpired = bannerTimestamp > 0 && now >= bannerTimestamp

        // Callers overwrite several of these keys afterwards, often with string forms of numbers
        // and booleans, so the JSON type under a key can differ between stages.
        return mutableMapOf<String, Any?>(
            "is_cold_start" to isCold,
            "stage" to stage.value,
            "result" to result.value,
            "version" to version,
            "local_timestamp" to now.toString(),
            "inspiration_session_id" to inspirationSessionId,
            "trigger" to request.value,
            "user_id" to userId,
            "user_post_count" to userPostCount,
            "latest_post_time" to latestPostTime,
            // Freq 时间戳
            "freq_timestamp" to freqTimestamp,
            "freq_timestamp_expired" to freqExpired,
            // Banner 时间戳
            "banner_timestamp" to bannerTimestamp,
            "banner_timestamp_expired" to bannerExpired,
            // Close 计数和时间戳
            "close_count" to closeCount,
            "close_timestamp" to closeTimestamp
        )

    }

    /**
     * 追踪清除关闭缓存
     */
    override fun trackDeleteClose(request: RefreshReason2, beforeCloseCount: Int, beforeCloseTimestamp: Long, localTimestamp: Long) {
        // The base map carries the repository's current close_count and close_timestamp, while the
        // before_* keys carry the values the caller passes in.
        val params = buildBaseParams(
            stage = TrackStage.DELETE_CLOSE_CACHE,
            result = TrackResult.SUCCESS,
            request = request
        )
        params["before_close_count"] = beforeCloseCount
        params["before_close_timestamp"] = beforeCloseTimestamp.toString()
        // Replaces the base clock reading with the caller's timestamp, as every track method here
        // does.
        params["local_timestamp"] = localTimestamp.toString()
        reportEvent(params)
    }

    /**
     * 追踪关闭 banner
     */
    override fun trackBannerClose(
        banner: SearchCSIBannerItemModel,
        index: Int,
        closeCount: Int,
        totalExposureDuration: Long,
        currentExposureDuration: Long,
        localTimestamp: Long
    ) {


        // Click and close events take no request argument, so their trigger is fixed to
        // USER_INTERACTION.
        val params = buildBaseParams(
            stage = TrackStage.BANNER_CLOSE,
            result = TrackResult.SUCCESS,
            request = RefreshReason2.USER_INTERACTION
        )
        fillBannerParams(params, banner)
        params["index"] = index.toString()
        // Overwrites the repository close_count from the base map with the caller's value, written
        // as a string.
        params["close_count"] = closeCount.toString()
        params["total_exposure_duration"] = totalExposureDuration.toString()
        params["current_exposure_duration"] = currentExposureDuration.toString()
        params["local_timestamp"] = localTimestamp.toString()
        reportEvent(params)
    }

    /**
     * 追踪 banner 切换
     */
    override fun trackBannerSwitch(
        request: RefreshReason2,
        fromBanner: SearchCSIBannerItemModel,
        toTopicId: String?,
        switchReason: SwitchReason2,
        remainingBannerCount: Int,
        localTimestamp: Long
    ) {


        val params = buildBaseParams(
            stage = TrackStage.BANNER_SWITCH,
            result = TrackResult.SUCCESS,
            request = request
        )
        fillBannerParams(params, fromBanner)
        // toTopicId is written under the from_topic_id key; when it is null, reportEvent leaves
        // the key out.
        params["from_topic_id"] = toTopicId
        params["switch_reason"] = switchReason.value
        params["remaining_banner_count"] = remainingBannerCount
        params["local_timestamp"] = localTimestamp.toString()
        reportEvent(params)
    }

    /**
     * 追踪 Repository 初始化
     */
    override fun trackRepoInit(
        request: RefreshReason2,
        isColdStart: Boolean,
        freqTimestampValue: Long,
        freqTimestampExpired: Boolean,
        bannerTimestampValue: Long,
        bannerTimestampExpired: Boolean,
        localTimestamp: Long
    ) {


        // REPO_INIT reports TrackResult.INIT instead of SUCCESS. The caller's cold-start and
        // timestamp values replace the ones computed by buildBaseParams.
        val params = buildBaseParams(
            stage = TrackStage.REPO_INIT,
            result = TrackResult.INIT,
            request = request
        )
        params["is_cold_start"] = isColdStart
        // is_first_show is true for every repo-init event.
        params["is_first_show"] = true
        params["freq_timestamp"] = freqTimestampValue.toString()
        // The expired flags are written as the strings "true" and "false" here, unlike the boolean
        // values buildBaseParams puts under the same keys.
        params["freq_timestamp_expired"] = if (freqTimestampExpired) "true" else "false"
        params["banner_timestamp"] = bannerTimestampValue.toString()
        params["banner_timestamp_expired"] = if (bannerTimestampExpired) "true" else "false"
        params["local_timestamp"] = localTimestamp.toString()
        reportEvent(params)
    }

    /**
     * 追踪点击行为
     */
    override fun trackBannerClick(
        banner: SearchCSIBannerItemModel,
        clickAreaValue: ClickArea,
        schema: String?,
        bannerIndex: Int,
        totalExposureDuration: Long,
        currentExposureDuration: Long,
        localTimestamp: Long
    ) {


        val params = buildBaseParams(
            stage = TrackStage.BANNER_CLICK,
            result = TrackResult.SUCCESS,
            request = RefreshReason2.USER_INTERACTION
        )
        fillBannerParams(params, banner)
        // Replaces the banner schema set by fillBannerParams with the clicked schema; a null
        // schema removes the key from the reported JSON.
        params["schema"] = schema
        params["click_area"] = clickAreaValue.value
        params["index"] = bannerIndex.toString()
        params["total_exposure_duration"] = totalExposureDuration.toString()
        params["current_exposure_duration"] = currentExposureDuration.toString()
        params["local_timestamp"] = localTimestamp.toString()
        reportEvent(params)
    }

    /**
     * 追踪数据请求
     */
    override fun trackDataRequest(
        request: RefreshReason2,
        result: String,
        responseBannerCount: Int,
        bannerTimestampValue: Long,
        bannerTimestampExpired: Boolean,
        localTimestamp: Long,
        logId: String?,
        errorCode: Int,
        errorMessage: String?
    ) {


        // Only the exact string "success" maps to SUCCESS; any other value, including "Success",
        // is reported as FAIL.
        val resultEnum = when (result) {
            "success" -> TrackResult.SUCCESS
            else -> TrackResult.FAIL
        }

        val params = buildBaseParams(
            stage = TrackStage.DATA_REQUEST,
            result = resultEnum,
            request = request
        )
        params["response_banner_count"] = responseBannerCount
        params["banner_timestamp"] = bannerTimestampValue.toString()
        params["banner_timestamp_expired"] = if (bannerTimestampExpired) "true" else "false"
        params["local_timestamp"] = localTimestamp.toString()

        // 可选字段
        logId?.let { params["logid"] = it }
        // An error code of 0 is treated as no error and omitted.
        if (errorCode != 0) params["error_code"] = errorCode
        errorMessage?.let { params["error_msg"] = it }

        reportEvent(params)
    }

    /**
     * 追踪曝光
     */
    override fun trackBannerShow(
        request: RefreshReason2,
        banner: SearchCSIBannerItemModel,
        bannerIndex: Int,
        remainingBannerCount: Int,
        isFirstShow: Boolean,
        totalExposureDuration: Long,
        currentExposureDuration: Long,
        localTimestamp: Long,
        freqTimestamp: Long?,
        freqTimestampExpired: Boolean?
    ) {


        val params = buildBaseParams(
            stage = TrackStage.BANNER_SHOW,
            result = TrackResult.SUCCESS,
            request = request
        )
        fillBannerParams(params, banner)
        params["is_first_show"] = isFirstShow
        params["index"] = bannerIndex.toString()
        params["remaining_banner_count"] = remainingBannerCount
        params["total_exposure_duration"] = totalExposureDuration.toString()
        params["current_exposure_duration"] = currentExposureDuration.toString()
        params["local_timestamp"] = localTimestamp.toString()
        // The freq fields override the base values only when supplied. When null, the
        // repository-derived numeric freq_timestamp and boolean expired flag from buildBaseParams
        // remain.
        freqTimestamp?.let { params["freq_timestamp"] = it.toString() }
        freqTimestampExpired?.let { params["freq_timestamp_expired"] = if (it) "true" else "false" }
        reportEvent(params)
    }

    /**
     * 追踪频控检查
     */
    override fun trackFreqCheck(
        request: RefreshReason2,
        checkType: String?,
        result: String,
        blockReason: BlockReason?,
        blockDetail: String?,
        freqTimestampValue: Long,
        freqTimestampExpired: Boolean,
        localTimestamp: Long,
        errorCode: Int,
        errorMessage: String?,
        logId: String?
    ) {


        // For example, "blocked" maps to BLOCKED, "skip" to SKIP, and an unknown value such as
        // "error" to FAIL.
        val resultEnum = when (result) {
            "success" -> TrackResult.SUCCESS
            "blocked" -> TrackResult.BLOCKED
            "skip" -> TrackResult.SKIP
            else -> TrackResult.FAIL
        }

        val params = buildBaseParams(
            stage = TrackStage.FREQ_CHECK,
            result = resultEnum,
            request = request
        )
        // check_type is assigned even when null, which reportEvent turns into an absent key.
        params["check_type"] = checkType

        // 可选字段
        blockReason?.let { params["block_reason"] = it.value }
        blockDetail?.let { params["block_detail"] = it }
        params["freq_timestamp"] = freqTimestampValue.toString()
        params["freq_timestamp_expired"] = if (freqTimestampExpired) "true" else "false"
        params["local_timestamp"] = localTimestamp.toString()
        if (errorCode != 0) params["error_code"] = errorCode
        errorMessage?.let { params["error_msg"] = it }
        logId?.let { params["logid"] = it }

        reportEvent(params)
    }
}
