/*
 * Sends search-result analytics for a live card, choosing by event name. Show and live-show events
 * are handed to ContainerRunner with the view, while click events are built, decorated and posted
 * inline. A missing or already-reported mob param drops the call.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductViewProvider

object LiveCardReporter {

    @JvmStatic
    fun getAnchorInfo(iTopLiveProductViewProvider: ITopLiveProductViewProvider?): String {
        // Empty string when the provider or its anchor text is null, so callers can pass the
        // result straight to report.
        return iTopLiveProductViewProvider?.anchorInfo ?: ""
    }

    @JvmStatic
    fun getGroupIdFromView(view: View): String? {
        val model = SearchContextSource.fromView(view)
        // Null when the view carries no search context or no video model.
        return model?.searchVideoModel?.groupId
    }

    @JvmStatic
    fun report(
        event: String,
        aweme: Aweme,
        itemMobParam: ItemMobParam?,
        position: Int,
        view: View,
        rank: Int,
        anchorInfo: String,
        watchUserCount: Int,
        showParam: String,
        tokenType: String? = null,
        extra: Map<String, String>? = null
    ) {
        // Guards against duplicate reporting; nothing in this method sets the flag.
        if (itemMobParam == null || itemMobParam.hasReported) {
            return
        }
        val stateValue = LiveCardViewHolder.DEFAULT_STATE
        val user = aweme.author
        // Position is appended to a fixed prefix, so position 3 ends in _i3, then combined with
        // the page found from the view into the integral params.
        val rankStr = "a2270.b6880.c8929.d2722_i$position"
        val integralExtra = BtmSDK.createReportParams(rankStr, PageFinder.via(view))

        if (TextUtils.equals(event, "search_result_show")) {
            ContainerRunner.run(
                view, SearchResultShowHandler(
                    itemMobParam, tokenType, user, rank, aweme, anchorInfo, watchUserCount, showParam, view, integralExtra
                )
            )

        } else if (TextUtils.equals(event, "search_result_click")) {
            val syllabification = AladdinLogBuilder.create(itemMobParam)
            syllabification.addParam("search_result_id", itemMobParam.searchResultId)
            syllabification.appendParam("token_type",
                if (tokenType == null) itemMobParam.tokenType else tokenType)
            syllabification.putParam("aladdin_words", user?.roomTitle)
            syllabification.setRank(rank)
            syllabification.appendParam("list_result_type", "live")
            syllabification.appendParam(
                "compliance_certification",
                if (ComplianceUtils.hasLabel((aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText))) "1"
                else "0"
            )
            // With a null author this becomes the string "null", because toString is called on the
            // nullable result.
            syllabification.appendParam("list_item_id",
                user?.let { AuthorIdUtils.getRoomId(it) }.toString()
            )
            syllabification.appendParam("anchor_info", anchorInfo)
            syllabification.appendParam("realtime_watch_user", watchUserCount.toString())
            syllabification.appendParam("aladdin_button_type", "click_live")
            syllabification.appendAwemeParams(aweme)
            syllabification.appendAwemeExtraParams(aweme)

            // Integral params are flattened into the log, with null values written as empty
            // strings.
            for (entry in integralExtra) {
                syllabification.appendParam(
                    entry.key,
                    entry.value?.toString() ?: ""
                )
            }
            // The coupon type is added only when anchor text is non-empty and the provider returns
            // a value.
            if (anchorInfo.isNotEmpty() && anchorInfo != null) {
                SearchServiceLocator.get().getTopLiveProductViewProvider()?.let { provider ->
                    provider.getCouponType(aweme)?.let {
                        syllabification.appendParam(provider.couponTypeKey, it)
                    }
                }
            }
            aweme.geccContentSellingPoint?.logExtra?.let {
                for (entry: Map.Entry<String, String> in it) {
                    syllabification.appendParam(entry.key, entry.value)
                }
            }
            // Decoration runs after every param is set and before post, so it sees the complete
            // log.
            EventDecorator.decorate(syllabification)
            syllabification.post()
        } else if (TextUtils.equals(event, "livesdk_live_show")) {
            ContainerRunner.run(
                view,
                LiveShowEventTask(itemMobParam, user, watchUserCount, extra)
            )
        }
    }
}
