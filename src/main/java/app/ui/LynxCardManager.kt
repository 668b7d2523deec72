/*
 * Builds a hybrid card for an aweme that carries a dynamic patch schema. It loads the card with
 * bar sizes and search context, then caches it by card key for later lookup by aweme id.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

object LynxCardManager {

    /**
     * Process-wide cache created on first access; entries are never removed here, and a later card
     * with the same key replaces the earlier one.
     */
    val cardMap = lazy { mutableMapOf<String, HybridContextManager>() }

    @JvmStatic
    fun createLynxCard(aweme: Aweme?, context: Context, feedParams: FeedParam2, callBack: DetailLynxContainerCallBack?): HybridContextManager? {
        if (aweme == null) return null
        val lynxCardStruct = aweme.lynxCardStruct
        // Returns null early when the aweme, its card struct, its patch or the schema is missing.
        if (lynxCardStruct == null || lynxCardStruct.dynamicPatch == null) return null

        val schema = lynxCardStruct.dynamicPatch?.schema ?: return null
        val lynxCardMode = LynxCardMode.NORMAL

        val globalProps = SearchRankMap.getRankMap()
        val statusBarHeight = ScreenUtils3.getStatusBarHeight(context)
        // A view's height in the resolved activity, or 0 when the activity or view is absent, plus
        // the status bar height, then converted to dp.
        val barHeight = (ActivityResolver2.resolveActivity(context)?.findViewById<View>(
            R.id.i54)?.height?:0) + statusBarHeight
        val topBarHeight = DpConverter2.toDp(barHeight,context)
        val commentWidth = ActivityResolver2.resolveActivity(context)?.findViewById<View>(R.id.c15)?.height ?: 0
        val commentHeight = DpConverter2.toDp(commentWidth,context)

        val lynxCardManager = HybridContextManager(context, schema, lynxCardMode, globalProps)
        if (callBack != null) {
            // The callback is stamped with its creation time before being registered as a param.
            callBack.timestamp = System.currentTimeMillis()
            lynxCardManager.setParam(DetailLynxContainerCallBack::class.java, callBack)
        }
        val rawData = lynxCardStruct.dynamicPatch?.rawData ?: ""
        // enter_from and enter_method prefer the extras map and fall back to the feed's event type
        // and enter method, or empty when those are null.
        lynxCardManager.loadData(rawData, mapOf<String, Any?>(
            "log_extra" to feedParams.getExtra(),
            "top_bar_height" to topBarHeight,
            "bottom_bar_height" to commentHeight,
            "is_search_inner_flow_page" to true,
            "search_id" to (SearchContextAbilityKt.getCurrent().searchContextState().currentValue() as SearchContext).searchId,
            "enter_from" to (feedParams.getExtra()["enter_from"] ?: feedParams.getEventType().orEmpty()),
            "enter_method" to (feedParams.getExtra()["enter_method"] ?: feedParams.getEnterMethodValue().orEmpty()),
        ))

        AwemeIdHelper.getCardKey(aweme)?.let {
            cardMap.value[it] = lynxCardManager
        }
        return lynxCardManager
    }

    @JvmStatic
    fun getLynxCard(awemeId: String?): HybridContextManager? {
        if (awemeId == null) return null
        return cardMap.value[awemeId]
    }

}
