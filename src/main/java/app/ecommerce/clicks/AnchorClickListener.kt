/*
 * Routes each throttled click to one of fifteen actions chosen by the constructor's index, with
 * host and payload cast to the types that action expects. Every numbered action runs only when the
 * clicked view is non-null. Indices 3, 4 and 5 share one panel sequence: check for products, work
 * out a panel style, optionally reload products through the view model, build an
 * AnchorPanelConfig, build a product list from it, open the panel on a resolved activity, then
 * report to the view model and track. The other indices log events, open routes, dispatch actions
 * or invoke callbacks passed in as host or payload.
 */
package app.ecommerce.clicks

import android.os.SystemClock
import android.view.View
import app.ui.ActionDispatcher
import app.ui.ActionState
import app.ui.ActionType
import app.ui.AnchorConfigUtil
import app.ui.AnchorEventTracker
import app.ui.AnchorPanelConfigHolder
import app.ui.AnchorPanelHolderMain
import app.ui.AnchorPanelHolderMulti
import app.ui.AnchorPanelHolderSingle
import app.ui.AssemUtils
import app.ui.BtmParamResolver
import app.ui.BtmTokenUtils
import app.ui.EventLogger
import app.ui.GoLiveCardCompactView
import app.ui.GoLiveCardView
import app.ui.MixMallPopupView
import app.ui.MonsterPluginSwitch
import app.ui.PanelStyleAdsConfigProvider
import app.ui.PanelStyleConfigProvider
import app.ui.PhotoSearchCache
import app.ui.PhotoSearchLogReporter
import app.ui.ProductCardTracker
import app.ui.ProductListBuilder
import app.ui.SearchParams
import app.ui.SearchShareInfo
import app.ui.ServiceLoadMonitor
import app.ui.ServiceLocator
import app.ui.ShareEventTracker
import app.ui.ShareServiceFactory
import app.ui.ShopBagPrefs
import app.ui.ShowcaseAnchorItem
import app.ui.ShowcaseHelper
import app.ui.ThrottledClickListener
import app.ui.ToastBuilder
import app.ui.TuxDialogHelper
import app.ui.ViewModelMergeFlag
import app.ui.VoucherView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.web.share.model.SearchShareUIConfig
import com.ss.android.ugc.tiktok.lite.R
import unnamed.ExperimentGate

// index selects which click action this instance performs; host and payload are its inputs
open class AnchorClickListener(@JvmField var host: Any?, @JvmField var payload: Any?, @JvmField val index: Int) :
    ThrottledClickListener(700L) { // throttle interval
    /**
     * A null view does nothing for every index from 0 to 14, and any other index goes to the
     * superclass. Host and payload are cast with plain `as`, so a listener built with the wrong
     * types for its index throws when it is clicked, not when it is built.
     */
    final override fun onThrottledClick(view: View?) {
        when (index) {
            // Host must be a View, since its context opens the showcase. Both events are logged
            // after the showcase call, and each carries the item's page type.
            0 -> if (view != null) {
                val item = payload as ShowcaseAnchorItem
                ShowcaseHelper.showFromEntrance(ShowcaseHelper.INSTANCE, (host as View).context, item.anchorInfo, item.aweme, item.source, false)
                EventLogger.logEvent("tiktok_video_anchor_click") { params -> params["page_type"] = item.pageType }
                EventLogger.logEvent("tiktokec_shop_entrance_click") { params -> params["page_type"] = item.pageType }
            }
            // Host is the search assem; payload is the View the blocking toast is built on.
            1 -> if (view != null) {
                val assem = host as SearchTop1InteractionAssem
                val trackParams = assem.componentFlags.value
                ShareEventTracker.trackEvent("click_share", assem.buildEventParams())
                val searchParams: SearchParams? = assem.getSearchParams()
                val label: String? = searchParams?.labelProvider?.invoke()
                // Sharing is blocked only when the label is missing (null provider, null result or
                // empty string) and a hide provider exists and returns true. Example: label "" and
                // hide provider true gives the toast and a return. Label "x" never consults the
                // hide provider.
                if (label.isNullOrEmpty()) {
                    val searchParams1: SearchParams? = assem.getSearchParams()
                    if (searchParams1 != null) {
                        val provider = searchParams1.hideProvider
                        if (provider != null) {
                            if (provider.invoke()) {
                                val toast = ToastBuilder(payload as View)
                                toast.setText(R.string.u4v)
                                toast.show()
                                return
                            }
                        }
                    }
                }
                // The label provider is called again here, so it can run twice in one click.
                val shareLabel: String? = assem.getSearchParams()?.labelProvider?.invoke()
                // With no host activity, the click_share event has already been sent but no share
                // sheet opens.
                val activity = AssemUtils.findHostActivity(assem)
                if (activity != null) {
                    val service = ShareServiceFactory.create()
                    val uiConfig = SearchShareUIConfig(1, 1)
                    // is_search_scene is set after putAll, so it overrides any value for that key
                    // from buildEventParams. The LinkedHashMap keeps the event parameters in
                    // insertion order in the JSON.
                    val trackParamsJson = GsonProtectorUtils.toJson(
                        assem.gsonLazy.value as Gson?,
                        LinkedHashMap<String, String>().apply {
                            putAll(assem.buildEventParams())
                            set("is_search_scene", "0")
                        }
                    )
                    service.shareWithInfo(activity, SearchShareInfo(trackParams = trackParamsJson, shareUIConfig = uiConfig, label = shareLabel))
                }
            }
            // A disabled ActionState swallows the click silently: nothing is dispatched and
            // nothing is logged.
            2 -> if (view != null) {
                val state = host as ActionState
                if (state.enabled) {
                    val popup = payload as MixMallPopupView
                    ActionDispatcher.dispatch(popup.popupSource, popup, state.actionParams, ActionType.CLICK, null, 17)
                }
            }
            // Multi-anchor panel: host is the multi holder, and payload is a fallback callback
            // used when there are no products.
            3 -> if (view != null) {
                val holder = host as AnchorPanelHolderMulti
                val hasProducts = AnchorConfigUtil.hasProducts(holder.panelViewModel.productInfos)
                val panelFullScreen: Boolean = AnchorConfigUtil.isFullScreen(holder.panelViewModel.productListModel)
                // Without products the fallback callback runs instead of any panel code, including
                // the reload and tracking below.
                if (!hasProducts) {
                    (payload as () -> Unit).invoke()
                    return
                }
                val styleIndex = AnchorConfigUtil.getStyleIndex(holder.panelViewModel.productListModel)
                // The style comes from the product count and the configured style index. Whether
                // it is non-zero later sets the second argument of loadProducts.
                val style = AnchorBizUtils.computePanelStyle(holder.panelViewModel.productInfos.size, styleIndex)
                // Only when the merge flag is on: mark the common view model for refresh and
                // reload products by id. Null ids become empty strings, so the list keeps the size
                // of productInfos. Example: ids 12 and null give ["12", ""]. The callback updates
                // the panel product count only when shown is true.
                if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
                    holder.commonViewModel?.shouldRefresh = true
                    val vm = holder.panelViewModel
                    vm?.pageContext?.getAweme()
                    val productIds = holder.panelViewModel?.productInfos?.let { infos ->
                        ArrayList<String>(infos.map { it.extraData.productId?.toString() ?: "" })
                    } ?: ArrayList<String>()
                    vm.loadProducts(productIds, style != 0, 2) { shown ->
                        if (shown) {
                            holder.panelViewModel.setPanelProductCount(holder.panelViewModel.productInfos.size)
                        }
                    }
                }
                // Every flag is set before buildProductList and openPanel receive the config. The
                // click method here is 4, against 2 or 3 for index 4 and 1 for index 5.
                val builder = AnchorPanelConfigHolder()
                builder.config.setPanelStyle(style)
                builder.config.setPanelClickMethod(4)
                builder.config.setEnableMaybeYouLike(AnchorConfigUtil.shouldShowMaybeYouLike(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.productInfos, false))
                builder.config.setEnableSearchEntrance(true)
                builder.config.setEnablePromotionBanner(true)
                builder.config.setPanelFullScreen(panelFullScreen)
                builder.config.setEnableClaimVoucher(true)
                val config: AnchorPanelConfig = builder.config
                val productList: ProductListModel? = ProductListBuilder.buildProductList(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.pageContext, "video_multi_anchor", config, null)
                // The panel opens only if an activity resolves from the root view's context. The
                // token falls back to an empty string when creation returns null. showPanel and
                // trackBtm below still run when no activity is found.
                TuxDialogHelper.resolveActivity(holder.rootView.context)?.let {
                    AnchorBizUtils.openPanel(it, productList, BtmTokenUtils.createViewBtmToken("c5134.d0", view, null) ?: "", config, holder.panelViewModel.pageContext, holder.panelViewModel.commonStruct)
                }
                val btmParams = BtmParamResolver.resolve(view, "c5134.d0")
                // The maybe-you-like and full-screen values are read back from the config, so the
                // view model gets the same values the opened panel received.
                holder.panelViewModel.showPanel(productList, 0, false, null, null, config.getEnableMaybeYouLike(), config.getPanelFullScreen(), btmParams, null, "ecom_panel")
                holder.panelViewModel.trackBtm("a2270.b2878.c5134.d0")
            }
            // Main-anchor panel: same sequence as index 3, but the style and click method depend
            // on whether the anchor view allows touch.
            4 -> if (view != null) {
                val holder = host as AnchorPanelHolderMain
                val showPrice: Boolean = AnchorConfigUtil.hasProducts(holder.panelViewModel.productInfos)
                if (!showPrice) {
                    (payload as () -> Unit).invoke()
                    return
                }

                val anchorView = holder.anchorView
                // Two tests pick the style source. Example: touch allowed with a multi-product
                // model uses the ads provider's anchorPanelStyle; no touch with a single-product
                // model uses PanelStyleConfigProvider's subAnchorPanelStyle. A null anchor view
                // counts as touch not allowed.
                val mainPanelStyle: Int = if (anchorView?.touchAllowed == true) {
                    if (AnchorBizUtils.isMultiProductModel(holder.panelViewModel.productListModel)) PanelStyleAdsConfigProvider.getPanelStyleConfig().anchorPanelStyle else PanelStyleConfigProvider.getPanelStyleConfig().anchorPanelStyle
                } else {
                    if (AnchorBizUtils.isMultiProductModel(holder.panelViewModel.productListModel)) PanelStyleAdsConfigProvider.getPanelStyleConfig().subAnchorPanelStyle else PanelStyleConfigProvider.getPanelStyleConfig().subAnchorPanelStyle
                }
                // Touch allowed gives click method 2; otherwise, including a null anchor view, it
                // is 3.
                val panelClickMethod: Int = if (anchorView?.touchAllowed == true) 2 else 3
                val style = AnchorBizUtils.computePanelStyle(holder.panelViewModel.productInfos.size, mainPanelStyle)
                val panelFullScreen: Boolean = AnchorConfigUtil.isFullScreen(holder.panelViewModel.productListModel)
                if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
                    holder.commonViewModel?.shouldRefresh = true
                    val vm = holder.panelViewModel
                    vm?.pageContext?.getAweme()
                    val productIds = holder.panelViewModel?.productInfos?.let { infos ->
                        ArrayList<String>(infos.map { it.extraData.productId?.toString() ?: "" })
                    } ?: ArrayList<String>()
                    vm.loadProducts(productIds, style != 0, 2) { shown ->
                        if (shown) {
                            holder.panelViewModel.setPanelProductCount(holder.panelViewModel.productInfos.size)
                        }
                    }
                }
                val builder = AnchorPanelConfigHolder()
                builder.config.setPanelStyle(style)
                builder.config.setPanelClickMethod(panelClickMethod)
                builder.config.setEnableMaybeYouLike(AnchorConfigUtil.shouldShowMaybeYouLike(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.productInfos, false))
                builder.config.setEnableSearchEntrance(true)
                builder.config.setEnablePromotionBanner(true)
                builder.config.setPanelFullScreen(panelFullScreen)
                builder.config.setEnableClaimVoucher(true)
                val config: AnchorPanelConfig = builder.config
                val productList2: ProductListModel? = ProductListBuilder.buildProductList(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.pageContext, "video_main_anchor", config, "video_main_anchor")
                val activity = TuxDialogHelper.resolveActivity(holder.rootView.context)
                // The same touch test picks the code for both the open token and btmParams.
                // trackBtm at the end always passes the string built on the main code.
                val mainAnchorBtmCode = "c9855.d40179"
                val nonTouchAnchorBtmCode = "c9855.d4418"
                if (activity != null) {
                    AnchorBizUtils.openPanel(activity, productList2, BtmTokenUtils.createViewBtmToken(if (anchorView?.touchAllowed == true) mainAnchorBtmCode else nonTouchAnchorBtmCode, view, null) ?: "", config, holder.panelViewModel.pageContext, holder.panelViewModel.commonStruct)
                }
                val titleInfo = anchorView?.getTitleShowStateInfo()
                // Visibility becomes 1 or 0 from the title state's first value. When the anchor
                // view is null, visible and title are null and their toString() sends the text
                // "null" to showPanel.
                val visible: Int? = titleInfo?.let { if (it.first) 1 else 0 }
                val title = titleInfo?.second
                val btmParams = BtmParamResolver.resolve(view, if (anchorView?.touchAllowed == true) mainAnchorBtmCode else nonTouchAnchorBtmCode)
                // Earlier btm params from the holder are forwarded only while the experiment gate
                // is on.
                val lastBtmParams = if (ExperimentGate.isEnabled()) holder.getBtmParams() else null
                holder.panelViewModel.showPanel(productList2, 1, anchorView?.touchAllowed == true, visible.toString(), title.toString(), config.getEnableMaybeYouLike(), config.getPanelFullScreen(), btmParams, lastBtmParams, "ecom_panel")
                holder.panelViewModel.trackBtm("a2270.b2878.c9855.d40179")
            }
            // Single-anchor panel: payload is the holder. Host is only tested for null, which
            // decides whether the CTA-zone path can run.
            5 -> if (view != null) {
                val holder = payload as AnchorPanelHolderSingle
                if (host != null) {
                    val cardView = holder.cardView
                    // A click in the card's CTA zone shows the anchor panel with buy_cta and pdp,
                    // requests a shopping coupon from the ad dependency service, tracks, and
                    // returns. The regular panel flow below is skipped.
                    if (cardView != null && cardView.getClickedCtaZone()) {
                        val singleVm = holder.panelViewModel
                        val activity = holder.getHostActivity()
                        singleVm.showAnchorPanel(activity, holder.cardView ?: holder.rootView, "buy_cta", "pdp", holder.getShowContentInfo(), null, AnchorConfigUtil.getPanelFlag(holder.panelViewModel.productListModel))
                        val adService: IECommerceHostService?
                        if (MonsterPluginSwitch.isEnabled()) {
                            ServiceLocator.INSTANCE.prepare()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            adService = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
                            ServiceLoadMonitor.report(elapsedRealtime, 1, IAdDependencyService::class.java.name, adService?.javaClass?.name, adService != null)
                        } else {
                            ServiceLocator.INSTANCE.prepare()
                            adService = ServiceLocator.REGISTRY.getService(IAdDependencyService::class.java)
                        }
                        (adService as IAdDependencyService).getShoppingCoupon(holder.panelViewModel.pageContext?.getAweme(), null)
                        holder.panelViewModel.trackBtm("a2270.b2878.c20736.d0")
                        return
                    }
                }
                if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
                    holder.commonViewModel?.shouldRefresh = true
                    val vm = holder.panelViewModel
                    vm?.pageContext?.getAweme()
                    val productIds = holder.panelViewModel?.productInfos?.let { infos ->
                        ArrayList<String>(infos.map { it.extraData.productId?.toString() ?: "" })
                    } ?: ArrayList<String>()
                    // Unlike indices 3 and 4, this reload always passes true and 1 instead of
                    // values derived from the style.
                    vm.loadProducts(productIds, true, 1) { shown ->
                        if (shown) {
                            holder.panelViewModel.setPanelProductCount(holder.panelViewModel.productInfos.size)
                        }
                    }
                }
                val pageContext = holder.panelViewModel.pageContext
                val sessionId = pageContext?.getSessionId()
                // The event params are stored on the view model only when they are non-null and
                // the anchor service reports its refactor experiment as enabled. The service is
                // looked up the same way as the ad service above.
                val anchorEventParams = AnchorEventTracker.INSTANCE.buildEventParams(false, sessionId, holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.productInfos, "video_anchor", "ecom_panel")
                if (anchorEventParams != null) {
                    val anchorService: IECommerceHostService?
                    if (MonsterPluginSwitch.isEnabled()) {
                        ServiceLocator.INSTANCE.prepare()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        anchorService = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
                        ServiceLoadMonitor.report(elapsedRealtime, 1, IAnchorDependencyService::class.java.name, anchorService?.javaClass?.name, anchorService != null)
                    } else {
                        ServiceLocator.INSTANCE.prepare()
                        anchorService = ServiceLocator.REGISTRY.getService(IAnchorDependencyService::class.java)
                    }
                    if ((anchorService as IAnchorDependencyService).getAnchorMobRefactorExpEnable()) {
                        holder.panelViewModel.anchorEventParams = anchorEventParams
                    }
                }

                // One full-screen flag feeds both showAnchorPanel here and the config's
                // panelFullScreen below.
                val showHorizontalProducts: Boolean = AnchorConfigUtil.isFullScreen(holder.panelViewModel.productListModel)
                // showAnchorPanel runs whether or not an activity resolves; openPanel runs only
                // inside the activity block.
                holder.panelViewModel.showAnchorPanel(holder.rootView.context, view, null, "ecom_panel", null, true, showHorizontalProducts)
                TuxDialogHelper.resolveActivity(holder.rootView.context)?.let {
                    val builder = AnchorPanelConfigHolder()
                    // The style index is fixed at 2, and the maybe-you-like check gets true as its
                    // last argument, where indices 3 and 4 pass false.
                    builder.config.setPanelStyle(AnchorBizUtils.computePanelStyle(holder.panelViewModel.productInfos.size, 2))
                    builder.config.setPanelClickMethod(1)
                    builder.config.setEnableMaybeYouLike(AnchorConfigUtil.shouldShowMaybeYouLike(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.productInfos, true))
                    builder.config.setEnablePromotionBanner(true)
                    builder.config.setEnableSearchEntrance(true)
                    builder.config.setPanelFullScreen(showHorizontalProducts)
                    builder.config.setEnableClaimVoucher(true)
                    val config: AnchorPanelConfig = builder.config
                    // The token is built from the holder's root view, not the clicked view as in
                    // indices 3 and 4.
                    val btmToken = BtmTokenUtils.createViewBtmToken("c20736.d0", holder.rootView, null) ?: ""
                    val productList3: ProductListModel? = ProductListBuilder.buildProductList(holder.panelViewModel.pageContext?.getAweme(), holder.panelViewModel.pageContext, "video_single_anchor", config, "video_single_anchor")
                    AnchorBizUtils.openPanel(it, productList3, btmToken, config, holder.panelViewModel.pageContext, holder.panelViewModel.commonStruct)
                }
            }
            // Indices 6, 7 and 8 behave the same way: log a positive CTA card click with fixed
            // params, then invoke the payload callback if there is one. A null payload only logs.
            6 -> if (view != null) {
                val clickParams = LinkedHashMap<String, String>()
                clickParams["click_area"] = "Product card CTA"
                clickParams["is_positive_click"] = "1"
                ProductCardTracker.logCardClick(null, clickParams)
                (payload as (() -> Unit)?)?.invoke()
            }
            7 -> if (view != null) {
                val clickParams = LinkedHashMap<String, String>()
                clickParams["click_area"] = "Product card CTA"
                clickParams["is_positive_click"] = "1"
                ProductCardTracker.logCardClick(null, clickParams)
                (payload as (() -> Unit)?)?.invoke()
            }
            8 -> if (view != null) {
                val clickParams = LinkedHashMap<String, String>()
                clickParams["click_area"] = "Product card CTA"
                clickParams["is_positive_click"] = "1"
                ProductCardTracker.logCardClick(null, clickParams)
                (payload as (() -> Unit)?)?.invoke()
            }
            9 -> if (view != null) {
                // A null host callback makes the click a no-op. Otherwise the callback receives
                // the voucher view and that view's voucher info.
                val onVoucherClick = host as ((VoucherView, Any?) -> Unit)?
                if (onVoucherClick != null) {
                    val voucherView = payload as VoucherView
                    onVoucherClick.invoke(voucherView, voucherView.getVoucherInfo())
                }
            }
            // The card's schema route opens first. The shop-bag counter and departure time are
            // then reset to zero, and the click is forwarded to the card's listener if one is set.
            10 -> if (view != null) {
                val card = host as GoLiveCardView
                SmartRouter.buildRoute(card.context, (payload as GoLiveCard).schema).open()
                ShopBagPrefs.setShowNumWithoutClick(0)
                ShopBagPrefs.setDepartureTime(0L)
                card.getCardClickListener()?.onClick(view)
            }
            // Uses the button schema and the action listener, and leaves the shop-bag prefs
            // unchanged.
            11 -> if (view != null) {
                val card = host as GoLiveCardView
                SmartRouter.buildRoute(card.context, (payload as GoLiveCard).btnSchema).open()
                card.getActionClickListener()?.onClick(view)
            }
            // Same steps as index 10, for the compact card.
            12 -> if (view != null) {
                val card = host as GoLiveCardCompactView
                SmartRouter.buildRoute(card.context, (payload as GoLiveCard).schema).open()
                ShopBagPrefs.setShowNumWithoutClick(0)
                ShopBagPrefs.setDepartureTime(0L)
                card.getCardClickListener()?.onClick(view)
            }
            // The host callback runs before the guide is marked disabled and the event is sent.
            // current_page falls back to an empty string when the params or their previous page
            // are null.
            13 -> if (view != null) {
                (host as () -> Unit).invoke()
                PhotoSearchCache.getPreloadRepo().storeBoolean("disable_photo_search_new_guide", true)
                val params = payload as PhotoSearchEnterParams?
                val currentPage = params?.getBusinessParams()?.getPhotoSearchPreviousPage() ?: ""
                val clickParams = mutableMapOf(
                    "current_page" to currentPage,
                    "click_type" to "start"
                )
                PhotoSearchLogReporter.sendEvent("photo_search_guidance_click", params) { clickParams }
            }
            // Host is a callback that receives the payload cast to a feed item; no event is
            // logged.
            14 -> if (view != null) (host as (SysRecommendFeedItem) -> Unit).invoke(payload as SysRecommendFeedItem)
            else -> super.onThrottledClick(view)
        }
    }
}
