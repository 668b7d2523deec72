/*
 * Turns an Outreach fetch result into banner info for a caller-supplied callback. A nonzero
 * errorCode, or content that does not map to a DynamicInboxBanner with a non-null inboxBannerInfo,
 * ends with callback(null, null). On success it reports a client_receive event and passes the info
 * plus the result's trackingKey. OutreachResultListener and OutreachResultReceiver both forward
 * here.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.inbox.banner.model.DynamicInboxBanner
import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo

/**
 * 命中 Outreach，解析数据
 */
object BannerOutreachManager {
    /**
     * 处理 Outreach 命中的结果
     *
     * @param result 成功 or 失败
     * @param timing timing 值
     * @param contentParam 参数
     * @param conditionParam 透传业务参数
     * @param callback callback 回调
     */
    @JvmStatic
    fun handleResult(
        result: FetchResult2,
        timing: String,
        contentParam: n,
        conditionParam: Map<String, Any>,
        callback: (InboxBannerInfo?, String?) -> Unit
    ) {
        LogUtils.i(
            "BannerOutreachManager",
            "handleOutreachResult: result: $result timing: $timing, contentParam: $contentParam, conditionParam: $conditionParam"
        )
        // A failed fetch skips parsing and sends no report.
        if (result.errorCode != 0) {
            callback.invoke(null, null)
            return
        }
        // runCatching folds a Gson exception and a null inboxBannerInfo into the same null
        // outcome, which the next branch reports as a parse failure.
        val newUIData =
            kotlin.runCatching { GsonUtils.toBean(contentParam, DynamicInboxBanner::class.java).inboxBannerInfo }
                .getOrNull()
        if (newUIData == null) {
            LogUtils.i(
                "BannerOutreachManager",
                "parseData: newUIData is null, contentParam: $contentParam"
            )
            NoticeEventReporter.reportParseFailure(contentParam, timing)
            callback.invoke(null, null)
            return
        }
        NoticeEventReporter.reportEvent("client_receive", newUIData.eventParams)
        callback.invoke(newUIData, result.trackingKey)
    }
}
