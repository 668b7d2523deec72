package app.ui

import Y.ACListenerS128S0200000_29
import Y.ACListenerS40S0210000_29

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionStyleConfig
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.EcLiveProductCardRunPitayaTask1
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.FeedProductApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.FeedProductResp
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS564S0100000_2

import org.json.JSONObject

class FeedProductCardController : LiveRoomSession, CoroutineContextOwner {

    companion object {
        @JvmField
        val DELAY_STEPS_MS = intArrayOf(0, 1000, 1500, 2000, 2500, 3000)

        @JvmStatic
        fun bindPendingLynxData(view: BaseLiveCardView?) {
            if (view !is LynxCardView2) {
                return
            }
            val lynxCardView = view as LynxCardView2
            val pending = lynxCardView.pendingData
            if (pending == null) {
                Logger16.log("FeedLynxCardView bindPendingLynxData skipped: no pending data")
                return
            }
            val roomId = pending.roomId
            val schema = pending.schema
            Logger16.log("FeedLynxCardView bindPendingLynxData roomId=$roomId, schema=$schema")
            val lynxView = lynxCardView.lynxView
            lynxView?.setData(pending)
            lynxCardView.pendingData = null
        }

        // Parses the response's promotion style JSON and applies it to the product and its min price.
        @JvmStatic
        fun applyPromotionStyle(data: FeedProductResp) {
            var promotionStyle: PromotionStyleConfig? = null
            try {
                val product = data.productInfo
                if (product != null && StringUtils.isNotEmpty(data.promotionStyle)) {
                    try {
                        val gson: Gson = JsonMapUtils6.getGson()
                        val settings = GsonTypeSettings.getConfig()
                        val type = if (settings != null && settings.useReflectType) {
                            JavaTypeMapper.toJavaType(TypeReflection.typeOf(PromotionStyleConfig::class.java))
                        } else {
                            object : TypeToken<PromotionStyleConfig>() {}.type
                        }
                        promotionStyle = gson.fromJson<Any?>(data.promotionStyle, type) as? PromotionStyleConfig
                    } catch (ignored: s) {
                    }
                    if (promotionStyle != null) {
                        product.setStyle(promotionStyle)
                        val productPrice = product.promotionInfo?.getProductPrice()
                        val minPrice = productPrice?.minPrice
                        minPrice?.setPriceUiConfig(promotionStyle.priceUiConfig)
                    }
                } else if (StringUtils.isNotEmpty(data.promotionStyle)) {
                    val product = data.product
                    if (product != null && product.promotionInfo?.promotionLabelsShowStyle == 3) {
                        try {
                            val gson: Gson = JsonMapUtils6.getGson()
                            val settings = GsonTypeSettings.getConfig()
                            val type = if (settings != null && settings.useReflectType) {
                                JavaTypeMapper.toJavaType(TypeReflection.typeOf(PromotionStyleConfig::class.java))
                            } else {
                                object : TypeToken<PromotionStyleConfig>() {}.type
                            }
                            promotionStyle = gson.fromJson<Any?>(data.promotionStyle, type) as? PromotionStyleConfig
                        } catch (ignored: s) {
                        }
                        if (promotionStyle != null) {
                            product.setStyle(promotionStyle)
                            val productPrice = product.promotionInfo?.productPrice
                            val minPrice = productPrice?.minPrice
                            minPrice?.setPriceUiConfig(promotionStyle.priceUiConfig)
                        }
                    }
                }
            } catch (error: Throwable) {
            }
        }
    }

    val mainScope: CardCoroutineScope

    var cardState: Int

    val lazyValue: LazyValue

    val appId: String

    val listeners: CopyOnWriteArrayList<PendingResult<Boolean>>

    val cardScope: CardCoroutineScope

    init {
        val dispatcher = UiDispatcherHolder.dispatcher
        mainScope = CoroutineScopeFactory2.create(dispatcher)
        cardState = 1
        lazyValue = LazyFactory.create(AFwS210S0000000_29.`get$arr$`(54))
        appId = AppInfoHolder.appId.toString()
        listeners = CopyOnWriteArrayList()
        cardScope = CoroutineScopeFactory2.create(dispatcher)
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    var parentView: ViewGroup? = null

    var cardFactory: GoLiveCardFactory? = null

    var feedCardView: BaseLiveCardView? = null

    var overlayCardView: BaseLiveCardView? = null

    var enterAnimator: Animator? = null

    var visibilityListener: PopupVisibilityListener2? = null

    var onCardClick: ((CardClickParams) -> Unit)? = null

    var destroyJob: Deferred4? = null

    var pendingTask: Deferred3? = null

    @Volatile
    var destroyed: Boolean = false

    var cardInfo: LynxCardInfo2? = null

    var productData: ProductWrapper? = null

    var canShowCard: Boolean? = null

    var dataSource: DataSource? = null

    var requestCount: Int = 0

    var resetCount: Int = 0

    var overlayReady: Boolean = false

    var pendingShow: Boolean = false

    var cancelled: Boolean = false

    var loadJob: CardLoadJob? = null

    fun cancelCallbacks() {
        try {
            listeners.forEach { deferred ->
                deferred?.cancel(null)
            }
        } catch (ignored: Exception) {
        }
    }

    // Requests the product for the room; returns null when the request fails.
    suspend fun fetchFeedProduct(
        struct: LiveRoomStruct,
        source: String?,
        isAweme: Boolean,
        previewWidth: Long?
    ): ApiResponse<BaseResponse<FeedProductResp>>? {
        cardInfo?.recordStep("network_request")
        var response: ApiResponse<BaseResponse<FeedProductResp>>? = null
        try {
            val api = LazyServiceHolder.service.create(FeedProductApi::class.java)
            response = api.getProduct(struct.id.toString(), TrafficSourceUtils.getSource(null), source, 1, isAweme, previewWidth)
        } catch (error: Exception) {
            Logger16.error(error.message)
        }
        PrefetchLogger.log(EcEventName.FYP_PRODUCT_CARD.getValue(), RegionCode2.GLOBAL.getValue(), struct.id.toString(), struct.requestId)
        cardInfo?.recordStep("network_response")
        return response
    }

    override fun showCardIfNeeded(
        struct: LiveRoomStruct,
        activity: Context,
        force: Boolean,
        reserved: Map<*, *>?,
        fallbackSchema: String?,
        initialDelay: Long,
        recordOnly: Boolean,
        checkVisibility: Boolean,
        delayOverride: Long?,
        nodeName: String?
    ) {
        Logger16.log("showCardIfNeeded roomid = " + struct.id + ", showAsBig = " + force)
        if (recordOnly) {
            val cardView = overlayCardView
            if (cardView == null || !CardTypeChecker.isLiveCard(cardView)) {
                return
            }
        }
        CoroutineLauncher6.launch(cardScope, null, null, ProductCardShowCoroutine(this, recordOnly, struct, fallbackSchema, checkVisibility, delayOverride, reserved, nodeName, initialDelay, activity, force, null), 3)
    }

    override fun getViewBadge(view: View?): Int? {
        return null
    }

    override fun getRoomId(): String? {
        val wrapper = productData
        val schema = if (wrapper != null) {
            val feed = wrapper.feedProduct
            if (feed?.schema == null) {
                wrapper.product?.schema
            } else {
                feed.schema
            }
        } else {
            null
        }
        return try {
            val uri = UriProtector.parse(schema)
            Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.host)
                .path(uri.path)
                .apply {
                    UriProtector.getQueryParameterNames(uri).forEach { name ->
                        appendQueryParameter(
                            name,
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
                        )
                    }
                    appendQueryParameter("pdp_cache_key", "pdp_cache")
                }
                .build()
                .toString()
        } catch (e: Exception) {
            schema
        }
    }

    override fun getTitle(): String? {
        val wrapper = productData
        if (wrapper != null) {
            val feedTitle = wrapper.feedProduct?.title
            if (feedTitle != null) {
                return feedTitle
            }
            return wrapper.product?.title
        }
        return null
    }

    override fun isPlaying(): Boolean? {
        return canShowCard
    }

    override fun release() {
        if (cardState == 3 || cardState == 2) {
            cardInfo?.recordEvent("enter_room", feedCardView?.contentShowParams)
        }
    }

    override fun attachContext(activity: Context) {
        val data = productData
        val link = data?.schema
        val sku = data?.displayPrice ?: data?.fallbackPrice
        val coverUrl = data?.feedProduct?.cover?.url ?: data?.product?.coverUrl()
        var position = 0
        var name: String? = null
        if (data != null) {
            val feedTitle = data.feedProduct?.title
            name = feedTitle ?: data.product?.title
            val cover = data.product?.componentData?.coverComponent
            if (cover != null && cover.smartImageSetJumpPdpCache == true) {
                val component = data.feedProduct?.componentData
                    ?: data.product?.componentData
                    ?: data.auctionData?.componentData
                position = component?.coverComponent?.smartImageJumpPdpIndex ?: 0
            }
        }
        val store = StoreProvider.get(activity)
        val info = PdpPreviewInfo(name, sku, coverUrl, link, position, false)
        store.put(JsonMapUtils6.toJson(info), "pdp_cache")
    }

    override fun isAttached(): Boolean {
        return feedCardView is ShoppingBagCardView
    }

    override fun getPlayUrl(): String? {
        val wrapper = productData ?: return null
        val feedSource = wrapper.feedProduct?.source
        if (feedSource != null) {
            return feedSource
        }
        val product = wrapper.product
        if (product != null) {
            return product.source
        }
        return wrapper.auctionData?.regularAuctionData?.source
    }

    override fun getStatus(): Int? {
        return productData?.statusCode
    }

    fun hasCardSchema(): Boolean {
        return StringUtils.isNotEmpty(productData?.bffData?.cardConfig?.cardSchema)
    }

    fun tryShowOverlay(reason: String?) {
        if (!pendingShow) {
            return
        }
        if (!overlayReady || cancelled) {
            return
        }
        Logger16.log("dispatch lynx overlay start show, reason=" + reason + ", roomId=" + cardInfo?.roomId)
        cancelLoad()
    }

    fun cancelLoad() {
        if (cancelled) {
            return
        }
        cancelled = true
        loadJob?.cancel()
        loadJob = null
        visibilityListener?.onAnimationStart()
    }

    fun releaseCardView() {
        overlayCardView?.setCloseClickListener(null)
        overlayCardView?.setCardClickListener(null)
        overlayCardView?.setActionClickListener(null)
        overlayCardView?.unbind()
        overlayCardView = null
        ViewUtils2.clearContainer(parentView)
    }

    fun releaseOverlayView() {
        resetState()
        feedCardView?.setCloseClickListener(null)
        feedCardView?.setCardClickListener(null)
        feedCardView?.unbind()
        feedCardView = null
        ViewUtils2.clearContainer(parentView)
    }

    fun resetState() {
        resetCount += 1
        overlayReady = false
        pendingShow = false
        cancelled = false
        loadJob?.cancel()
        loadJob = null
    }

    fun bindCardListeners(view: BaseLiveCardView?, isFeedAds: Boolean) {
        if (view != null) {
            view.setCloseClickListener(ACListenerS40S0210000_29(this, view, isFeedAds, 0))
            view.setCardClickListener(ACListenerS128S0200000_29(this, view, 6))
            view.setActionClickListener(ACListenerS128S0200000_29(this, view, 7))
        }
    }

    fun askClientAi(
        cardEnterTime: Long,
        handleClickCardCount: Long,
        goLiveDaInfoStr: String?,
        aweDaInfoStr: String?,
        roomId: String?
    ) {
        Logger16.log("ask client ai")
        val config = JSONObject()
        config.put("preview_stay_time", cardEnterTime)
        config.put("preview_card_da_info", goLiveDaInfoStr)
        config.put("preview_container_da_info", aweDaInfoStr)
        config.put("room_id", roomId)
        config.put("product_num", handleClickCardCount)
        val handler = AwS564S0100000_2(this, 262)
        val callback = EcLiveProductCardRunPitayaTask1(handler, this)
        PitayaCoreFactory.getCore(appId).runTask("gecc_live_preview_card", PTYTaskData(config), PTYTaskConfig(false, null, -1f), callback)
    }

    override fun destroy() {
        Logger16.log("EcLiveProductCard destroy")
        if (destroyed) {
            Logger16.log("has destroyed, repeat useless operation")
            return
        }
        cardInfo?.recordStep("quit")
        destroyed = true
        visibilityListener = null
        CoroutineScopeFactory2.cancelScope(cardScope, CancellationException("destroy"))
        cancelCallbacks()
        try {
            listeners.clear()
        } catch (ignored: Exception) {
        }
        destroyJob?.cancel()
        destroyJob = null
        resetState()
        requestCount = 0
        enterAnimator?.let { animator ->
            animator.removeAllListeners()
            animator.cancel()
        }
        enterAnimator = null
        if (cardState == 3 || cardState == 2) {
            cardInfo?.recordEvent("leave", feedCardView?.contentShowParams)
        }
        cardState = 1
        releaseOverlayView()
        releaseCardView()
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }
}
