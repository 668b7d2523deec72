/*
 * Opens search from the detail feed's search bar, with clickType choosing the path. Types 0, 1 and
 * 2 pass the cast fields and a click source to DetailFeedSearchHelper.openSearch. Type 3 routes to
 * the shop-tab search page instead. It may report a suggestion click, then stops if the bar is
 * fully transparent. Otherwise it builds search parameters, adds shop-search route parameters,
 * opens the route and posts a video event carrying the group id.
 */
package Y

import X.EventPoster
import X.SearchTab
import X.StringParser
import X.VideoEvent
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.DetailFeedSearchHelper
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.ECDetailFeedSearchHelper
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugWordResponse
import android.content.Context
import android.view.View

class SearchBarClickListener(
    @JvmField var clickView: Any?,
    @JvmField var extraParams: Any?,
    @JvmField var aweme: Any?,
    @JvmField var searchKey: String?,
    @JvmField var eventParams: Any?,
    @JvmField var suggestInfo: Any?,
    @JvmField val clickType: Int
) : View.OnClickListener {

    /**
     * Any clickType outside 0 to 3 does nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> onSearchBarClick(view)
            1 -> onSearchBarClickFromFeed(view)
            2 -> onSearchIconClick(view)
            3 -> onEcSearchClick(view)
        }
    }

    /**
     * Types 0 and 1 make the same call with the source click_bar_search. All six cast fields must
     * be non-null and of the cast types, or the cast throws.
     */
    private fun onSearchBarClick(view: View) {
        // 搜索框点击，调用 DetailFeedSearchHelper.openSearch
        DetailFeedSearchHelper.openSearch(clickView as View,
            eventParams as Map<String, Any?>,
            extraParams as Map<String, Any?>,
            searchKey as String,
            suggestInfo as SearchSugWordResponse,
            aweme as Aweme, "click_bar_search")
    }

    private fun onSearchBarClickFromFeed(view: View) {
        // 搜索框点击，调用 DetailFeedSearchHelper.openSearch
        DetailFeedSearchHelper.openSearch(clickView as View,
            eventParams as Map<String, Any?>,
            extraParams as Map<String, Any?>,
            searchKey as String,
            suggestInfo as SearchSugWordResponse,
            aweme as Aweme, "click_bar_search")
    }

    /**
     * Differs from the bar paths only in the click source it passes.
     */
    private fun onSearchIconClick(view: View) {
        // 搜索图标点击，调用 DetailFeedSearchHelper.openSearch
        DetailFeedSearchHelper.openSearch(clickView as View,
            eventParams as Map<String, Any?>,
            extraParams as Map<String, Any?>,
            searchKey as String,
            suggestInfo as SearchSugWordResponse,
            aweme as Aweme, "click_search_icon")
    }

    /**
     * A suggestion click is reported only for a non-empty key that differs from the keyword the
     * helper holds for this context. This report runs before the visibility check, so it is sent
     * even when the bar is hidden.
     */
    private fun onEcSearchClick(view: View) {
        // 如果有关键词且与当前不同，上报 sug 点击
        if (StringParser.isNotEmpty(searchKey)) {
            val context1: Context = (clickView as View).context
            if (searchKey != DetailFeedSearchHelper.currentKeyword(context1)) {
                ECDetailFeedSearchHelper.reportSuggestClick(
                    eventParams as Map<String, Any?>,
                    searchKey as String,
                    extraParams as SuggestWordResponse
                )
            }
        }

        val searchView = clickView as View
        val eventParamMap = eventParams as Map<String, Any?>
        // On this path suggestInfo is read as a map and extraParams as a SuggestWordResponse,
        // unlike the types the other paths cast them to.
        val eventParamMap2 = suggestInfo as Map<String, Any?>
        val currentAweme = aweme as Aweme

        // 检查搜索框是否可见
        if (searchView.alpha == 0.0f) {
            // Reached only when alpha is exactly 0. The bar then counts as hidden, so the click is
            // logged and ends with no navigation or event.
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "DetailFeedSearchHelper",
                "search bar is not visiable, alpha = 0, disable nativate action"
            )
            return
        }

        // 构建搜索参数
        val params = DetailFeedSearchHelper.buildSearchParams(
            eventParamMap,
            eventParamMap2,
            searchKey as String,
            null,
            currentAweme
        )

        // 添加 EC 搜索特有参数
        val intent = SmartRouter.buildRoute(searchView.context, "//ec/search").apply {
            withParam(params)
            withParam("source_btm_token", BtmSDK.createJumpSourceBtmToken("c4790.d0", PageFinder.via(searchView), null))
            withParam("use_ec_container", "simple_exp")
            withParam("target_tab", SearchTab.SHOP.tabName)
            withParam("enter_method", "default_search_keyword_outer")
            withParam("src_anchor_product_id", ECDetailFeedSearchHelper.getSrcAnchorProductId(currentAweme))
            withParam("traffic_source_list", ECDetailFeedSearchHelper.getTrafficSourceList(
                currentAweme, eventParamMap))
            withParam("enter_from", ECDetailFeedSearchHelper.getEnterFrom(eventParamMap))
            withParam("keep_tab_position", "true")
            withParam("last_search_position", ECDetailFeedSearchHelper.getLastSearchPosition(eventParamMap))
            // root_enter_from_type is added only when the helper returns a non-null value.
            ECDetailFeedSearchHelper.getRootEnterFromType(
                eventParamMap
            )?.apply { withParam("root_enter_from_type", this) }
        }
        // After the route opens, a video event is posted with the group_id from the event
        // parameters, which is null if that key is absent.
        intent.open()

        // 发送事件
        EventPoster.post(
            VideoEvent(
                90,
                eventParamMap["group_id"]
            )
        )
    }
}
