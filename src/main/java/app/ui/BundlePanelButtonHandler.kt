/*
 * Handles click and impression callbacks for the action buttons at the bottom of a bundle panel,
 * reading all state fresh from the assembly's BundlePanelVM on every call. A click is logged first
 * and then routed by its button action code. An add-to-cart click that passes the clickable,
 * status and expanded-panel checks notifies the JS bridge of the selection. It then either reports
 * the missing network or, when online, prefetches the add-on panel layout (only for product_detail
 * entry) and builds an AddItemToCartRequest from product, SKU and entry params for the cart
 * service. A confirm click notifies the bridge and closes the hosting sheet, and a buy click is
 * delegated to the assembly.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.AddonPanelLayoutPassThroughParam
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.PageContextInfo
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.ProductInfoMeta
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelBottomAssem
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelVM
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SelectedSkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddItemPageCtx
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartRequestParam
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddToCartUiConfig
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.BizExtra
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Type
import kotlin.jvm.internal.AwS126S1100000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

/**
 * Keeps no state of its own beyond the assembly reference, so each callback sees whatever the view
 * model holds at that moment.
 */
class BundlePanelButtonHandler(assembly: BundlePanelBottomAssem) : PdpButtonActionListener {
    val assembly = assembly
    /**
     * Every click is logged before any branching; a null or unrecognised buttonAction ends after
     * that log, because the ADD_TO_CART, CONFIRM_SELECTION and BUY checks all require a non-null
     * match.
     */
    override fun onButtonClick(actionButton: PdpActionButton, button: PdpButton) {
        val tracker = assembly.viewModel().tracker
        val daInfo: String? = button.daInfo
        // Stays null unless the product_detail prefetch path finds cached cart info for the
        // selected SKU; it is only read by the add-on layout pass-through param.
        var preloadCartInfo: String? = null
        // A null daInfo skips parsing and passes a null map to the event builder.
        val map = if (daInfo != null) JsonMapUtils.parseMap(daInfo) else null
        EventLogger.logEvent("tiktokec_button_click", AwS377S0200000_18(tracker, map, 151))
        val buttonAction: Int? = button.buttonAction
        val addToCart: Int = ButtonAction.ADD_TO_CART.value
        if (buttonAction != null && buttonAction == addToCart) {
            val bundlePanelBottomAssem: BundlePanelBottomAssem = assembly
            // A non-clickable button gets only the click log above; no transform event, bridge
            // dispatch or cart call follows.
            if (actionButton.isClickable()) {
                val transformParams = mapOf("trans_from_type" to "1")
                // Posted before the status check, so a clickable but disabled button still records
                // this transform event.
                EventTracker.get().post("ec_sku_user_transform", JsonMapUtils.toJson(transformParams))
                val buttonStatus: Int? = button.buttonStatus
                // A null status counts as enabled; only a status equal to DISABLE stops the flow
                // here.
                if (buttonStatus == null || buttonStatus != ButtonStatus.DISABLE.value) {
                    // The bridge is notified before the expanded check, so a collapsed panel still
                    // reports the selection but never reaches the cart request.
                    dispatchBundleSelectionUpdate(bundlePanelBottomAssem, "add_to_cart")
                    if (bundlePanelBottomAssem.viewModel().isExpanded) {
                        val vm: BundlePanelVM = bundlePanelBottomAssem.viewModel()
                        val view: View = bundlePanelBottomAssem.getContentView()
                        val fragment: Fragment? = FragmentUtils.findFragment(bundlePanelBottomAssem)
                        // The result decides between the offline branch and the request branch and
                        // is also handed to the add-to-cart callback.
                        val networkAvailable: Boolean = NetworkUtils.isNetworkAvailable(AppContextHolder.get())
                        // Offline clicks always emit the monitor event, and none of them reach the
                        // cart service.
                        if (!networkAvailable) {
                            val monitorParams = LinkedHashMap<String, Any>()
                            monitorParams["monitor_name"] = "rd_add_cart_optimize_event"
                            monitorParams["monitor_type"] = "rd_add_cart_no_net"
                            MonitorEventTracker.track("tiktok_gec_monitor_event", monitorParams)
                            // With the no-connect tips setting off, the generic no-network UI is
                            // shown on the content view and the handler returns at once.
                            if (!CartOptConfigHolder.isAddCartNoConnectTipsEnabled) {
                                NoNetHandler.showNoNet(view)
                                return
                            }
                            val tips: String = view.resources.getString(R.string.fdb)
                            // With tips on, the localized tip text is pushed into view model
                            // state. The offline branch ends there because the request-building
                            // code sits entirely in the online branch.
                            vm.setState(AwS126S1100000_18(tips, null as Int?, 21))
                        } else {
                            // Runs only on the online path, before both the optional prefetch and
                            // the add-to-cart request are built.
                            CouponParamsProvider.reset()
                            // Prefetch the add-on panel layout when the panel was opened from the product detail page
                            if (vm.enterParams?.bizParams?.enterFrom == "product_detail") {
                                val context: Context? = view.context
                                // Stays null when the view has no context or no activity can be
                                // resolved from it, and is passed to the prefetcher either way.
                                var lifecycleScope: LifecycleCoroutineScope? = null
                                if (context != null) {
                                    lifecycleScope = ActivityResolver.findActivity(context)?.lifecycleScope
                                }
                                val skuItem: SkuItem? = vm.findSkuById(vm.skuParams.skuId)
                                // Serialized into the request's source info; when no source info
                                // is available the field becomes an empty string instead of null.
                                val sourceInfo: PageSourceInfo? = PageSourceProvider.getSourceInfo(null, 3)
                                val sourceInfoJson: String =
                                    (if (sourceInfo != null) JsonMapUtils.toJson(sourceInfo) else null) ?: ""
                                val previousPage: String =
                                    vm.enterParams?.trackParams?.get("previous_page") as? String ?: ""
                                // When no key can be built from the SKU id, both preloadCartInfo
                                // and cacheMedium stay null in the pass-through param.
                                val cacheKey: String? = PreloadCartInfoCacheManager.cacheKey(1, skuItem?.skuId)
                                var cacheMedium: String? = null
                                if (cacheKey != null) {
                                    val cartInfo: GetPreloadCartInfoData? =
                                        PreloadCartInfoCacheManager.getCartInfo(cacheKey)
                                    if (cartInfo != null) {
                                        preloadCartInfo = cartInfo.preloadCartInfo
                                    }
                                    cacheMedium = PreloadCartInfoCacheManager.getCacheMedium(cacheKey)
                                }
                                // Takes the min price of the first price entry whose type is
                                // one-time purchase. With no such entry, price, currency and every
                                // price field of SelectedSkuInfo are null.
                                val minPrice: SinglePriceItem? = skuItem?.priceV2
                                    ?.firstOrNull { it.priceType == PurchaseType.ONE_TIME_PURCHASE.value }
                                    ?.minPrice
                                val pageContextInfo = PageContextInfo(previousPage, "product_detail")
                                val productId = vm.productId
                                val skuId = vm.skuParams.skuId
                                val title: String? = vm.productDetail.productInfoPack?.baseInfo?.title
                                val skuDesc: String? = skuItem?.getSkuDesc()
                                val productInfoPack = vm.productDetail.productInfoPack
                                // Picks the first sale prop that carries images, then reads the
                                // selected SKU's value for that prop. For example, if that prop
                                // has id P and the SKU lists (P, V2), the image of value V2 is
                                // used.
                                val prop = productInfoPack?.saleProps?.firstOrNull { it.hasImage == true }
                                val propValueId: String? = productInfoPack?.skus
                                    ?.firstOrNull { vm.skuParams.skuId == it.skuId }
                                    ?.skuSalePropList
                                    ?.firstOrNull { it.propId == prop?.propId }
                                    ?.propValueId
                                // Falls back to the first product image when the selected prop value has none
                                val image: Image? = prop?.salePropValueList
                                    ?.firstOrNull { it.propValueId == propValueId }
                                    ?.image
                                    ?: productInfoPack?.baseInfo?.images?.firstOrNull()
                                val bizType: Int? = vm.enterParams?.bizParams?.bizType
                                val price: String? = minPrice?.salePriceDecimal
                                val currency: String? = minPrice?.currencyName
                                val selectedSkuInfo = SelectedSkuInfo(
                                    skuItem?.skuId,
                                    minPrice?.salePriceDecimal,
                                    minPrice?.currencyName,
                                    null,
                                    1,
                                    minPrice?.currencySymbol
                                )
                                // Platform SKUs report the platform seller id from sellerInfo,
                                // others the pack-level sellerId. The add-to-cart request below
                                // chooses its seller differently.
                                val platformSellerId: String? =
                                    if (SkuUtils.isPlatformSku(vm.productDetail.productInfoPack)) {
                                        vm.productDetail.productInfoPack?.sellerInfo?.platformSellerId
                                    } else {
                                        vm.productDetail.productInfoPack?.sellerId
                                    }
                                val productInfoMetas = listOf(
                                    ProductInfoMeta(
                                        productId,
                                        skuId,
                                        title,
                                        skuDesc,
                                        image,
                                        bizType,
                                        platformSellerId,
                                        null,
                                        price,
                                        currency,
                                        selectedSkuInfo,
                                        skuItem?.warehouseId
                                    )
                                )
                                // Remains null unless the selected SKU has a supply product id, in
                                // which case a single Feed entry carries that id.
                                var feeds: List<Feed>? = null
                                val supplyProductId: String? = skuItem?.skuSupply?.productId
                                if (supplyProductId != null) {
                                    feeds = listOf(
                                        Feed(supplyProductId, 1, null, null, null, null, null, null)
                                    )
                                }
                                val buyerAddrId: String? = vm.enterParams?.bizParams?.buyerAddrId
                                // The cached add-on list is first wrapped in a new ArrayList, so
                                // copyList never receives the cached list itself.
                                val addonList = AddonPanelConfig.copyList(ArrayList(AddonPanelConfig.cachedAddonList))
                                // The method continues to the add-to-cart request right after this
                                // call without using any result from it, so the prefetch never
                                // gates the cart action.
                                AddonPanelPrefetcher.fetchLayoutData(
                                    lifecycleScope,
                                    GetAddonPanelLayoutRequest(
                                        sourceInfoJson,
                                        pageContextInfo,
                                        1,
                                        productInfoMetas,
                                        null,
                                        feeds,
                                        buyerAddrId,
                                        addonList,
                                        AddonPanelLayoutPassThroughParam(preloadCartInfo, cacheMedium)
                                    )
                                )
                            }
                            // Used only to pull the chain param for the SKU panel param further
                            // down.
                            val selectedSku: SkuItem? = vm.findSkuById(vm.skuParams.skuId)
                            // When the copy is null or its entrance_info is not a String, the
                            // entrance info is left untouched.
                            val copyMap: MutableMap<String, Any?>? =
                                EntranceInfoParser.copyMap(AddonTrackHolder.trackMap)
                            val productInfoPack = vm.productDetail.productInfoPack
                            if (copyMap != null) {
                                val entranceInfo: Any? = copyMap["entrance_info"]
                                if (entranceInfo is String) {
                                    val entranceMap: HashMap<String, Any?>? = try {
                                        val gson: Gson = JsonMapUtils.getGson()
                                        // Both branches describe HashMap<String, Any>, and the
                                        // config flag only decides whether Kotlin's typeOf or a
                                        // Gson TypeToken builds the reflective type.
                                        val type: Type =
                                            if (ServiceLocator.getEcInitConfig()?.kotlinTypeOfEnable == true) {
                                                typeOf<HashMap<String, Any>>().javaType
                                            } else {
                                                object : TypeToken<HashMap<String, Any>>() {}.type
                                            }
                                        // A parse that throws the caught exception type, or a
                                        // result that is not a HashMap, yields null, and
                                        // entrance_info is then left as it was.
                                        val parsed: Any? = GsonProtectorUtils.fromJson(gson, entranceInfo, type)
                                        @Suppress("UNCHECKED_CAST")
                                        (parsed as? HashMap<String, Any?>)
                                    } catch (e: s) {
                                        null
                                    }
                                    if (entranceMap != null) {
                                        if (productInfoPack != null) {
                                            // The pack's params are merged into both the decoded
                                            // entrance map and the copied track map, so matching
                                            // keys in either are overwritten by pack values.
                                            val packParams = productInfoPack.toParamMap()
                                            entranceMap.putAll(packParams)
                                            copyMap.putAll(packParams)
                                        }
                                        // Re-serialized even when productInfoPack is null, in
                                        // which case the entry is just a parse-and-serialize round
                                        // trip of the original JSON.
                                        copyMap["entrance_info"] = JsonMapUtils.toJson(entranceMap)
                                    }
                                }
                            }
                            // Supplies otherParams for the request param and, when present, the UI
                            // config that replaces the default one.
                            val pendingParams: AddToCartParams? = vm.ocpController?.getAddToCartParams()
                            // When no cart service can be resolved, the click ends silently after
                            // the earlier steps.
                            val cartService: ICartService? = pluggableSpi(ICartService::class.java)
                            if (cartService != null) {
                                val skuId = vm.skuParams.skuId
                                val skuItem: SkuItem? = vm.findSkuById(skuId)
                                // This is only the first choice. Whenever the SKU has a supply
                                // entry, it is replaced below by the supply seller id. So a
                                // non-platform SKU that has a supply also ends up with the supply
                                // seller rather than sellerInfo.sellerId.
                                var sellerId: String? =
                                    if (SkuUtils.isPlatformSku(vm.productDetail.productInfoPack)) {
                                        skuItem?.skuSupply?.sellerId
                                    } else {
                                        vm.productDetail.productInfoPack?.sellerInfo?.sellerId
                                    }
                                val productId: String? = vm.enterParams?.productId
                                val hasSkuSupply: Boolean = skuItem?.skuSupply != null
                                vm.enterParams?.bizParams?.enterFrom
                                // Is 25 for product_detail, shop_review and product_review entries
                                // and 0 otherwise. The OCP request param overrides it further down
                                // whenever one exists.
                                var addItemSourcePage: Int =
                                    if (vm.enterParams?.bizParams?.enterFrom == "product_detail" ||
                                        vm.enterParams?.bizParams?.enterFrom == "shop_review" ||
                                        vm.enterParams?.bizParams?.enterFrom == "product_review"
                                    ) 25 else 0
                                // An ai_try_on entry sets only the second field to true. Every
                                // other entry instead passes the PDP bottom area's
                                // muteFulfillmentFeature value.
                                val bizExtra: BizExtra =
                                    if (vm.enterParams?.bizParams?.enterFrom == "ai_try_on") {
                                        BizExtra(null, true, null)
                                    } else {
                                        BizExtra(
                                            null,
                                            null,
                                            vm.productDetail.productInfoPack?.bottomArea
                                                ?.pdpButtonAreaExtraInfo?.muteFulfillmentFeature
                                        )
                                    }
                                val ocpParams: AddToCartParams? = vm.ocpController?.getAddToCartParams()
                                if (hasSkuSupply) {
                                    sellerId = skuItem?.skuSupply?.sellerId
                                }
                                val warehouseId: String? = skuItem?.warehouseId
                                val schemaChainKey: String? = vm.enterParams?.bizParams?.schemaChainKey
                                // Derived from the entry point, the view and the track params
                                // together.
                                val enterMethod: String? = TrackSourceResolver.resolveEnterMethod(
                                    vm.enterParams?.bizParams?.enterFrom,
                                    view,
                                    vm.enterParams?.trackParams
                                )
                                // Resolved from the entry track params by the PDP starter's shared
                                // helper.
                                val sourceType: Int = IPdpStarter.resolveSourceType(vm.enterParams?.trackParams)
                                val authorId: String? = vm.enterParams?.trackParams?.get("author_id") as? String
                                val vouchers = VoucherUtils.toVoucherList(skuItem?.voucherInfo)
                                val sourceInfo: String? = vm.enterParams?.bizParams?.sourceInfo
                                val defaultAddressId: String? = vm.productDetail.productInfoPack?.defaultAddressId
                                val priceVal: String? = skuItem?.price?.realPrice?.priceVal
                                val logisticServiceId: String? = vm.enterParams?.bizParams?.logisticServiceId
                                val pageSourceInfo: PageSourceInfo? = PageSourceProvider.getSourceInfo(null, 3)
                                val pageSourceJson: String? =
                                    if (pageSourceInfo != null) JsonMapUtils.toJson(pageSourceInfo) else null
                                val ocpRequestParam: AddToCartRequestParam? = ocpParams?.requestParam
                                // An OCP request param always wins over the entry-point value,
                                // whatever the entry point was.
                                if (ocpRequestParam != null) {
                                    addItemSourcePage = ocpRequestParam.addItemSourcePage
                                }
                                val sourcePageType: String? =
                                    vm.enterParams?.trackParams?.get("source_page_type") as? String
                                val pageCtx = AddItemPageCtx(sourcePageType)
                                // Built only for SKUs with a supply entry, pairing the SKU and
                                // product ids with the platform seller id.
                                val platformLinkInfo: PlatformLinkInfo? =
                                    if (hasSkuSupply) {
                                        PlatformLinkInfo(
                                            skuId,
                                            productId,
                                            vm.productDetail.productInfoPack?.sellerInfo?.platformSellerId
                                        )
                                    } else {
                                        null
                                    }
                                val pipeParams: String? = vm.enterParams?.bizParams?.pipeParams
                                // Built afresh rather than reusing the prefetch list, because the
                                // prefetch list only exists on the product_detail path.
                                val addonList = AddonPanelConfig.copyList(ArrayList(AddonPanelConfig.cachedAddonList))
                                // All arguments are positional, so their order must match the
                                // AddItemToCartRequest constructor. Swapping two nullable String
                                // slots would still compile but send values under the wrong
                                // fields.
                                val request = AddItemToCartRequest(
                                    sellerId,
                                    warehouseId,
                                    productId,
                                    skuId,
                                    1,
                                    schemaChainKey,
                                    enterMethod,
                                    sourceType,
                                    authorId,
                                    vouchers,
                                    sourceInfo,
                                    defaultAddressId,
                                    priceVal,
                                    logisticServiceId,
                                    pageSourceJson,
                                    addItemSourcePage,
                                    false,
                                    null,
                                    pageCtx,
                                    platformLinkInfo,
                                    bizExtra,
                                    pipeParams,
                                    null,
                                    null,
                                    addonList,
                                    null,
                                    null
                                )
                                // Carries the pending OCP request's otherParams into the final
                                // request param; with no pending params the argument is null.
                                val requestParam: AddToCartRequestParam =
                                    request.toRequestParam(pendingParams?.requestParam?.otherParams)
                                // toMap takes a snapshot of the shared track map at this moment,
                                // so later changes to the holder do not reach this request's
                                // tracking.
                                val trackParams = CartTrackParams(AddonTrackHolder.trackMap.toMap(), emptyMap())
                                // Null when the selected SKU has no chain param, and otherwise the
                                // chain param serialized to JSON.
                                val chainParamJson: String? =
                                    selectedSku?.bcmStandardTrack?.chainParam?.let { JsonMapUtils.toJson(it) }
                                val skuPanelParam = SkuPanelParam(
                                    null,
                                    null,
                                    "c3256.d37899",
                                    chainParamJson,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                // A pending OCP UI config always wins. Otherwise the default
                                // config vibrates only when the experiment is on and the entry is
                                // product_detail or product_review. For example, a shop_review
                                // entry gets no vibration even with the experiment on.
                                val uiConfig: AddToCartUiConfig = pendingParams?.uiConfig ?: run {
                                    var vibrate = false
                                    if (ExperimentManager.getInstance()
                                            .getBooleanValue(31744, "ecom_cart_vibrate", true, false)
                                    ) {
                                        vibrate = vm.enterParams?.bizParams?.enterFrom == "product_detail" ||
                                            vm.enterParams?.bizParams?.enterFrom == "product_review"
                                    }
                                    AddToCartUiConfig(false, true, 0L, 0, vibrate)
                                }
                                // Null when there is no OCP controller or it provides no anchor,
                                // and passed straight into the cart params.
                                val anchorView: View? = vm.ocpController?.getAnchorView()
                                val addToCartParams = AddToCartParams(
                                    requestParam,
                                    trackParams,
                                    false,
                                    skuPanelParam,
                                    uiConfig,
                                    anchorView
                                )
                                // Receives the view model, fragment, network flag, product pack
                                // and content view, so the cart result can be applied back to this
                                // panel.
                                val callback = AddToCartCallback(
                                    vm,
                                    fragment,
                                    networkAvailable,
                                    productInfoPack,
                                    view
                                )
                                // The OCP controller's enter-cart param takes precedence. When it
                                // yields one, the cart call is made with it and the method
                                // returns, so the ai_try_on fallback below is skipped.
                                val ocpController = vm.ocpController
                                var enterCartParam: EnterCartParam? = null
                                if (ocpController != null) {
                                    enterCartParam = ocpController.getEnterCartParam()
                                    if (enterCartParam != null) {
                                        cartService.addItemToCart(view, addToCartParams, callback, null, false, enterCartParam)
                                        return
                                    }
                                }
                                // Without an OCP enter-cart param, only ai_try_on entries get one,
                                // built from the entry track params. All other entries call the
                                // cart service with null.
                                if (vm.enterParams?.bizParams?.enterFrom == "ai_try_on") {
                                    enterCartParam = EnterCartParam(vm.enterParams?.trackParams)
                                }
                                cartService.addItemToCart(view, addToCartParams, callback, null, false, enterCartParam)
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when the action is not ADD_TO_CART, and it is checked before BUY.
            val confirmSelection: Int = ButtonAction.CONFIRM_SELECTION.value
            if (buttonAction != null && buttonAction == confirmSelection) {
                val bundlePanelBottomAssem: BundlePanelBottomAssem = assembly
                // Dispatched before the fragment and expansion checks, so the bridge is notified
                // even when the sheet is not closed.
                dispatchBundleSelectionUpdate(bundlePanelBottomAssem, "confirm")
                val fragment: Fragment? = FragmentUtils.findFragment(bundlePanelBottomAssem)
                // The sheet closes only when a hosting fragment is found and the panel is
                // expanded. confirmSource is set before closing, so it is already in place when
                // the close is handled.
                if (fragment != null && bundlePanelBottomAssem.viewModel().isExpanded) {
                    bundlePanelBottomAssem.viewModel().confirmSource = "confirm_cart"
                    DialogUtils.closeSheet(fragment, SheetCloseAction)
                    return
                }
            } else {
                val buy: Int = ButtonAction.BUY.value
                if (buttonAction != null && buttonAction == buy) {
                    // Buy clicks skip the bridge dispatch and clickable checks here and leave all
                    // handling to the assembly.
                    assembly.onBuyClick(button, actionButton)
                }
            }
        }
    }

    /**
     * Mirrors the click logging with the show event name, again passing a null map when daInfo is
     * absent.
     */
    override fun onButtonShow(actionButton: PdpActionButton, button: PdpButton) {
        val vm: BundlePanelVM = assembly.viewModel()
        val daInfo: String? = button.daInfo
        val map = if (daInfo != null) JsonMapUtils.parseMap(daInfo) else null
        val tracker = vm.tracker
        EventLogger.logEvent("tiktokec_button_show", AwS377S0200000_18(tracker, map, 152))
    }

    /**
     * Disappearing buttons trigger nothing.
     */
    override fun onButtonDisappear(actionButton: PdpActionButton, button: PdpButton) {}

    /**
     * Notifies the JS bridge that the bundle selection CTA was used, tagging the event with
     * click_from set to "add_to_cart" or "confirm". When the assembly has no context or no bridge
     * it returns without dispatching and without signalling the caller.
     */
    private fun dispatchBundleSelectionUpdate(bundlePanelBottomAssem: BundlePanelBottomAssem, clickFrom: String) {
        val context: Context = bundlePanelBottomAssem.getContext_2() ?: return
        val stateDispatcher = bundlePanelBottomAssem.jsBridge() ?: return
        stateDispatcher.dispatchResult(
            context,
            DefaultPdpModuleEvent(
                SkuSwitchSource.UPDATE_BUNDLE_SELECTION_CTA.toString(),
                mapOf("click_from" to clickFrom),
                null,
                null,
                28
            )
        )
    }
}
