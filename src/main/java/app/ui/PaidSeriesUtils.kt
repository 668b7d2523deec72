/*
 * Derives series strings from an Aweme: mini-drama info parsed from the JSON in PaidContentInfo
 * and cached there, a button type, the series_feed_type code and the series_video_type.
 * getSeriesVideoType relies on parseMiniDramaInfo, and InnerFeedClickListener passes the last two
 * into its launch extras.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo

object PaidSeriesUtils {

    /**
     * 解析并缓存短剧信息
     */
    fun parseMiniDramaInfo(paidContentInfo: PaidContentInfo): PaidContentMiniDramaInfo? {
        // A null or empty JSON string returns null and leaves the cache untouched.
        if (paidContentInfo.miniDramaInfo.isNullOrEmpty()) return null

        // A cached object is returned directly. Otherwise Gson parses the JSON, and runCatching
        // turns malformed JSON into null. A null result is stored too, but the cache check treats
        // null as unset, so a failed parse is retried on the next call.
        return paidContentInfo.paidContentMiniDramaInfo ?: run {
            val parsed = runCatching {
                GsonHolder.getGson().fromJson(
                    paidContentInfo.miniDramaInfo,
                    PaidContentMiniDramaInfo::class.java
                )
            }.getOrNull()
            paidContentInfo.paidContentMiniDramaInfo = parsed
            parsed
        }
    }

    /**
     * 根据作品信息和入口来源，决定按钮展示类型
     */
    fun getButtonType(aweme: Aweme?, enterFrom: String?): String {
        val singleButtonEnabled: Boolean? = true
        // The first matching helper wins, checked in the order dual button, card, breathing light;
        // otherwise the result is single_button.
        return when {
            PaidDramaDisplayHelper.isDualButton(aweme) -> "dual_button"
            PaidDramaDisplayHelper.isShortDramaCard(aweme) -> "short_drama_card"
            PaidDramaDisplayHelper.isBreathingLight(aweme, enterFrom) -> "breathing_light"
            singleButtonEnabled == true -> "single_button"
            else -> "bottom_button"
        }
    }

    /**
     * 根据当前 aweme 的 enter_from 或传入的 enterFrom，返回 series_feed_type 对应的字符串
     */
    fun getSeriesFeedType(aweme: Aweme?, inputEnterFrom: String?): String {
        // A non-empty argument takes precedence over the aweme's mob param. Example: null input
        // with enter_from "homepage_hot" gives "112". "paid_series_detail_page" gives "502" only
        // for a paid series aweme, and "" otherwise.
        val enterFrom = inputEnterFrom.takeIf { StringParser.isNotEmpty(it) }
            ?: aweme?.mobParams?.get("enter_from")

        return when (enterFrom) {
            "homepage_series" -> "501"
            "paid_series_detail_page" -> {
                if (AwemeSeriesChecker.isPaidSeriesAweme(aweme)) "502" else ""
            }
            "homepage_hot" -> "112"
            else -> ""
        }
    }

    /**
     * 获取 series_video_type 字符串值
     */
    fun getSeriesVideoType(aweme: Aweme?): String? {
        if (aweme == null) return null

        val paidContentInfo = aweme.mPaidContentInfo
        val miniDramaInfo = if (paidContentInfo != null) parseMiniDramaInfo(paidContentInfo) else null

        val jsonValue = miniDramaInfo?.seriesVideoType
        // A non-empty seriesVideoType from the JSON overrides the derived value. Otherwise paid
        // content maps to highlight, then trailer for intros, then series_video, and all other
        // content returns null.
        if (!jsonValue.isNullOrEmpty()) {
            return jsonValue
        }

        if (aweme.isPaidContent == true) {
            return when {
                PaidContentUtils.isSeriesHighlight(aweme) -> "series_highlight_video"
                aweme.mPaidContentInfo?.isPaidCollectionIntro == true -> "series_trailer_video"
                else -> "series_video"
            }
        }
        return null
    }
}
