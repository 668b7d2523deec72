package app.ecommerce.clicks

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.search.general.productcard.ui.EcSearchProductCardAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveV2Assem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcStoreInfoAssem
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcStoreInfoV2Assem
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ellipsis.EcSearchBarEllipsisAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.aioverview.vh.SmartSearchAIOverviewViewHolder
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.vh.SmartSearchTakoAnswerViewHolder
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R

import app.ui.AbilityRegistry
import app.ui.AiOverviewBlock
import app.ui.CardBinding
import app.ui.ClickType
import app.ui.CollectionUtils
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DispatcherLoader
import app.ui.EllipsisMenuItem
import app.ui.EllipsisMenuState
import app.ui.EventLogger
import app.ui.EventTracker
import app.ui.FeedbackClickListener
import app.ui.GlobalSearchAdModuleProxy
import app.ui.IconDrawableBuilder
import app.ui.JsonStrings
import app.ui.MapUtils
import app.ui.PdpCacheSetting
import app.ui.PersonalizeSceneConfig
import app.ui.PhotoTypeResolver
import app.ui.ProductCardModel
import app.ui.SearchAbilities
import app.ui.SearchCardHelper
import app.ui.SearchCardTracker
import app.ui.SearchContext
import app.ui.SearchContextSource
import app.ui.SearchListItemState
import app.ui.SearchProductEventParams
import app.ui.SearchSessionCache
import app.ui.ShowcaseProductCard
import app.ui.SmartSearchMixFeed
import app.ui.SpannableText
import app.ui.StoreCardItem
import app.ui.StoreInfoRenderItem
import app.ui.StoreProvider
import app.ui.StringBuilderPool
import app.ui.StringChecks
import app.ui.TextContentBuilder
import app.ui.ThrottledClickListener
import app.ui.TrackedUriBuilder
import app.ui.TrackingBinder
import app.ui.TuxDialogHelper
import app.ui.UpdateAwemeEnterRoomConfigAction
import app.ui.UriParamReplacer
import app.ui.VisualSearchViewAllAction

import app.listeners.ActionClickListener

import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS568S0100000_6
import kotlin.jvm.internal.AwS571S0100000_9

import org.json.JSONArray
import org.json.JSONObject

/**
 * Throttled click listener shared by several search views; [index] selects the handler,
 * [host] and [holder] carry the objects that handler works on.
 */
open class SearchClickListener(
    @JvmField var host: Any?,
    @JvmField var holder: Any?,
    @JvmField val index: Int
) : ThrottledClickListener(700L) {

    final override fun onThrottledClick(v: View?) {
        when (index) {
            0 -> showEllipsisMenu(v)
            1 -> onAiOverviewClick(v)
            2 -> onTakoAnswerClick(v)
            3 -> onVisualSearchClick(v)
            4 -> onPureGoodsCardClick(v)
            5 -> onStoreLiveClick(v)
            6 -> onStoreInfoClick(v)
            7 -> onStoreInfoV2Click(v)
            8 -> onUserGoodsCardClick(v)
            else -> super.onThrottledClick(v)
        }
    }

    fun showEllipsisMenu(v: View?) {
        if (v == null) return
        val assem = host as EcSearchBarEllipsisAssem
        val listView = assem.ellipsisCellView
        if (listView != null) {
            listView.state.clearSelection(null)
            val isSingle = listView.state.selectedCount == 0
            val keyword = ServiceManager.get().getService(ISearchService::class.java).getSearchKeyword()
            if (keyword != null) {
                val feedbackTitle = assem.context?.getString(R.string.izc) ?: ""
                val textBuilder = TextContentBuilder()
                textBuilder.setText(feedbackTitle)
                val title = SpannableText(textBuilder.content)
                title.setTextSize(42)
                val icon = IconDrawableBuilder()
                icon.iconRes = R.raw.icon_pen_on_doc
                icon.tintColor = R.attr.a0r
                EllipsisMenuState.addItem(
                    listView.state,
                    EllipsisMenuItem(title, icon, FeedbackClickListener(assem, keyword), isSingle)
                )
            }
            val isSingle1 = listView.state.selectedCount == 0
            if ((PersonalizeSceneConfig.setting.value as Number).toInt() == 1 &&
                ServiceManager.get().getService(IAccountService::class.java).accountInfo.isLogin
            ) {
                AbilityRegistry.getAbility(
                    AbilityRegistry.buildScope(assem),
                    ISearchBarContextAbility::class.java,
                    null as String?
                )?.getSearchConfig()
                AbilityRegistry.getAbility(
                    AbilityRegistry.buildScope(assem),
                    ISearchBarContextAbility::class.java,
                    null as String?
                )?.getSearchPageState()
                val personalizeTitle = assem.context?.getString(R.string.mc6) ?: ""
                val textBuilder = TextContentBuilder()
                textBuilder.setText(personalizeTitle)
                val title = SpannableText(textBuilder.content)
                title.setTextSize(42)
                val icon = IconDrawableBuilder()
                icon.iconRes = R.raw.icon_personalization
                icon.tintColor = R.attr.a0r
                EllipsisMenuState.addItem(
                    listView.state,
                    EllipsisMenuItem(title, icon, ActionClickListener(assem, 73), isSingle1)
                )
            }
        }
        val sheet = holder as TuxSheet?
        if (sheet != null && sheet.isAdded) return
        if (sheet != null && sheet.isVisible) return
        if (assem.isDialogOpen) return
        val context = assem.context ?: return
        val activity = TuxDialogHelper.findHostActivity(context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        assem.setContainerState(Lifecycle.State.STARTED)
        (holder as TuxSheet?)?.show(fragmentManager, "ellipsis")
        assem.isDialogOpen = true
    }

    fun onAiOverviewClick(v: View?) {
        if (v == null) return
        val dispatcher = DispatcherLoader.dispatcher
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
            null,
            null,
            AiOverviewBlock(host as SmartSearchMixFeed, holder as SmartSearchAIOverviewViewHolder, null),
            3
        )
    }

    fun onTakoAnswerClick(v: View?) {
        if (v == null) return
        if ((host as SmartSearchMixFeed).searchListItemState == SearchListItemState.LOADING) return
        val vh = holder as SmartSearchTakoAnswerViewHolder
        val ability = vh.abilityLazy.value as ISmartSearchRootFragmentAbility?
        ability?.requestSearch("tako_hot_area", null, null)
        val vm = vh.rootVmLazy.value as SmartSearchRootVM? ?: return
        val mobData = vm.mobCommonData ?: return
        val rootVm = vh.rootVmLazy.value as SmartSearchRootVM?
        val keyword: String? = if (rootVm != null && rootVm.query?.isNotEmpty() == true) {
            rootVm.query
        } else {
            (host as SmartSearchMixFeed).visualSearchTakoItem?.takoQuery
        }
        SearchCardHelper.showInfoCard(
            vh.context,
            host as SmartSearchMixFeed,
            mobData,
            "click_smart_search_info_card",
            keyword,
            AwS571S0100000_9(vh, 400)
        )
    }

    fun onVisualSearchClick(v: View?) {
        if (v == null) return
        val dispatcher = DispatcherLoader.dispatcher
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
            null,
            null,
            VisualSearchViewAllAction(host as SmartSearchMixFeed, holder as CardBinding, null),
            3
        )
    }

    fun onPureGoodsCardClick(v: View?) {
        if (v == null) return
        val service = ServiceManager.get().getService(IEcomSearchService::class.java)
        val map: HashMap<String, String> = LinkedHashMap()
        map["entrance_form"] = "search_pure_goods_card"
        val cardHolder = holder as EcSearchProductCardAssem
        val ability0 = cardHolder.rootView?.let { SearchAbilities.fromView(it) }
        map["search_id"] = ability0?.getSearchData()?.getData()?.searchId ?: ""
        map["search_result_id"] = (host as ProductCardModel).searchResultId ?: ""
        map["list_item_id"] = (host as ProductCardModel).product.productInfo?.productIdStr ?: ""
        map["enter_from"] = "general_search"
        map["product_id"] = (host as ProductCardModel).product.productInfo?.productIdStr ?: ""
        map["source_page_type"] = "general_search"
        map["enter_from_info"] = "general_search"
        val ability1 = cardHolder.rootView?.let { SearchAbilities.fromView(it) }
        map["search_entrance"] = ability1?.getSearchEntrance()?.getData()?.entrance ?: ""
        service.reportClickEvent(v, "c4849", "d0", map, null)
        val schema = (host as ProductCardModel).product.productInfo?.schema
        if (schema != null) {
            val uri = UriParamReplacer.replace(UriProtector.parse(schema), "fullScreen", "true")
            SmartRouter.buildRoute(cardHolder.context, uri.toString()).open()
            val ability2 = cardHolder.rootView?.let { SearchAbilities.fromView(it) }
            val model = cardHolder.model
            val evtParams = SearchProductEventParams.buildParams(ability2, model)
            SearchProductEventParams.appendParams(evtParams, ability2, model)
            EventLogger.logEvent("search_result_click", evtParams)
            val ability3 = cardHolder.rootView?.let { SearchAbilities.fromView(it) }
            val ecParams = SearchProductEventParams.buildParams(ability3, cardHolder.model)
            SearchProductEventParams.appendAbilityParams(ecParams, ability3)
            EventLogger.logEvent("tiktokec_product_click", ecParams)
        }
    }

    fun onStoreLiveClick(v: View?) {
        if (v == null) return
        val layout = host as LinearLayout
        val assem = holder as EcStoreLiveV2Assem
        val liveId = assem.storeCardModel?.searchBase?.shopCard?.docId ?: ""
        TrackingBinder.bindLayout(layout, liveId)
        assem.jumpToShopBag(true, null, null)
        val cardModel = assem.storeCardModel
        val scope = AbilityRegistry.buildScope(assem)
        SearchCardTracker.trackLiveProductEntranceClick(
            PageFinder.via(host as LinearLayout),
            scope,
            null,
            cardModel,
            "a2270.b6880.c3812.d4738_w6322"
        )
    }

    fun onStoreInfoClick(v: View?) {
        if (v == null) return
        val shopCard = (host as StoreCardItem).getSearchBase().shopCard
        if (shopCard?.liveEntity == null) {
            (holder as EcStoreInfoAssem).openShopPage(v, "click_info", "goods_click_photo")
            return
        }
        val assem = holder as EcStoreInfoAssem
        val liveId = assem.storeCardModel?.searchBase?.shopCard?.docId ?: ""
        TrackingBinder.bindView(v, liveId)
        assem.storeCardModel?.searchBase?.shopCard?.liveEntity?.let { liveEntity ->
            SearchAbilities.pureCore(liveEntity).putData(UpdateAwemeEnterRoomConfigAction(AwS568S0100000_6(v, 648)))
            AbilityRegistry.getAbility(
                AbilityRegistry.buildScope(assem),
                SearchServiceCenter.NavigateAbility::class.java,
                null as String?
            )?.openProductDetail(
                AbilityRegistry.buildScope(assem),
                liveEntity, null, false, null, null
            )
        }
        val cardModel = assem.storeCardModel
        val scope = AbilityRegistry.buildScope(assem)
        val finder = PageFinder.via(v)
        val userInfo = cardModel?.searchBase?.shopCard?.userInfo
        val params = JSONObject()
        params.put(
            "search_id",
            (AbilityRegistry.requireAbility(scope, ISearchContextAbility::class.java).getSearchData().getData() as SearchContext).searchId
        )
        params.put("enter_from", "general_search")
        params.put("search_result_id", cardModel?.searchBase?.shopCard?.docId ?: "")
        params.put(
            "search_keyword",
            (AbilityRegistry.requireAbility(scope, ISearchContextAbility::class.java).getSearchData().getData() as SearchContext).searchKeyword
        )
        params.put("follow_status", userInfo?.followerStatus)
        params.put("search_type", "general")
        params.put("list_item_id", cardModel?.searchBase?.shopCard?.roomId ?: "")
        params.put("enter_from_merge", "general_search")
        params.put("enter_method", "others_photo")
        params.put("action_type", "click")
        params.put("anchor_id", userInfo?.uid)
        params.put("room_id", cardModel?.searchBase?.shopCard?.roomId ?: "")
        params.put("request_id", cardModel?.searchBase?.requestId)
        params.put("is_ecom", 1)
        params.put("aladdin_button_type", "click_info")
        params.put("page_name", "general_search")
        val shopLabelArray = JSONArray()
        cardModel?.searchBase?.shopCard?.shopLabels?.forEachIndexed { pos, label ->
            val labelJson = JSONObject()
            labelJson.put("position", pos)
            labelJson.put("tag", label.type)
            shopLabelArray.put(labelJson)
        }
        params.put("shop_label", shopLabelArray)
        if (cardModel != null) {
            SearchCardTracker.putSearchParams(params, cardModel)
        }
        params.put("end_to_end_search_session_id", SearchSessionCache.resolveEndToEndSession())
        EventTracker.reportEvent("search_result_click", params, "a2270.b6880.c3812.d0", finder)
        SearchCardTracker.trackShopEntranceClick(
            assem.storeCardModel,
            AbilityRegistry.buildScope(assem),
            PageFinder.via(v)
        )
        val shopCardForLive = assem.storeCardModel?.searchBase?.shopCard
        val isLive = PhotoTypeResolver.isLive(shopCardForLive)
        if (isLive) {
            val controller = GlobalSearchAdModuleProxy.instance.getController()
            if (controller != null) {
                val shopId = assem.storeCardModel?.searchBase?.shopCard?.shopId ?: ""
                controller.getLiveCover(shopId, false, null)?.source = ClickType.SOURCE
            }
        }
    }

    fun onStoreInfoV2Click(v: View?) {
        if (v == null) return
        val shopCard = (host as StoreCardItem).getSearchBase().shopCard
        if (shopCard == null || shopCard.liveEntity == null) {
            (holder as EcStoreInfoV2Assem).openShopPage(v, "click_info", "goods_click_photo")
            return
        }
        val assem = holder as EcStoreInfoV2Assem
        val liveId = assem.storeCardModel?.searchBase?.shopCard?.docId ?: ""
        TrackingBinder.bindView(v, liveId)
        assem.storeCardModel?.searchBase?.shopCard?.liveEntity?.let { liveEntity ->
            SearchAbilities.pureCore(liveEntity).putData(UpdateAwemeEnterRoomConfigAction(AwS368S0200000_9(v, assem, 156)))
            AbilityRegistry.getAbility(
                AbilityRegistry.buildScope(assem),
                SearchServiceCenter.NavigateAbility::class.java,
                null as String?
            )?.openProductDetail(
                AbilityRegistry.buildScope(assem),
                liveEntity, StoreInfoRenderItem(v, assem), false, null, null
            )
        }
        SearchCardTracker.trackShopEntranceClick(
            assem.storeCardModel,
            AbilityRegistry.buildScope(assem),
            PageFinder.via(v)
        )
        val shopCardForLive = assem.storeCardModel?.searchBase?.shopCard
        val isLive = PhotoTypeResolver.isLive(shopCardForLive)
        if (isLive) {
            val controller = GlobalSearchAdModuleProxy.instance.getController()
            if (controller != null) {
                val shopId = assem.storeCardModel?.searchBase?.shopCard?.shopId ?: ""
                controller.getLiveCover(shopId, false, null)?.source = ClickType.SOURCE
            }
        }
    }

    fun onUserGoodsCardClick(v: View?) {
        if (v == null) return
        val card = host as ShowcaseProductCard
        val pos = StringBuilderPool.release(
            StringBuilderPool.obtain().append("c7013.d29458_i").append(card.position)
        )
        val btm = BtmSDK.createJumpSourceBtmToken(pos,
            PageFinder.via(card.rootView),
            BcmParams().apply {
                put("search_id", card.searchModel?.searchId ?: "")
                put("search_result_id", card.searchModel?.searchResultId ?: "")
            }
        ) ?: ""
        val ctx = card.rootView.context
        val product = holder as Product
        val schema = product.schema
        val baseParams = JSONObject().apply {
            put("entrance_form", "search_pure_user_goods_card")
            put("enter_from_info", "general_search")
            put("search_id", card.searchModel?.searchId ?: "")
            put("search_result_id", card.searchModel?.searchResultId ?: "")
            put("list_item_id", product.productId)
            put("source_page_type", "general_search")
            put("entrance_info", JsonStrings.toJsonString(this))
            put("search_entrance", SearchContextSource.Companion.immutableDataOf(card.rootView)?.searchCommonModel?.enterFrom ?: "")
        }
        var cacheKey: String? = null
        if (PdpCacheSetting.setting.value as Boolean) {
            val showcaseJson = JSONObject()
            val title = product.title
            if (title != null && StringChecks.isNotNullOrBlank(title)) {
                showcaseJson.put("title", title)
            }
            val formatPrice = product.formatPrice
            if (StringChecks.isNotNullOrBlank(formatPrice) && formatPrice != null) {
                showcaseJson.put("price", formatPrice)
            }
            val cover = product.imgUrlList?.let { CollectionUtils.firstItem(it) }
            if (StringChecks.isNotNullOrBlank(cover) && cover != null) {
                showcaseJson.put("cover", cover)
            }
            val productId = product.productId
            if (productId != null) {
                showcaseJson.put("id", productId.toLong())
            }
            val showcaseString = JsonStrings.toJsonString(showcaseJson)
            val store = StoreProvider.get(ctx)
            cacheKey = "ec_general_search_user_showcase_card_product"
            store.store(showcaseString, "ec_general_search_user_showcase_card_product")
        }
        val extraParams = MapUtils.hashMapOf(Pair("fullScreen", "true"))
        if (cacheKey != null) {
            extraParams["pdp_cache_key"] = cacheKey
        }
        val trackedUri = TrackedUriBuilder.buildTrackedUri(schema, btm, baseParams, extraParams)
        val uriString = trackedUri?.toString()
        card.trackEvent("search_result_click", AwS571S0100000_9(holder as Product, 684))
        card.trackProductClick("tiktokec_product_click", AFwS231S0000000_9.`get$arr$`(574))
        SmartRouter.buildRoute(card.rootView.context, uriString ?: "").open()
    }
}
