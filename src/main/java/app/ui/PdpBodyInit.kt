/*
 * Builds the product detail body: it sets up the section view, the bottom sheet and the list,
 * registers every cell class and view-type id the list can render, and attaches scroll, fling,
 * keyboard and layout listeners. It then looks up the performance, activity-stack and share
 * services, either through the Monster plugin path with a timing report or from the
 * EcServiceManager registry, and hooks the assem's listeners into them. Last, it subscribes the
 * assem to PdpBodyState properties on the body view model, so later state changes drive the UI.
 * Every step reads the assem's views and lazies, so invoke must run after those views exist.
 * Calling it again would add a second set of listeners and subscriptions.
 */
package app.ui

import Y.ACListenerS137S0100000_18
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpAboutThisProductHeaderCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeDealsEntranceCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeDescImageCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeDescTextCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeDividerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeHeaderCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeHighlightCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeInsuranceCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeInterlinkCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeLynxBrickCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeLynxCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeNoticeCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeProductInfoTopSpanCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgePurchaseMethodCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeRecommendCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeReturnPolicyCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSESSellerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSESShopPerfCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeShopPhaseTwoRecommendCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeShopRecommendCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSizeGuideCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSkeletonCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSpanCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeSpotlightCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeTitleCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeTopSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeUsShippingCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeUserRightsProtectionCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBridgeVideoCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.bridge.PdpBundleDealCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.topstoreidentity.UsPdpTopStoreIdentityCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpFirstScreenOptConfig
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS108S0400000_18
import kotlin.jvm.internal.AwS139S0400000_18
import kotlin.jvm.internal.AwS162S0400000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS264S0300000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS614S0100000_18
import app.ecommerce.clicks.AjS349S0000000_18

/**
 * PDP assem 视图初始化
 * 提供视图初始化、列表 cell 注册、依赖服务注册与状态订阅
 */
class PdpBodyInit(val assem: PdpBodyAssem) : () -> Unit {
    /**
     * Runs all setup in one pass. The order matters where a later step reads what an earlier one
     * set; for example, the scroll helper gets its recycler view and callback before the listeners
     * that share it are added.
     */
    override fun invoke() {
        val sectionView = assem.getSectionView()
        val viewModel = assem.getPdpViewModel()
        // The toolbar offset is passed to ViewMarginUtils.updateMargins when there is no view
        // model or the page is not full screen, so a full-screen page keeps its section view free
        // of that margin.
        if (viewModel == null || !viewModel.isFullScreen) {
            ViewMarginUtils.updateMargins(sectionView, null, null, null, assem.toolbarOffset.toInt(), 23)
        }
        val pdpViewModel = assem.getPdpViewModel()
        if (pdpViewModel != null) {
            // The loading view is created from the item count of the PdpListActions component
            // resolved for this view model. With no view model, no loading view is set here.
            val v = ViewFactory.createView(
                PdpTemplateResolver.findComponent(pdpViewModel, PdpListActions::class.java)
                    .getItemCount(), sectionView.context, sectionView, false, false
            )
            sectionView.setLoadingView(v)
        }
        ViewUtils.setClickListener(AjS349S0000000_18(2), sectionView)

        val bottomSheet = assem.bottomSheetLazy.value as View
        // The bottom sheet height is 32 dp converted to pixels and rounded; at a density of 2.625,
        // 32 × 2.625 = 84 px.
        ViewLayoutUtils.setHeight(NumberUtils.roundToInt(DimensionUtils.dpToPx(32)), bottomSheet)
        val recyclerView = assem.getRecyclerView()
        recyclerView.state.loadState = LoadState.BUFFER

        Pdp.debug(AwS545S0100000_18(assem, 41))

        // This is the fixed set of cell classes the list can inflate. A new PDP cell class has to
        // be added here before items of its type reach the list.
        recyclerView.registerCellTypes(
            PdpBridgeSkeletonCell::class.java,
            PdpBridgeSkuCell::class.java,
            PdpBridgeDividerCell::class.java,
            PdpBridgeDescTextCell::class.java,
            PdpBridgeSpanCell::class.java,
            PdpBridgeHighlightCell::class.java,
            PdpBridgeDealsEntranceCell::class.java,
            PdpBridgeDescImageCell::class.java,
            PdpBridgeVideoCell::class.java,
            PdpBridgeRecommendCell::class.java,
            PdpBridgeLynxBrickCell::class.java,
            PdpBridgeTitleCell::class.java,
            PdpBridgeTopSkuCell::class.java,
            PdpBridgeProductInfoTopSpanCell::class.java,
            PdpBridgeReturnPolicyCell::class.java,
            PdpBridgeUserRightsProtectionCell::class.java,
            PdpBridgeSESShopPerfCell::class.java,
            PdpBridgeSpotlightCell::class.java,
            PdpAboutThisProductHeaderCell::class.java,
            PdpBridgePurchaseMethodCell::class.java,
            PdpBridgeInsuranceCell::class.java,
            PdpBridgeNoticeCell::class.java,
            PdpBridgeInterlinkCell::class.java,
            PdpBundleDealCell::class.java,
            PdpBridgeSizeGuideCell::class.java,
            UsPdpTopStoreIdentityCell::class.java,
            PdpBridgeUsShippingCell::class.java,

        )
        // 每种 Lynx 卡片类型都交给 PdpBridgeLynxCell 渲染
        for (cardType in PdpLynxCardTypeMap.cardTypeMap.values) {
            // Each card type value is converted with toInt and mapped to PdpBridgeLynxCell, so
            // every Lynx card type shares one cell class. A value that appears twice in the map is
            // registered twice with the same class.
            recyclerView.registerViewTypes(
                CellEntry(
                    cardType
                        .toInt(), PdpBridgeLynxCell::class.java
                )
            )
        }
        // Both view-type ids map to PdpBridgeHeaderCell, so one cell class serves two ids.
        recyclerView.registerViewTypes(
            CellEntry(55004, PdpBridgeHeaderCell::class.java),
            CellEntry(55005, PdpBridgeHeaderCell::class.java),
        )
        // Three view-type ids share PdpBridgeSESSellerCell.
        recyclerView.registerViewTypes(
            CellEntry(55001, PdpBridgeSESSellerCell::class.java),
            CellEntry(55002, PdpBridgeSESSellerCell::class.java),
            CellEntry(55003, PdpBridgeSESSellerCell::class.java),
        )
        // The integer setting ec_pdp_same_store_recommendation defaults to 0. Only the value 1
        // registers the phase-two shop recommend cell; any other value, including the default,
        // registers PdpBridgeShopRecommendCell, so exactly one of the two classes is registered.
        if(SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "ec_pdp_same_store_recommendation", true) == 1){
            recyclerView.registerCellTypes(
                PdpBridgeShopPhaseTwoRecommendCell::class.java
            )
        }else{
            recyclerView.registerCellTypes(
                PdpBridgeShopRecommendCell::class.java
            )
        }

        // 关闭item change动画
        recyclerView.itemAnimator = null
        val layoutManager = ScrollTopLinearLayoutManager(recyclerView.context)
        layoutManager.topOffset = 0
        // A ScrollTopLinearLayoutManager with topOffset 0 becomes the list's layout manager.
        recyclerView.layoutManager = layoutManager
        val color = ThemeAttrResolver.resolveColor(R.attr.mt, recyclerView.context)
        // A null theme color becomes 0. The first size is 0.5 dp truncated to int: at density
        // 2.625 it is 1.3125 px, which becomes 1. The 16 dp value is passed as a float.
        recyclerView.addItemDecoration(
            ColoredDividerDecoration(
                color ?: 0,
                UIUtils.dip2Px(0.5f, recyclerView.context)
                    .toInt(),
                UIUtils.dip2Px(16f, recyclerView.context)
            )
        )
        // A down listener and a spotlight scroll listener both hold the assem, so they act on the
        // same assem state as this setup.
        recyclerView.setDownListener(PdpBodyAssemCallback(assem))
        recyclerView.addOnScrollListener(PdpAssemSpotlightScrollListener(assem))

        val context = assem.getContext()
        // The keyboard visibility helper is created only when the context is a HostActivity.
        // Otherwise assem.keyboardVisibilityUtil is left as it was.
        if (context is HostActivity) {
            assem.keyboardVisibilityUtil =
                KeyBoardVisibilityUtil(context, ActivityViewUtils.getRootView(context), AwS614S0100000_18(assem, 8))
        }
        // The shared PdpScrollHelper receives the list and PdpScrollCallback first, because the
        // fling listener and RecyclerScrollListener are handed this same helper instance.
        val state = assem.shareStateLazy.value as PdpScrollHelper
        val listView = assem.getRecyclerView()
        val scrollCallback = PdpScrollCallback(assem)
        state.recyclerView = listView
        state.callback = scrollCallback
        listView.setFlingListener(PdpFlingListener(state))
        listView.addOnScrollListener(RecyclerScrollListener(state, listView, 3))
        // assem.layoutListener is attached to the list's view tree observer, so it receives layout
        // callbacks for the list.
        ViewUtils.addTreeObserverListener(assem.getRecyclerView().viewTreeObserver, assem.layoutListener)

        // 通过 Monster 插件或服务注册表获取依赖服务
        val performanceService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            // Both lookup branches call ensureInit first. The plugin branch also measures from
            // elapsedRealtime and reports the interface name, the found class name (null when
            // nothing was found) and whether a service was found.
            EcServiceManager.instance.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            performanceService =
                PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
            val found = performanceService != null
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IPerformanceOptDependencyService::class.java.name,
                performanceService?.javaClass?.name, found
            )
        } else {
            EcServiceManager.instance.ensureInit()
            // The registry branch sends no report. After either branch, the safe cast and safe
            // calls mean that a missing service, or one of another type, skips FPS monitoring of
            // the list instead of failing.
            performanceService = EcServiceManager.registry.getService(IPerformanceOptDependencyService::class.java)
        }
        (performanceService as? IPerformanceOptDependencyService)?.createFpsMonitor(
            "tiktokec_anchor_product_detail"
        )?.attach(assem.getRecyclerView())

        val hostView = assem.hostLazy.value as View
        // The host view is given visibility 8 and a click listener bound to the assem.
        ViewUtils.setVisibility(8, hostView)
        ViewUtils.setClickListener(ACListenerS137S0100000_18(assem, 0), hostView)

        val loadingView = assem.loadingLazy.value as LinearLayout
        // With left swipe enabled, the loading view height is 120 plus two thirds of the screen
        // height; for a screen height of 2400 that is 120 + 1600 = 1720. Otherwise only its
        // visibility is updated to 8.
        if (LeftSwipeShopEntry.isLeftSwipeEnabled()) {
            ViewUtils.setLayoutHeight(loadingView, 120 + ScreenUtils.getScreenHeight() * (2.0f / 3.0f))
        } else {
            ViewUtils.updateVisibility(8, loadingView)
        }

        val model2 = assem.getPdpViewModel()
        if (model2 != null) {
            // The swipe-dismiss layout gets a PdpBodyRefreshListener. It holds this view model,
            // the assem and the fragment, which is null when the assem has no fragment.
            val fragment = AssemUtils.getFragment(assem) as PdpFragment?
            assem.getContentView().findViewById<SwipeDismissLayout>(R.id.bxc).setListener(
                PdpBodyRefreshListener(model2, assem, fragment)
            )
        }

        assem.getPdpViewModel()?.couponManager?.let { couponManager ->
            val overlayContainer = assem.overlayContainerLazy.value
            // The coupon manager keeps the overlay container only through a WeakReference, so this
            // link alone does not keep the container alive.
            couponManager.containerRef = WeakReference(overlayContainer)
        }

        assem.getPdpViewModel()?.couponManager?.let { it.callback = AwS545S0100000_18(assem, 42) }
        // Screen-capture and app-background hooks are installed only when the
        // EcomPdpScreenCaptureKey switch is off.
        if (!EcomPdpScreenCaptureKey.isEcomPdpScreenCaptureKeyEnabled()) {
            // Activity.registerScreenCaptureCallback exists only from API 34. Registration also
            // needs a context, a callback lazy that is an Activity.ScreenCaptureCallback, and a
            // fragment attached to an activity; if any is missing, it is skipped without error.
            // The callback runs on the main executor.
            if (Build.VERSION.SDK_INT >= 34) {
                val captureContext = assem.getContext()
                if (captureContext != null) {
                    val screenCaptureCallback = assem.screenCaptureCallbackLazy.value
                    if (screenCaptureCallback is Activity.ScreenCaptureCallback) {
                        val executor = ExecutorUtils.getMainExecutor(captureContext)
                        val fragment = AssemUtils.getFragment(assem)
                        if (fragment != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.registerScreenCaptureCallback(executor, screenCaptureCallback)
                            }
                        }
                    }
                }
            }
            // Uses the same plugin-or-registry lookup as the performance service, then adds the
            // assem's app background listener to the activity-stack service.
            val activityStackService: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                EcServiceManager.instance.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                activityStackService =
                    ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                val found = activityStackService != null
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                    activityStackService?.javaClass?.name, found
                )
            } else {
                EcServiceManager.instance.ensureInit()
                activityStackService = EcServiceManager.registry.getService(IActivityStackDependencyService::class.java)
            }
            (activityStackService as IActivityStackDependencyService).addAppBackGroundListener(
                assem.appBackgroundListenerLazy.value as AppBackgroundListener)
        }

        // Screenshot listening is added only when FeatureGate is enabled, using the same service
        // lookup and the assem's screenShotListener.
        if (FeatureGate.isEnabled()) {
            val shareService: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                EcServiceManager.instance.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
                val found = shareService != null
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IShareDependencyService::class.java.name,
                    shareService?.javaClass?.name, found
                )
            } else {
                EcServiceManager.instance.ensureInit()
                shareService = EcServiceManager.registry.getService(IShareDependencyService::class.java)
            }
            (shareService as IShareDependencyService).addScreenShotListener(assem.screenShotListener)
        }

        // The assem is registered on the event center under the ec_live_shop_widget_on_destroy
        // event name.
        EventCenter.getInstance().register("ec_live_shop_widget_on_destroy", assem)
        val vm = assem.getBodyViewModel()
        val afterSaleProp = PdpBodyState::afterSale
        // Each selectSubscribe gives its subscriber the view model, the selected property
        // references and the assem. This one reacts to afterSale.
        vm.selectSubscribe(afterSaleProp, subscriber = AwS229S0300000_18(vm, afterSaleProp, assem, 7))

        val vm1 = assem.getBodyViewModel()
        val loadingProp = PdpBodyState::isLoading
        val loadErrorProp = PdpBodyState::loadError
        // Loading and load error are passed as one property pair to a single subscriber.
        vm1.selectSubscribe(
            prop1 = loadingProp,
            prop2 = loadErrorProp,
            subscriber = AwS162S0400000_18(vm1, loadingProp, loadErrorProp, assem, 1),
        )

        // A new ValueHolder is created for the gallery subscription alone and passed to its
        // subscriber.
        val holder = ValueHolder()
        val vm2 = assem.getBodyViewModel()
        val galleryProp = PdpBodyState::hasGallery
        vm2.selectSubscribe(galleryProp, subscriber = AwS108S0400000_18(vm2, galleryProp, assem, holder, 2))

        // 首屏优化开启时，耗时订阅延后执行
        val vm3 = assem.getBodyViewModel()
        val productInfoProp = PdpBodyState::productInfo
        val skuInfoProp = PdpBodyState::skuInfo
        val productTask = AwS139S0400000_18(vm3, productInfoProp, skuInfoProp, assem, 2)
        val configLazy = PdpFirstScreenOptSettings.configLazy
        // When the first-screen config sets postExpensiveTasks, the product-info and SKU-info
        // subscription is posted to the view model's task queue instead of running now. Otherwise
        // it is invoked immediately.
        if ((configLazy.value as PdpFirstScreenOptConfig).postExpensiveTasks) {
            vm3.taskQueue.post(productTask)
        } else {
            productTask.invoke()
        }

        val vm4 = assem.getBodyViewModel()
        val promotionInfoProp = PdpBodyState::promotionInfo
        val promotionTask = AwS264S0300000_18(vm4, promotionInfoProp, assem, 6)
        // The promotion subscription follows the same rule and reads the same lazy config.
        if ((configLazy.value as PdpFirstScreenOptConfig).postExpensiveTasks) {
            vm4.taskQueue.post(promotionTask)
        } else {
            promotionTask.invoke()
        }

        // A data callback bound to the assem is added to the PDP view model, if one exists.
        assem.getPdpViewModel()?.addDataCallback(AwS580S0100000_18(assem, 63))

        val vm5 = assem.getBodyViewModel()
        val shopInfoProp = PdpBodyState::shopInfo
        val sellerInfoProp = PdpBodyState::sellerInfo
        vm5.selectSubscribe(
            prop1 = shopInfoProp,
            prop2 = sellerInfoProp,
            subscriber = AwS162S0400000_18(vm5, shopInfoProp, sellerInfoProp, assem, 2),
        )
        // refreshEvent and scrollEvent are subscribed through AssemSubscribeUtils with the
        // uniqueOnly subscription config.
        AssemSubscribeUtils.subscribe(
            assem, assem.getBodyViewModel(), PdpBodyState::refreshEvent,
            SubscriptionConfigs.uniqueOnly(), AwS614S0100000_18(assem, 9), 4
        )
        AssemSubscribeUtils.subscribe(
            assem, assem.getBodyViewModel(), PdpBodyState::scrollEvent,
            SubscriptionConfigs.uniqueOnly(), AwS614S0100000_18(assem, 7), 4
        )
        // The assem is registered for configuration changes last, after all views, listeners and
        // subscriptions are in place.
        ConfigChangeRegistry.register(assem)
    }

}
