/*
 * Dispatches throttled clicks on search shop cards to one of three handlers chosen by type,
 * routing the user to a tab page, a product or live room, or a shop bag, and then reporting
 * tracking events. The untyped fields are cast per type: for 0, target is an EcStoreNoLiveAssem,
 * host a ShopCategoryTabView and card a ShopCardCategory. For 1 and 2, target is a View, host an
 * EcStoreLiveAssem or EcStoreLiveV2Assem, and card a nullable AddressCardProducts. A mismatch
 * between type and these objects fails with a ClassCastException at click time. position is the
 * clicked item's index and is baked into every entrance string.
 */
package app.ecommerce.clicks

import app.ui.AbilityResolver
import app.ui.BaseClickListener
import app.ui.EcomLiveDispatcher
import app.ui.JsonUtils3
import app.ui.ReportParamsHolder
import app.ui.SearchContext
import app.ui.SearchEventReporter
import app.ui.ShopCardTracker
import app.ui.ShopCategoryTabView
import app.ui.StringBuilderUtils
import app.ui.TrackingBinder
import app.ui.UpdateAwemeEnterRoomConfigAction
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.model.AddressCardProducts
import com.ss.android.ugc.aweme.ecommerce.model.ShopCardCategory
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveV2Assem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreNoLiveAssem
import com.ss.android.ugc.aweme.feed.model.setSourceBtmToken
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlin.jvm.internal.AwS84S1200000_9
import org.json.JSONObject

/**
 * 小店卡片点击处理器
 *
 * 处理小店卡片的点击事件：
 * - 小店卡片分类Tab点击
 * - 直播小店卡片商品点击
 */
open class ShopCardClickHandler(
    @JvmField var target: Any?,
    @JvmField var host: Any?,
    @JvmField var card: Any?,
    @JvmField var position: Int,
    @JvmField val type: Int,
) : BaseClickListener(700L) {

    final override fun onThrottledClick(view: View?) {
        // Only types 0, 1 and 2 have handlers; any other value goes to the base listener.
        when (type) {
            0 -> view.shopCardTabClick()
            1 -> view.liveStoreClick()
            2 -> view.liveStoreV2Click()
            else -> super.onThrottledClick(view)
        }
    }

    /**
     * Navigates first, then reports three events: a search-result click, a tab-click event and a
     * shop-card click.
     */
    fun View?.shopCardTabClick() {
        if (this == null) return
        val store = target as EcStoreNoLiveAssem
        val tabView = host as ShopCategoryTabView
        val shopTab = card as ShopCardCategory
        val pos = position
        // Falls back to an empty string when any link in the model chain is null, so the tracking
        // binding still runs.
        val docId = store.storeCardModel?.searchBase?.shopCard?.docId.orEmpty()
        TrackingBinder.bindDocId(tabView, docId)
        val jumpSource = BtmSDK.createJumpSourceBtmToken("c3812.d3618", PageFinder.via(tabView), null)
        val context = tabView.context
        val schema = shopTab.schema
        // The shared track params are adjusted before serializing: two keys are dropped and the
        // source page and enter method are overwritten for this jump.
        val params = TrackingBinder.bindTrackParams(null, "", null, false, store.storeCardModel, AbilityResolver.getScope(store), true)
        params.remove("entrance_form")
        params.remove("page_name")
        params.put("source_previous_page", "general_search")
        params.put("enter_method", "click_button")
        // The tab's schema becomes the base URI, and tracking data is appended as query
        // parameters, which Uri.Builder encodes.
        val builder = UriProtector.parse(schema).buildUpon()
        builder.appendQueryParameter("track_params", JsonUtils3.toJson(params))
        // The BTM token is appended only when the SDK produced one; otherwise the route opens
        // without it.
        if (jumpSource != null) {
            builder.appendQueryParameter("source_btm_token", jumpSource)
        }
        SmartRouter.buildRoute(context, builder.toString()).open()
        // The entrance is the prefix plus the position, so a tab at position 2 yields
        // "a2270.b6880.c3812.d36180_i2".
        ShopCardTracker.trackSearchResultClick(
            "click_filter_tab",
            store.storeCardModel,
            AbilityResolver.getScope(store),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d36180_i").append(pos)),
            PageFinder.via(tabView)
        )
        // These values are recomputed here and match those used for the previous call.
        val storeCardModel = store.storeCardModel
        val scope = AbilityResolver.getScope(store)
        val entrance = StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d36180_i").append(pos))
        val pageFinder = PageFinder.via(tabView)
        val event = JSONObject()
        // Both search fields are read from the current search context; the cast fails if the state
        // holds no SearchContext.
        event.put(
            "search_id",
            (AbilityResolver.requireAbility(scope, ISearchContextAbility::class.java).getSearchContextState().getValue() as SearchContext).searchId
        )
        event.put("search_result_id", storeCardModel?.searchBase?.shopCard?.docId.orEmpty())
        event.put(
            "search_keyword",
            (AbilityResolver.requireAbility(scope, ISearchContextAbility::class.java).getSearchContextState().getValue() as SearchContext).searchKeyword
        )
        event.put("shop_id", storeCardModel?.searchBase?.shopCard?.shopId.orEmpty())
        event.put("tab_name", shopTab.name)
        // The rank is the raw position, so it is zero-based if the caller's position is.
        event.put("tab_rank", pos)
        SearchEventReporter.reportEvent("search_shop_card_tab_click", event, entrance, pageFinder)
        ShopCardTracker.trackShopCardClick(store.storeCardModel, AbilityResolver.getScope(store), PageFinder.via(tabView))
    }

    /**
     * Navigation happens only when the card model carries an aweme; both tracking calls below run
     * either way.
     */
    fun View?.liveStoreClick() {
        if (this == null) return
        val root = target as View
        val docId = (host as EcStoreLiveAssem).storeCardModel?.searchBase?.shopCard?.docId.orEmpty()
        TrackingBinder.bindLiveDocId(root, docId)
        val customAssem = host as EcStoreLiveAssem
        // A null card is allowed; the chain params are then null as well.
        val liveProduct = card as AddressCardProducts?
        val pos = position
        val aweme = customAssem.storeCardModel?.aweme
        if (aweme != null) {
            val navigateAbility = AbilityResolver.requireAbility(
                AbilityResolver.getScope(customAssem),
                SearchServiceCenter.NavigateAbility::class.java
            )
            val entrance = StringBuilderUtils.release(StringBuilderUtils.obtain().append("c3812.d4738_w6322_i").append(pos))
            val pageFinder = PageFinder.via(customAssem.productsContainer)
            val chainParamMap = liveProduct?.bcmStandardTrackEvent?.chainParamMap
            // This jump token's entrance lacks the "a2270.b6880." prefix that the tracking
            // entrances below use, e.g. position 3 gives "c3812.d4738_w6322_i3".
            val reportBtmToken = BtmSDK.createJumpSourceBtmToken(entrance, pageFinder, BcmParams.toBcmParams(chainParamMap))
            // The token is stored on the aweme before either navigation path reads it.
            aweme.setSourceBtmToken(reportBtmToken)
            // The same callback object is passed to whichever branch runs.
            val callback = AwS84S1200000_9(liveProduct, customAssem, reportBtmToken, 19)
            val reportParams = BtmSDK.createReportParams("a2270.b6880.c3812.d4738", PageFinder.via(customAssem.productsContainer))
            // When navigable, enter-room info is refreshed through the dispatcher and the product
            // detail opens; otherwise the live room opens directly with the callback.
            if (navigateAbility.isNavigable()) {
                EcomLiveDispatcher.updateEnterRoomNavInfo(aweme).enqueue(UpdateAwemeEnterRoomConfigAction(callback))
                navigateAbility.openProductDetail(
                    AbilityResolver.getScope(customAssem),
                    aweme,
                    ReportParamsHolder(reportParams),
                    false,
                    null,
                    null
                )
            } else {
                navigateAbility.openLiveRoom(AbilityResolver.getScope(customAssem), aweme, callback)
            }
        }
        // Tracking runs whether or not navigation happened.
        val storeCardModel = (host as EcStoreLiveAssem).storeCardModel
        val products = card as AddressCardProducts?
        val scope = AbilityResolver.getScope(host as EcStoreLiveAssem)
        // For position 1 this builds "a2270.b6880.c3812.d4738_w6322_i1", the same string passed to
        // the next call.
        val entrance = StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d4738_w6322_i").append(position))
        ShopCardTracker.trackLiveProductEntranceClick(PageFinder.via(target as View), scope, products, storeCardModel, entrance)
        ShopCardTracker.trackLiveProductClick(
            (host as EcStoreLiveAssem).storeCardModel,
            card as AddressCardProducts?,
            position,
            AbilityResolver.getScope(host as EcStoreLiveAssem),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d4738_w6322_i").append(position)),
            PageFinder.via(target as View)
        )
    }

    /**
     * Navigation is delegated to the V2 assem's shop-bag jump, and then three tracking calls
     * follow unconditionally.
     */
    fun View?.liveStoreV2Click() {
        if (this == null) return
        val root = target as View
        val docId = (host as EcStoreLiveV2Assem).storeCardModel?.searchBase?.shopCard?.docId.orEmpty()
        TrackingBinder.bindLiveDocId(root, docId)
        (host as EcStoreLiveV2Assem).jumpToShopBag(false, card as AddressCardProducts?, position)
        // Unlike the first live variant, this also reports a product click, with a trailing true
        // flag, before the entrance and live-product events.
        ShopCardTracker.trackProductClick(
            (host as EcStoreLiveV2Assem).storeCardModel,
            card as AddressCardProducts?,
            position,
            AbilityResolver.getScope(host as EcStoreLiveV2Assem),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d4738_w6322_i").append(position)),
            PageFinder.via(target as View),
            true
        )
        val storeCardModel = (host as EcStoreLiveV2Assem).storeCardModel
        val products = card as AddressCardProducts?
        val scope = AbilityResolver.getScope(host as EcStoreLiveV2Assem)
        // Rebuilt from the current position, so it equals the entrance in the previous call.
        val entrance = StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d4738_w6322_i").append(position))
        ShopCardTracker.trackLiveProductEntranceClick(PageFinder.via(target as View), scope, products, storeCardModel, entrance)
        ShopCardTracker.trackLiveProductClick(
            (host as EcStoreLiveV2Assem).storeCardModel,
            card as AddressCardProducts?,
            position,
            AbilityResolver.getScope(host as EcStoreLiveV2Assem),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("a2270.b6880.c3812.d4738_w6322_i").append(position)),
            PageFinder.via(target as View)
        )
    }
}
