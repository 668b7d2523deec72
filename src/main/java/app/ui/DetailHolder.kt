package app.ui

import X._0aL9
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PaywallInfoModel
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AwS546S0100000_19

/**
 * 在Feed项中承载短剧付费墙浮层。
 */
class DetailHolder(component: BaseCellSlotComponent) : FeedItemCallbacks,
    PurchaseOptionsCallback {
    val cellComponent: AssemContextHolder = component
    var disposableBag: DisposableBag? = null
    var aweme: Aweme? = null
    var container: FrameLayout? = null
    var sparkView: _0aL9? = null
    var pageView: View? = null
    var purchaseSource: SourceWay? = null
    val viewPagerAbility =
        LazyFactory.create { cellComponent.getAbility(IViewPagerComponentAbility::class.java) }
    @JvmField
    val panelAbility =
        LazyFactory.create { cellComponent.getAbility(IPaidContentPanelAbility::class.java) }
    var isPaywallShown: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.bii
    }

    override fun onCreate() {
        // Nothing to do on create
    }

    override fun onBind(aweme: Aweme?) {
        this.aweme = aweme
    }

    override fun onViewCreated(view: View) {
        container = view as? FrameLayout

        var pageRoot: View? = null
        val fragment = cellComponent.findFragment()
        if (fragment != null) {
            val fragmentAbilityHost = DefaultFragmentAbilityHost.forFragment(fragment, null)
            val abilityHost =
                AbilityRegistry.getAbility(fragmentAbilityHost, IFeedFragmentAbility::class.java, null)
            val detailAbility = abilityHost as? IDetailPageAbility
            val detailListPlatformComponent = detailAbility?.detailComponent
            pageRoot = detailListPlatformComponent?.pageRoot
        }
        pageView = pageRoot
    }

    override fun bindDisposableBag(bag: DisposableBag) {
        disposableBag = bag
    }

    override fun onPause() {
        if (aweme != null) {
            val currentAweme = viewPagerAbility.value?.currentAweme
            if (aweme!!.aid != currentAweme?.aid) {
                return
            }
        }
        if (!isPaywallShown) {
            if (MiniDramaLynxServiceFlag.isLynxServiceEnabled()) {
                this.aweme?.let { aweme ->
                    val currentAweme = viewPagerAbility.value?.currentAweme
                    if (aweme.aid != currentAweme?.aid) {
                        return
                    }
                }
                val rawContext = cellComponent.getContext_2() ?: return
                val params = buildDefaultParams()
                MiniDramaLynxServiceProxy.render(
                    "short_drama_paywall",
                    container,
                    params,
                    rawContext,
                    AFwS196S0000000_19.`get$arr$`(545),
                    AwS546S0100000_19(this, 2193)
                )
            } else {
                val rawContext = cellComponent.getContext_2() ?: return
                val params = buildDefaultParams()
                val sparkView = PaywallEventJsonBuilder.openSparkPage(
                    context = rawContext,
                    schemaOrUrl = "aweme://roma_redirect/?spark_page=short_drama_iap_paywall",
                    params = params
                )
                this.sparkView = sparkView
                sparkView.getSparkContext()?.LJJJJI(DetailCloseListener(this))
                sparkView.LJIIIIZZ()
                container?.run {
                    ViewUtils.clearChildren(this)
                    sparkView.parent?.let { parent ->
                        if (parent is ViewGroup) {
                            ViewUtils.removeFromParent(sparkView, parent)
                        }
                    }
                    addView(sparkView, ViewGroup.LayoutParams(-1, -1))
                    ViewUtils.setGroupVisibility(View.VISIBLE, this)
                }
            }

            container?.let {
                getPanelAbility()?.addPanelListener(this)

                pageView?.let {
                    ViewUtils.setViewVisibility(View.GONE, it)
                }
                isPaywallShown = true

                val panelState = getPanelAbility()?.panelContent
                if (panelState != null) {
                    PaidContentTracker.reportEpisodePurchaseWindowShow(
                        getPanelAbility()?.collectionDetail,
                        panelState.isFromAnchor,
                        panelState.isFromBottomBanner,
                        panelState.isFromDramaComponent,
                        panelState.isFromSDP,
                        panelState.enterFrom,
                        purchaseSource?.key,
                        panelState.index,
                        purchaseSource != SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO,
                        panelState.groupId,
                        if (getPanelAbility()?.getPurchaseOptions()
                                ?.any { it.discountId != null } == true
                        ) "1" else "0",
                        getPanelAbility()?.collectionDetail?.category,
                        panelState.anchorInfo,
                        panelState.isLimitedFree,
                        panelState.isFromHotZone,
                        panelState.sourceCard,
                        panelState.sourceInfo,
                        getPanelAbility()?.getPanelTitle(),
                        "full"
                    )
                }
            }
        }
    }

    fun getPanelAbility() = panelAbility.value

    override fun onPurchaseOptions(
        purchaseOptions: List<PurchaseOption>?,
        paywallResultList: List<PaywallResult>?,
        paywallInfoModel: PaywallInfoModel?,
        currentPanelItem: PaywallResult?,
    ) {
        val params = buildPaywallParams(
            purchaseOptions,
            paywallResultList,
            paywallInfoModel,
            currentPanelItem,
            isInitial = false,
            includePurchaseSource = true
        )
        if (MiniDramaLynxServiceFlag.isLynxServiceEnabled()) {
            val context = cellComponent.getContext_2()
            if (context != null) {
                MiniDramaLynxServiceProxy.updateProps(
                    null,
                    "short_drama_paywall",
                    params
                )
            }
        } else {
            sparkView?.c1(params)
        }
    }

    fun buildDefaultParams(): Map<String, Any?> {
        val panelAbility = getPanelAbility() ?: return emptyMap()
        val purchaseOptions = panelAbility.getPurchaseOptions()
        val panelItems = panelAbility.getPanelItems()
        val paywallInfo = panelAbility.getPaywallInfo()
        val currentPanelItem = panelAbility.getCurrentPanelItem()
        return buildPaywallParams(
            purchaseOptions = purchaseOptions,
            paywallResultList = panelItems,
            paywallInfoModel = paywallInfo,
            currentPanelItem = currentPanelItem,
            isInitial = true,
            includePurchaseSource = false
        )
    }

    fun buildPaywallParams(
        purchaseOptions: List<PurchaseOption>?,
        paywallResultList: List<PaywallResult>?,
        paywallInfoModel: PaywallInfoModel?,
        currentPanelItem: PaywallResult?,
        isInitial: Boolean,
        includePurchaseSource: Boolean,
    ): Map<String, Any?> {
        if (purchaseOptions.isNullOrEmpty() || paywallResultList.isNullOrEmpty() || paywallInfoModel == null || currentPanelItem == null) {
            return emptyMap()
        }
        val panelAbility = getPanelAbility() ?: return emptyMap()
        val collectionDetail = panelAbility.collectionDetail ?: return emptyMap()
        val id = collectionDetail.collectionId
        val bizJson = PaywallEventJsonBuilder.buildPaywallJson(
            collectionId = id,
            collectionDetail = collectionDetail,
            purchaseOptionList = purchaseOptions,
            paywallResultList = paywallResultList,
            paywallInfoModel = paywallInfoModel,
            currentPanelItem = currentPanelItem
        )
        val params = mutableMapOf<String, Any?>(
            "iap_biz_data" to bizJson
        )
        val panelState = if (isInitial) {
            panelAbility.panelContentState.also { purchaseSource = it.sourceWay }
        } else {
            panelAbility.panelContent
        }
        val updatedPanelState = if (includePurchaseSource) {
            val sourceWay = purchaseSource ?: SourceWay.UNKNOWN
            val isAutoDisplay = sourceWay != SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO
            panelState.copy(
                sourceWay = sourceWay,
                isAutoDisplay = isAutoDisplay
            )
        } else {
            panelState
        }
        val trackingJson =
            PaywallEventJsonBuilder.buildTrackingJson(
                collectionId = id,
                collectionDetail = collectionDetail,
                panelState = updatedPanelState,
                null
            )
        params["iap_tracking_data"] = trackingJson
        return params
    }

    override fun onUnbind() {
        disposableBag?.clear()
        container?.let {
            HandlerHook.viewPost(it) {
                onRecycle()
            }
        }
    }

    override fun onRecycle() {
        if (isPaywallShown) {
            pageView?.let {
                ViewUtils.setViewVisibility(View.VISIBLE, it)
            }
        }
        isPaywallShown = false
        sparkView?.LJIJ(true)
        container?.let(ViewUtils::detachChildren)
        container?.let {
            ViewUtils.setLayoutVisibility(View.GONE, it)
        }
        getPanelAbility()?.removePanelListener(this)
        sparkView = null
    }

    override fun onReset() {
        onRecycle()
    }
}
