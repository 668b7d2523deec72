/*
 * Provides predicates over an Aweme's paid-content data that accept null. The highlight check goes
 * through PaidSeriesUtils' cached mini-drama parse. Every check returns false for a null aweme,
 * except isVideoUnavailable, which returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object PaidContentUtils {

    /**
     * 判断视频是否为高光剧集
     */
    fun isSeriesHighlight(aweme: Aweme?): Boolean {
        val paidContentInfo = aweme?.mPaidContentInfo ?: return false
        val miniDramaInfo = PaidSeriesUtils.parseMiniDramaInfo(paidContentInfo)
        return miniDramaInfo?.isHighLight == true
    }

    /**
     * 视频是否不可用（无播放地址）
     */
    fun isVideoUnavailable(aweme: Aweme?): Boolean {
        return aweme?.video?.playAddr == null
    }

    /**
     * 判断是否为付费或广告内容
     */
    fun isPaidOrAd(aweme: Aweme?): Boolean {
        if (aweme == null) return false
        // 普通广告
        if (aweme.isAd) return true
        // 付费内容
        val paidContentInfo = aweme.mPaidContentInfo ?: return false
        // Paid content counts only when at least one display flag is set and isPaidContent is also
        // true. Ads return true before the paid info is read.
        val isValidContent = paidContentInfo.shouldShowVideoInteractions ||
                paidContentInfo.isLimitedFreeShortDrama ||
                paidContentInfo.isPaidCollectionIntro ||
                paidContentInfo.shouldShowPreview
        return isValidContent && aweme.isPaidContent
    }
}
