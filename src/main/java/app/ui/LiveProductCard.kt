/*
 * Shows a pop-up product or voucher card for a live room. showCardIfNeeded fetches the room's
 * product on ioScope and stores it in product. On the main thread it then builds or rebinds a card
 * view and moves showState from 1 to 2. Closing the card runs dismissCard, which animates the card
 * out and calls releaseCard to drop its listeners, destroy the view and clear the container. The
 * getters read the stored product, preferring the feed product over the plain one. destroy cancels
 * ioScope, the auto-dismiss job and any animator, then releases the card; any later call only
 * logs.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.popcard.api.FeedProductResp
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.popcard.api.SeaFeedProductApi
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveProductCard : LiveRoomSession, CoroutineScope2 {
    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var popCardCallback: SeaPopCardCallback? = null

    @JvmField
    var cardLayout: PopCardLayout? = null

    @JvmField
    var animator: Animator? = null

    @JvmField
    var visibilityListener: PopupVisibilityListener? = null

    @JvmField
    var onProductSelected: ((PopCardProduct) -> Unit)? = null

    @JvmField
    var autoDismissJob: Job? = null

    @Volatile
    @JvmField
    var destroyed: Boolean = false

    /**
     * Reset to 0 by releaseCard and reported with the "quit" state when destroy runs.
     */
    @JvmField
    var cardShowLog: CardShowLog? = null

    @JvmField
    var product: SeaProductWrapper? = null

    @JvmField
    var lastShowState = 0

    init {
        Dispatchers2.mainDispatcher
    }

    /**
     * Backs coroutineContext, so the bare launch in scheduleAutoDismiss runs in this scope rather
     * than in ioScope.
     */
    @JvmField
    val scope = CoroutineScopeFactory.create(IoDispatcher.instance)

    // 1: no card shown; the card is visible in states 2 and 3
    @JvmField
    var showState = 1

    init {
        AppContextHolder.currentValue.toString()
    }

    /**
     * Runs the product fetch in showCardIfNeeded; destroy cancels it, so a fetch still in flight
     * never reaches the UI step.
     */
    @JvmField
    val ioScope = CoroutineScopeFactory.create(IoDispatcher.instance)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun destroy() {
        PaymentLogger.LOGGER.logInfo("EcLiveProductCard destroy")
        if (destroyed) {
            PaymentLogger.LOGGER.logInfo("has destroyed, repeat useless operation")
            return
        }
        // Logged before any field is cleared, so it reports the state the card had at teardown.
        cardShowLog?.logState(lastShowState, "quit")
        destroyed = true
        visibilityListener = null
        ioScope.cancel(CancellationException("destroy"))

        autoDismissJob?.cancel()
        autoDismissJob = null
        // Listeners are removed before cancel() because Android's cancel() also fires
        // onAnimationEnd. Without this, the dismiss listener would run releaseCard and reset
        // showState in the middle of teardown.
        animator?.apply {
            removeAllListeners()
            cancel()
        }
        animator = null

        // The "leave" event is sent only if a card was visible. It has to come before releaseCard,
        // which nulls cardLayout, the source of the tracking params.
        if (showState == 3 || showState == 2) {
            cardShowLog?.logEvent("leave", cardLayout?.getTrackingParams(null))
        }

        showState = 1

        releaseCard()
        removeContainer()
    }

    override fun isPlaying(): Boolean? {
        return null
    }

    override fun getTitle(): String? {
        return product?.let { it.seaFeedProduct?.title ?: it.product?.title }
    }

    override fun getRoomId(): String? {
        val schema = product?.let { it.seaFeedProduct?.schema ?: it.product?.schema }
        return try {
            val uri = UriProtector.parse(schema)
            val newUri = Uri.Builder().apply {
                scheme(uri.scheme)
                authority(uri.host)
                path(uri.path)
                UriProtector.getQueryParameterNames(uri).forEach { paramKey ->
                    appendQueryParameter(
                        paramKey,
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramKey)
                    )
                }
                appendQueryParameter("pdp_cache_key", "pdp_cache")
            }.build()
            newUri.toString()
        } catch (e: Exception) {
            schema
        }
    }

    override fun getStatus(): Int? {
        return product?.let { it.seaFeedProduct?.platform ?: it.product?.platform }
    }

    override fun getPlayUrl(): String? {
        return product?.let { it.seaFeedProduct?.source ?: it.product?.source }
    }

    override fun isAttached(): Boolean {
        return false
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }

    /**
     * skipShow returns before any request is made. Otherwise the fetch and the display run
     * asynchronously, so this call returns at once.
     */
    override fun showCardIfNeeded(
        liveRoomStruct: LiveRoomStruct,
        context: Context,
        showAsBig: Boolean,
        extra: Map<*, *>?,
        entrySource: String?,
        startTime: Long,
        skipShow: Boolean,
        enableShowAnim: Boolean,
        autoDismissMs: Long?,
        scene: String?) {
        PaymentLogger.LOGGER.logInfo("showCardIfNeeded roomid = ${liveRoomStruct.id}, showAsBig = $showAsBig")
        if (skipShow) {
            return
        }

        ioScope.launch {
            val seaProductResponse = fetchProduct(liveRoomStruct, entrySource, enableShowAnim, autoDismissMs)
            // A failed request or a response without data ends the coroutine and leaves product
            // and showState unchanged.
            val currentProduct = seaProductResponse?.data?.asSeaProductWrapper() ?: return@launch
            // Stored before the switch to the main thread, so the getters and attachContext can
            // use the product even when no card is shown, for example when showAsBig is false.
            product = currentProduct
            withContext(Dispatchers.Main) {
                // Requiring showState 1 means a repeated call while a card is up only refreshes
                // product and does not stack a second card.
                if (showAsBig && showState == 1) {
                    val cardType = if (currentProduct.voucher != null) 2 else 1
                    showState = 2
                    showCardView(currentProduct, startTime, context, cardType)
                    // A null autoDismissMs becomes 0, which scheduleAutoDismiss treats as "no
                    // timer".
                    scheduleAutoDismiss(startTime, autoDismissMs ?: 0L)
                }
            }
        }
    }

    /**
     * Collects title, source, cover, product id and jump index into a PdpPreviewInfo and writes it
     * as JSON through SharedPreferencesHelper with the "pdp_cache" string, the same value
     * getRoomId appends to the room URI.
     */
    override fun attachContext(context: Context) {
        val product = this.product

        val productId = product?.let { it.seaFeedProduct?.productId ?: it.product?.productId }
        val sourceString = product?.sourceString() ?: this.product?.defaultSourceString()

        val coverImgUrl = product?.let { it.seaFeedProduct?.cover?.url ?: it.product?.getCoverUrl() }

        val goodTitle = product?.let { it.seaFeedProduct?.title ?: it.product?.title }
        // the jump index is only taken when the plain product enables the pdp cache
        val smartImageJumpPdpIndex =
            if (product?.product?.componentData?.coverComponent?.smartImageSetJumpPdpCache == true) {
                // Once enabled, the index comes from the feed product first, then from the plain
                // product, and falls back to 0.
                this.product?.let {
                    it.seaFeedProduct?.componentData?.coverComponent?.smartImageJumpPdpIndex
                        ?: it.product?.componentData?.coverComponent?.smartImageJumpPdpIndex
                } ?: 0
            } else {
                0
            }

        val pdpInfo = PdpPreviewInfo(
            goodTitle,
            sourceString,
            coverImgUrl,
            productId,
            smartImageJumpPdpIndex,
            false
        )

        SharedPreferencesHelper.getInstance(context).setString(JsonUtils.toJson(pdpInfo), "pdp_cache")
    }

    /**
     * Returns null when the view is null or no card is currently built.
     */
    override fun getItemPosition(view: View?): Int? {
        if (view == null) {
            return null
        }
        return cardLayout?.getItemPosition(view)
    }

    /**
     * Only logs "enter_room" while a card is visible; it does not change showState or release the
     * card.
     */
    override fun release() {
        if (showState == 3 || showState == 2) {
            cardShowLog?.logEvent("enter_room", cardLayout?.getTrackingParams(null))
        }
    }

    /**
     * Logs a request state with cardType 0 and then calls the product API. Any exception is logged
     * and swallowed, so the caller just gets null. The prefetch log runs whether or not the
     * request succeeded.
     */
    suspend fun fetchProduct(
        liveRoomStruct: LiveRoomStruct,
        entrySource: String?,
        enableShowAnim: Boolean,
        autoDismissMs: Long?
    ): BaseResponse<FeedProductResp>? {
        var product: BaseResponse<FeedProductResp>? = null
        // 1: product card, 2: voucher card
        var cardType = 0
        cardShowLog?.logState(cardType, "network_request")

        try {
            product = RetrofitFactory.get().create(SeaFeedProductApi::class.java)
                .getProduct(
                    liveRoomStruct.id.toString(),
                    TrafficSourceFactory.getEntranceInfo(null),
                    entrySource,
                    1,
                    enableShowAnim,
                    autoDismissMs)
        } catch (e: Exception) {
            PaymentLogger.LOGGER.logError(e.message)
        }

        PrefetchLogger.logRequest(EcEventName.FYP_PRODUCT_CARD.value, RegionCode.SEA.value, liveRoomStruct.id.toString(), liveRoomStruct.requestId)

        // cardType stays 0 when there is no response or no data, becomes 2 when a pinned voucher
        // is present, and is 1 otherwise.
        if (product != null) {
            val response = product.data
            if (response != null) {
                cardType = if (response.pinVoucher != null) 2 else 1
            }
        }

        cardShowLog?.logState(cardType, "network_response")
        return product
    }

    /**
     * The first call builds a card view whose type depends on the product; later calls only rebind
     * the existing view with the new data. The parameter i chooses the listener set in
     * bindCardListeners.
     */
    fun showCardView(
        product: SeaProductWrapper,
        startTime: Long,
        context: Context,
        i: Int
    ) {
        val cardLayout = this.cardLayout
        if (cardLayout == null) {
            val cardView: PopCardLayout? = when {
                // Without a popCardCallback no view is built, cardLayout stays null, and a later
                // call will try to build it again.
                popCardCallback == null -> null
                product.voucher != null -> {
                    // A positive experiment value selects the preview voucher card; any error
                    // reading the setting falls back to the older voucher view.
                    val useNewVoucherStyle = try {
                        ExperimentSettings.getInstance().getIntValue(31744, 0, "ec_live_sea_voucher_card_style", true) > 0
                    } catch (e: Throwable) {
                        false
                    }
                    if (useNewVoucherStyle) {
                        // A missing dimension resource gives height 0. The width of -1 is
                        // MATCH_PARENT.
                        val height = try {
                            context.resources.getDimensionPixelOffset(R.dimen.ug)
                        } catch (e: Resources.NotFoundException) {
                            0
                        }
                        val voucherPreviewCardView = VoucherPreviewCard(context, null, 0)
                        ViewBinder.bind(voucherPreviewCardView, ViewBindConfig.seaFeedProductViewConfig)
                        voucherPreviewCardView.apply {
                            bindCardData(product, startTime)
                            ViewHelper.addTaggedView(this)
                            layoutParams = ViewGroup.MarginLayoutParams(-1, height)
                        }
                    } else {
                        val height = try {
                            context.resources.getDimensionPixelOffset(R.dimen.uf)
                        } catch (e: Resources.NotFoundException) {
                            0
                        }
                        val voucherCardView = VoucherCardView(context, null, 0)
                        ViewBinder.bind(voucherCardView, ViewBindConfig.seaFeedProductViewConfig)
                        voucherCardView.apply {
                            bindCardData(product, startTime)
                            ViewHelper.addTaggedView(this)
                            layoutParams = ViewGroup.MarginLayoutParams(-1, height)
                        }
                    }
                }
                product.product != null -> {
                    val height = try {
                        context.resources.getDimensionPixelOffset(R.dimen.uf)
                    } catch (e: Resources.NotFoundException) {
                        0
                    }
                    val productCardView = ProductCardView(context, null, 0)
                    ViewBinder.bind(productCardView, ViewBindConfig.seaFeedProductViewConfig)
                    productCardView.apply {
                        bindCardData(product, startTime)
                        ViewHelper.addTaggedView(this)
                        layoutParams = ViewGroup.MarginLayoutParams(-1, height)
                    }
                }

                else -> {
                    null
                }
            }

            this.cardLayout = cardView
            // New cards get their click listeners bound with fromSmall false, so closing them
            // resets showState to 1.
            bindCardListeners(cardView, false, i)
            this.cardLayout?.let { card ->
                ViewUtils.setOnClick({
                    cardShowLog?.logEvent("click_card", card.getTrackingParams(null))
                }, card)
            }
        } else {
            cardLayout.bindCardData(product, startTime)
        }
        bindCardListeners(null, true, i)
        PaymentLogger.LOGGER.logInfo("play show anim showState = $showState")
    }

    /**
     * For i 1, the product card, it binds close, card and action clicks. For i 2, the voucher
     * card, it binds only close and action clicks. Any other value, or a null card, binds nothing.
     * Close clicks pass fromSmall on to dismissCard.
     */
    fun bindCardListeners(cardLayout: PopCardLayout?, fromSmall: Boolean, i: Int) {
        if (i == 1) {
            cardLayout?.let { card ->
                card.setCloseClickListener {
                    cardShowLog?.logEvent("minimise_card", card.getTrackingParams(null))
                    dismissCard(card, fromSmall)
                }
                card.setCardClickListener {
                    cardShowLog?.logEvent("click_card", card.getTrackingParams(null))
                }
                card.setActionClickListener {
                    cardShowLog?.logEvent("click_buy_button", card.getTrackingParams(null))
                }
            }
        } else if (i == 2) {
            cardLayout?.let { card ->
                card.setCloseClickListener {
                    cardShowLog?.logEvent("minimise_card", card.getTrackingParams(null))
                    dismissCard(card, fromSmall)
                }
                card.setActionClickListener {
                    cardShowLog?.logEvent("click_buy_button", card.getTrackingParams(null))
                }
            }
        }
    }

    /**
     * Delays for the part of showDuration not yet spent since currentTime. For example, with start
     * 1000, now 3000 and duration 5000, 2000 ms have passed and the job waits 3000 ms. A duration
     * of 0 or less, or one already used up, launches no job. The job is kept in autoDismissJob so
     * destroy can cancel it.
     */
    fun scheduleAutoDismiss(currentTime: Long, showDuration: Long) {
        val currentAppTime = System.currentTimeMillis()
        if (showDuration > 0 && 1 != 0 && currentAppTime - currentTime < showDuration) {
            autoDismissJob =
                launch {
                    delay(showDuration - (currentAppTime - currentTime))
                }
        }
    }

    /**
     * Returns early for a null card or when showState is neither 2 nor 3. It also returns early,
     * after cancelling the current animator, when there is no popCardCallback.
     */
    fun dismissCard(cardLayout: PopCardLayout?, fromSmall: Boolean) {
        PaymentLogger.LOGGER.logInfo("start dismiss showState = $showState")
        if (cardLayout == null) {
            return
        }
        if (showState != 2 && showState != 3) {
            PaymentLogger.LOGGER.logDebug("no need dismiss")
            return
        }
        // Cancelling an earlier dismiss animation still fires its onAnimationEnd on Android, so
        // that earlier release runs before the new animation starts.
        animator?.cancel()
        if (popCardCallback == null) {
            return
        }

        val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, cardLayout.alpha, 0f)
        // Slides the card down by its own layout height while fading it out. For example, with
        // height 400 and translationY 0, it moves from 0 to 400 px over 290 ms.
        val translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, cardLayout.translationY, cardLayout.layoutParams.height.toFloat())
        val newAnimator = ObjectAnimator.ofPropertyValuesHolder(cardLayout, alphaHolder, translationHolder)
        newAnimator.duration = 290
        animator = newAnimator
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // A dismissal from the small state keeps showState as it is; in both cases the
                // card view is released.
                if (!fromSmall) {
                    showState = 1
                }
                releaseCard()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        newAnimator.start()
        visibilityListener?.onAnimationStart()
    }

    /**
     * Detaches the click listeners before onDestroy so taps no longer reach this object. Nulling
     * cardLayout makes the next showCardView build a fresh view. Called when a dismiss animation
     * ends and from destroy.
     */
    fun releaseCard() {
        cardLayout?.apply {
            setCloseClickListener(null)
            setCardClickListener(null)
            setActionClickListener(null)
        }
        cardLayout?.onDestroy()
        cardLayout = null
        lastShowState = 0
        removeContainer()
    }

    /**
     * Clears the container's views through ViewUtils; does nothing when no container is set.
     */
    fun removeContainer() {
        container?.let {
            ViewUtils.clear(it)
        }
    }
}
