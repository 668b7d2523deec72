/*
 * Decides whether a live preview may play its AI highlight and builds the event parameters that
 * describe it. checkPreviewHighlight runs every check without stopping early and collects each
 * failing reason. It records an approved highlight in a process-wide set, so an equal highlight is
 * later refused with freq_limit. recordHighlightShown counts calls per current user in a Keva repo
 * and sets failStatus to 2 after enough counts or after a modal click.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlight
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

// 用于频控判断的高亮记录
private val highlightHistory = mutableSetOf<AILivePreviewHighlight>()

/**
 * Opened on first use and shared by all notice reads and writes.
 */
private val kevaLazy = lazy {
    Keva.getRepo("live_preview_highlight")
}

/**
 * 预览高亮相关逻辑
 */
object LivePreviewHighlightHelper {

    /**
     * Set to 2 by recordHighlightShown; nothing else here changes it.
     */
    var failStatus = 0

    /**
     * 高亮校验
     * 返回值
     * 是否可显示高亮
     * 不可显示的话，中间的值可能有下面值
     *
     * ab_miss - AB 没命中
     * live_subscription - allowPreviewTime 大于 0
     * highlight_error - 没有下发高亮的信息（highlight 或视频 url 为空）
     * expired - 已过期
     * freq_limit - 同一条高亮已在记录中
     * warning - 封禁中
     * user_miss - 高亮用户策略
     */
    fun checkPreviewHighlight(feedData: LiveRoomStruct?): Pair<Boolean, Set<String>> {
        // 高亮链路的 AB 是否命中
        var approved = true
        val rejectReason = mutableSetOf<String>()

        // ab 不符合
        if (!SettingsManager.getInstance().getBooleanValue(
                31744,
                "live_preview_highlight_enable",
                true,
                false,
            )
        ) {
            rejectReason.add("ab_miss")
            approved = false
        }
        // 系统预约
        if ((feedData?.allowPreviewTime ?: -1L) > 0) {
            rejectReason.add("live_subscription")
            approved = false
        }
        // 下发内容未命中高亮逻辑
        with(feedData?.aiLivePreviewHighlight) {
            // Fails when there is no room data, no highlight, no video info or an empty video url.
            if (feedData == null || this == null || this.videoInfo == null || (this.videoInfo?.url.isNullOrEmpty())) {
                rejectReason.add("highlight_error")
                approved = false
            }
        }
        // 视频过期
        if (System.currentTimeMillis() / 1000 > (feedData?.aiLivePreviewHighlight?.expireTimestamp ?: 0L)) {
            // expireTimestamp is compared in seconds; a missing highlight counts as 0 and so is
            // always expired.
            rejectReason.add("expired")
            approved = false
        }

        // 已看一次
        if (highlightHistory.contains(feedData?.aiLivePreviewHighlight)) {
            // Relies on the set's equality check, so an equal highlight approved earlier in this
            // process is refused.
            rejectReason.add("freq_limit")
            approved = false
        }
        // 封禁
        if (feedData?.maskLayer.hasWarning(false)) {
            rejectReason.add("warning")
            approved = false
        }

        // 用户策略，小于 0 时不按用户策略走
        val limit = LiveHighlightActiveGroupHolder.limitLazy.value.toInt()
        // e.g. a limit of 1 with a strategy id of 2 rejects, while a missing strategy gives -1 and
        // never rejects when the limit is 0 or more.
        if (limit >= 0) {
            if (getStrategyLimit() > limit) {
                rejectReason.add("user_miss")
                approved = false
            }
        }

        if (approved) {
            // Only approved highlights enter the history, so a rejection does not count toward
            // freq_limit.
            feedData?.aiLivePreviewHighlight?.let { highlightHistory.add(it) }
        }
        return approved to rejectReason
    }

    /**
     * Each highlight string value is added only when non-blank; is_highlight_expect is always set,
     * and the is_highlight group is set only when highlightTimeStamps is enabled with a positive
     * state.
     */
    fun buildHighlightParams(contextData: PreviewLiveContextData?): Map<String, String?> {
        val params = mutableMapOf<String, String>()
        with(contextData?.roomStruct?.aiLivePreviewHighlightExtra) {
            if (this == null) {
                return@with
            }
            with(this.highlightVersion) {
                if (this != null && this.isNotBlank()) {
                    params["highlight_version"] = this
                }
            }
            with(this.highlightVersionExpectList) {
                if (this != null && this.isNotBlank()) {
                    params["highlight_version_expect_list"] = this
                }
            }
            with(this.highlightResultKeyExpectList) {
                if (this != null && this.isNotBlank()) {
                    params["highlight_result_key_expect_list"] = this
                }
            }
            with(this.highlightExitKey) {
                if (this != null && this.isNotBlank()) {
                    params["highlight_exit_key"] = this
                }
            }
        }

        val isHighlightExpect = (contextData?.roomStruct?.aiLivePreviewHighlightExpect != null)
        if (isHighlightExpect) {
            with(contextData?.roomStruct?.aiLivePreviewHighlight) {
                if (this != null && this.fragmentId.isNotEmpty()) {
                    // Sent only when an expected highlight exists and the actual highlight has a
                    // fragment id; the reasons are comma-joined, or empty when absent.
                    val failReason = contextData?.highlightFailReason?.joinToString(",") ?: ""
                    params["highlight_fail_reason"] = failReason
                }
            }
        }
        params["is_highlight_expect"] = if (isHighlightExpect) "1" else "0"
        with(contextData?.roomStruct?.aiLivePreviewHighlightExpect) {
            if (this != null ) {
                params["highlight_category_expect"] = this.sourceType
            }
        }
        if (contextData?.highlightTimeStamps?.enabled == true && (contextData.highlightTimeStamps.state > 0L)) {
            params["is_highlight"] = "1"
            params["highlight_category"] =
                contextData.roomStruct?.aiLivePreviewHighlight?.sourceType ?: ""
            params["highlight_result_key"] =
                contextData.roomStruct?.aiLivePreviewHighlight?.resultKey ?: ""
            params["click_from_highlight"] = if (contextData.withHighlightPlaying) "1" else "0"
        }
        return params
    }

    private fun getNoticeKey() =
        "highlight_notice_${UserService.getInstance().user().currentUserId.toString()}"

    /**
     * Parses the strategy id as the limit value; a missing id or any exception gives -1.
     */
    private fun getStrategyLimit(): Int {
        return try {
            val strategyData =
                StrategySdkManager.getStrategyData(13)
            strategyData?.strategyId?.let { CastIntegerProtector.parseInt(it) } ?: -1
        } catch (e: Exception) {
            e.logException()
            -1
        }
    }

    // 高亮告知逻辑
    // 需要判断次数，存储对应的 key
    fun recordHighlightShown(modalClick: Boolean) {
        if (modalClick) {
            failStatus = 2
            // A modal click stores 100 directly instead of incrementing.
            kevaLazy.value.storeInt(getNoticeKey(), 100)
            return
        }
        val key = getNoticeKey()
        var value = kevaLazy.value.getInt(key, 0)
        value++
        if (value >= 3) {
            // e.g. a stored 2 becomes 3, which sets failStatus to 2; the new count is stored
            // either way.
            failStatus = 2
        }
        kevaLazy.value.storeInt(key, value)
    }
}
