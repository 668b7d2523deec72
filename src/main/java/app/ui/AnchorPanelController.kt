/*
 * Drives a two-column grid of anchor product cards in a RecyclerView and keeps its cart count and
 * link in step with incoming data. Construction creates the RecyclerView, installs an
 * AnchorPanelAdapter with a fixed config, and picks item spacing by whether the anchor service
 * reports preloading. Product data arrives through onChanged as a list of AnchorParamsContext,
 * which refreshes the adapter, the hasProductMap flag, the cart count, and the view contract's
 * link and title. Cart refresh events reach onEvent only after registerCartListener subscribes
 * this controller to the "ec_cart_refresh" lane. viewContract must be set from outside for either
 * path to update any text.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.functions.Function0

class AnchorPanelController(
    val productListModel: ProductListModel,
    val context: Context,
    val productInfos: List<AnchorProductInfoModel>,
    paramsBuilder: ParamsBuilder,
    val isFromVideo: Boolean,
    var displayMode: Int,
    val panelListener: PanelListener,
) : Observer<Any?>, EventListener, Exposable {

    /**
     * Held in the companion, so every controller instance shares one value.
     */
    companion object {
        @JvmField
        var isShowing: Boolean = false
    }

    /**
     * Set by onChanged to 1 when any incoming context has non-empty params, and to 0 otherwise; an
     * empty list gives 0.
     */
    var hasProductMap = 0

    /**
     * Each controller looks both services up once, and either may be null; this class checks for
     * null before calling them.
     */
    val videoService: IECommerceVideoService? = ServiceManager.get().getService(IECommerceVideoService::class.java)
    val anchorService: IECommerceAnchorService? = ServiceManager.get().getService(IECommerceAnchorService::class.java)

    /**
     * Falls back in order: the resolved value, then the model's own entranceForm, then a fixed
     * default. For example, if both of the first two are null, the form is "video_multi_anchor",
     * the same string as pageName.
     */
    val entranceForm: String = ProductListBuilder.resolveEntranceForm(productListModel, isFromVideo)
        ?: productListModel.entranceForm
        ?: "video_multi_anchor"

    /**
     * Filled with a no-op by onChanged when still null, then passed to the view contract as the
     * text action.
     */
    var cartObserver: Function0<Unit>? = null
    /**
     * Holds the latest count from onChanged or a cart refresh event; it is also passed as the
     * title's max lines.
     */
    var cartItemCount = 0
    var lastCartItemCount = 0
    var lastRefreshTime = 0L
    /**
     * Created on the first cart refresh event and handed to the video service's cart toast.
     */
    var viewProvider: AnchorPanelViewProvider? = null
    var viewContract: AnchorViewContract? = null

    val displayedIndexes = mutableListOf<Int>()

    /**
     * Created on first access through getRecyclerView. init triggers that access right away, so
     * the view exists as soon as the controller does.
     */
    val recyclerViewLazy: Lazy<RecyclerView> = lazy { RecyclerView(context) }

    init {
        // Color 0 is fully transparent.
        getRecyclerView().setBackgroundColor(0)

        // The config gets fixed panelStyle and click-method values before the adapter is built.
        // The adapter receives a copy of the builder's params map, so later changes to
        // paramsBuilder do not reach it.
        val configHolder = AnchorPanelConfigHolder()
        configHolder.config.panelStyle = 0
        configHolder.config.panelClickMethod = 4
        val config: AnchorPanelConfig = configHolder.config
        getRecyclerView().setAdapter(
            AnchorPanelAdapter(
                productModel = productListModel,
                context = context,
                params = HashMap(paramsBuilder.params),
                isFromVideo = isFromVideo,
                displayMode = displayMode,
                videoService = videoService,
                anchorService = anchorService,
                config = config
            )
        )

        // 配置主 RecyclerView 的装饰器和布局
        val decoration = if (anchorService != null && anchorService.isAnchorPreloaded()) {
            // With a preloaded anchor, the spacing is 8dp horizontal and vertical with 4dp at the
            // edges; otherwise the style's defaults apply.
            ProductCardStyles.createConfig(
                productInfos,
                horizontalGap = DimensionUtils.dp(8),
                verticalGap = DimensionUtils.dp(8),
                edgeGap = DimensionUtils.dp(4)
            )
        } else {
            ProductCardStyles.createConfig(productInfos)
        }

        getRecyclerView().addItemDecoration(decoration)
        // Two columns, so products pair up in each row.
        getRecyclerView().setLayoutManager(GridLayoutManager(context, 2))
    }

    /**
     * Sets mode 2 on both the controller and the current adapter so the two agree. If the adapter
     * is not an AnchorPanelAdapter, only the controller field changes.
     */
    fun resetAdapterMode() {
        val mode = 2
        this.displayMode = mode

        val adapter = getRecyclerView().getAdapter()
        if (adapter is AnchorPanelAdapter) {
            adapter.displayMode = mode
        }
    }

    /**
     * 绑定曝光回调。
     */
    fun bindExposure(view: View, onShow: Function0<Unit>, onHide: Function0<Unit>) {
        ExposureHelper.bindExposure(view, this, onShow, onHide)
    }

    /**
     * 触发 RecyclerView 内所有 ExposeTarget 子 View 的 exposeListener，
     * 把该子 View 当前是否可见传给它。
     */
    fun notifyExposure() {
        // Only children currently attached to the RecyclerView are visited. getLocalVisibleRect
        // returns false for a child that is fully clipped, so a child scrolled out of view
        // receives false.
        val rv: ViewGroup = getRecyclerView()
        val childCount = rv.childCount
        var i = 0
        while (i < childCount) {
            val child = rv.getChildAt(i)
            if (child is ExposeTarget) {
                val rect = Rect()
                val visible = child.getLocalVisibleRect(rect)
                child.exposeListener?.invoke(visible)
            }
            i++
        }
    }

    /**
     * The adapter is refreshed first; the derived state (hasProductMap, cart count, link and
     * title) is computed afterwards from the same list.
     */
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val paramsList = value as List<AnchorParamsContext>

        val adapter = getRecyclerView().getAdapter()
        if (adapter is AnchorPanelAdapter) {
            adapter.setProductItems(paramsList)
        }

        // 任一项带有非空 params 即记为 1
        this.hasProductMap = run {
            var hasNonEmptyParams = 0
            val iter = paramsList.iterator()
            while (iter.hasNext()) {
                val ctx = iter.next()
                if (ctx.params?.isNotEmpty() == true) {
                    hasNonEmptyParams = 1
                    break
                }
            }
            hasNonEmptyParams
        }

        val firstCtx = paramsList.getOrNull(0)
        // 购物车项沿用缓存中的数量，否则取 cartEntry 的数量并同步到缓存
        val itemCount = if (firstCtx != null && firstCtx.isCartItem) {
            AnchorProductCache.requestType
        } else {
            // The cache gets the raw count, which may be null, while the field falls back to 0.
            // For example, an empty list, or a first item without a cartEntry, gives a count of 0.
            AnchorProductCache.updateCartCount(firstCtx?.cartEntry?.itemCount)
            firstCtx?.cartEntry?.itemCount ?: 0
        }
        val stateChanged = getRecyclerView().getAdapter() is AnchorPanelAdapter
        this.cartItemCount = itemCount
        if (this.cartObserver == null) {
            this.cartObserver = { }
        }
        // Stays empty when productInfos is empty. Otherwise the link is built from the first
        // product and the first context's cart link, using an empty URL when that link is null.
        var originUrl = ""
        if (productInfos.isNotEmpty()) {
            val productId = ListProtector.get(productInfos, 0).extraData.productId
            originUrl = ProductListBuilder.buildEventLink(
                url = firstCtx?.cartEntry?.link ?: "",
                anchorInfo = ListProtector.get(productInfos, 0),
                productId = productId?.toString() ?: "",
                aweme = productListModel.aweme,
                eventType = productListModel.eventType,
                entranceForm = entranceForm,
                isFromVideo = isFromVideo
            )
        }
        val finalUrl = BtmTokenUtils.appendBtmTokenToUrl(
            getRecyclerView(),
            originUrl, "c92278.d6087", null
        )
        // cartEntry.link 非 null 时传 true，否则传 false
        if (firstCtx?.cartEntry?.link != null) {
            val viewContractLocal = viewContract
            if (viewContractLocal != null) {
                viewContractLocal.bindTextWithAction(finalUrl, cartObserver, true)
            }
        } else {
            val viewContractLocal = viewContract
            if (viewContractLocal != null) {
                viewContractLocal.bindTextWithAction(finalUrl, cartObserver, false)
            }
        }
        // cartItemCount is passed as the title's max lines, so a count of 3 passes 3.
        val viewContractLast = viewContract
        if (viewContractLast != null) {
            viewContractLast.setTitleMaxLines(cartItemCount)
        }
    }

    override fun onEvent(lane: String?, json: String?) {
        // Events on any other lane are ignored.
        if (lane == "ec_cart_refresh") {
            if (viewProvider == null) {
                viewProvider = AnchorPanelViewProvider(this)
            }
            try {
                // If parsing or a later step throws, the exception is swallowed and every step
                // after the failing one is skipped.
                val cartEvent = CartRefreshEventParser.parseCartRefreshEvent(json)
                // A missing count becomes 0 for the field and the title, while the cache receives
                // the raw value.
                cartItemCount = cartEvent.count ?: 0
                viewContract?.setTitleMaxLines(cartEvent.count ?: 0)
                AnchorProductCache.updateCartCount(cartEvent.count)
                val service = videoService
                if (service != null) {
                    val recyclerView = getRecyclerView()
                    ContextUtils.findActivity(context)
                    service.showCartToast(recyclerView, viewProvider, cartEvent.toast)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Empty: this controller sets nothing up on attach.
     */
    override fun onAttach(laneParams: LaneParamsHolder?) {
    }

    /**
     * Empty: this controller releases nothing here.
     */
    override fun onRelease() {
    }

    override val pageName: String
        get() = "video_multi_anchor"

    override val registeredLane: List<String>
        get() = BuiltinLanes.lanes

    override fun getTrackNode(): TrackNode = ViewIdResolver.resolveTrackNode(this)

    override fun getTrackParams(): Map<String, String> = BuiltinLanes.trackParams

    override fun bindLifecycle(view: View, owner: LifecycleOwner) {
        ExposureHelper.bindLifecycle(this, view, owner)
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerViewLazy.value
    }

    fun registerCartListener() {
        // Must be called for onEvent to receive cart refreshes; it subscribes on the same lane
        // name that onEvent checks.
        ServiceManager.get().getService(IEventCenter::class.java).subscribe("ec_cart_refresh", this)
    }
}
