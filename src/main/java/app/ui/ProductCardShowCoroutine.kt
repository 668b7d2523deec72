/*
 * Prepares and shows a product preview card for a live room as a suspend extension on
 * FeedProductCardController. It first resets the previous call's deferreds, readiness checks and
 * animations. Unless only the go-live card is wanted, it fetches product data, optionally
 * publishes it to the live service through a CompletableDeferred, and builds or rebinds the
 * product and go-live cards. It then fills the cached tracking params and waits on three things in
 * turn: the delay deferred in mAttachedLynxView, each job in readyChecks, and the lynx load result
 * in mLynxView. Only then does it add the card to the container and start its show animator, and
 * it ends by cancelling any delay or check still pending.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionStyleConfig
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.FeedProductResp
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the product card data for [room], prepares the product and go-live cards and plays the
 * show animation once the pending delay, the readiness checks and the lynx load have finished.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun FeedProductCardController.showCardIfNeeded(
    scope: CoroutineScope,
    goLiveCardOnly: Boolean,
    room: LiveRoomStruct,
    requestScene: String,
    prefetch: Boolean,
    pinnedProductId: Long?,
    logExtra: Map<String, String>,
    enterFrom: String,
    showDelayMillis: Long,
    context: Context,
    useLargeStyle: Boolean
) {
    // A fresh params object is cached here, so the later tracking fill-in and the card_show event
    // all write to this same instance; streamingId is null when logExtra has no request_id.
    val pp = PreviewParams()
    pp.anchorId = room.owner.uid
    pp.liveRoomId = room.id.toString()
    pp.streamingId = logExtra["request_id"]
    pp.enterFrom = enterFrom
    pp.entrancePage = "live_preview_card"

    this.cachedPreviewParams = pp

    // Cancelling and nulling the deferreds left by a previous call keeps this call from awaiting a
    // stale delay or lynx result; the null also lets the later await steps skip anything this call
    // does not set again.
    mAttachedLynxView?.cancel()
    mAttachedLynxView = null

    mLynxView?.cancel()
    mLynxView = null

    stopCardAnimations()
    cancelPendingChecks()
    // Any exception thrown while clearing is swallowed so the reset still reaches the fetch.
    try {
        readyChecks?.clear()
    } catch (e: Exception) {
    }

    // startTime is the reference for every delay below, so time spent on the fetch is subtracted
    // from the configured delays.
    val startTime = System.currentTimeMillis()
    var productResult: NetworkResponse<BaseResponse<FeedProductResp>>? = null
    // In go-live-only mode nothing is fetched, productResult stays null, and the whole
    // card-building block is skipped, leaving the existing card views as they are.
    if (!goLiveCardOnly) {
        // The deferred is registered before the fetch so the live service can wait on it; each of
        // the three outcomes below completes it, with null on failure or when productInfo is
        // missing.
        val popProductDeferred = CompletableDeferred<BaseResponse<PopProductResp>?>()
        if (PopProductShareSwitch.isEnabled()) {
            ServiceManager.get()
                .getService(IEcommerceLiveService::class.java)
                .registerPopProductResponse(room.id, popProductDeferred)
        }
        productResult = fetchProduct(room, requestScene, prefetch, pinnedProductId)
        // `!= true` treats a null result, a null body and a false flag alike as failure, returning
        // before any card state is touched.
        if (productResult?.body?.isSuccess != true) {
            if (PopProductShareSwitch.isEnabled()) {
                popProductDeferred.complete(null)
            }
            CardLog.i("getProduct failed isSuccess = ${productResult?.body?.isSuccess}")
            return
        }
        if (PopProductShareSwitch.isEnabled()) {
            val productInfo = productResult?.body?.data?.productInfo
            if (productInfo != null) {
                // Shares the fetched product with the live room as a ready pop product response.
                val popResponse = BaseResponse<PopProductResp>()
                popResponse.code = 0
                // A missing server time becomes 0.
                val serverTime = productResult?.body?.data?.serverTime ?: 0L
                val bagIndex = productInfo.bagIndex
                val promotionStyle = productResult?.body?.data?.promotionStyle
                var config: PromotionStyleConfig? = null
                try {
                    // Either branch yields the PromotionStyleConfig type; if parsing throws the
                    // Gson exception, config stays null and the pop response is still sent.
                    val type: Type = if (GsonTypeSettings.config()?.useTypeOf == true) {
                        typeOf<PromotionStyleConfig>().javaType
                    } else {
                        object : TypeToken<PromotionStyleConfig>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(GsonHolder.gson(), promotionStyle, type)
                    config = parsed as? PromotionStyleConfig
                } catch (e: com.google.gson.s) {
                }
                // Only productInfo, serverTime, bagIndex and config come from the fetch; every
                // other argument is a literal null, false, zero or one.
                popResponse.data = PopProductResp(
                    productInfo, null, null, serverTime, null, bagIndex,
                    false, null, null, 1, null, config, 1,
                    null, null, null, null, null, null, 0L,
                    null, null, null, null, null, null, false
                )
                popProductDeferred.complete(popResponse)
            } else {
                popProductDeferred.complete(null)
            }
        }
    }

    // data is null in go-live-only mode or when the body carries no data.
    val data = productResult?.body?.data
    if (data != null) {
        applyProductResp(data)
        val serverTime = data.serverTime
        // The raw "data" object of the response body, handed to the card as is.
        val dataJson: String? = try {
            // The raw body stream is read again as UTF-8 to pull out the "data" string; any
            // Throwable gives null, and the card then gets no raw data.
            val bodyText = productResult?.raw?.body?.`in`()?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            if (bodyText != null) JSONObjectProtectorUtils.getString(JSONObject(bodyText), "data") else null
        } catch (e: Throwable) {
            null
        }
        val now = System.currentTimeMillis()
        // With triggerPoint 1, only the go-live delay applies: for a delay of 3000 ms and a fetch
        // that took 1200 ms, the job sleeps 1800 ms and yields true; if the fetch already took
        // 3000 ms or more, no job is set and nothing waits.
        if (data.goLiveProduct?.triggerPoint == 1) {
            val goLiveDelay = data.goLiveProduct?.delay
            if (goLiveDelay != null && now - startTime < goLiveDelay) {
                mAttachedLynxView = scope.async {
                    delay(goLiveDelay - (now - startTime))
                    true
                }
            }
        } else {
            // Readiness checks run only when enabled and while previewCheckCount is below 2; one
            // async job is started per check point, all run concurrently and are awaited later in
            // list order.
            if (enablePreviewChecks && previewCheckCount < 2) {
                for (point in FeedProductCardController.CHECK_POINTS) {
                    val check = scope.async { checkPreviewPoint(room, point, startTime) }
                    try {
                        readyChecks?.add(check)
                    } catch (e: Exception) {
                    }
                }
            }
            // takeIf turns a zero or negative delay into none; for example, showDelayMillis 2000
            // with 500 ms elapsed starts a job that is given both timestamps.
            val showDelay = showDelayMillis.takeIf { it > 0L }
            if (showDelay != null && now - startTime < showDelay) {
                mAttachedLynxView = scope.async { awaitShowDelay(showDelay, now, startTime) }
            }
        }
        needPullShoppingBagList = data.needPullShoppingBagList
        // Reset so that a view model from a previous card is not kept when this call builds none.
        lynxViewModel = null
        if (data.product == null && data.productInfo == null && data.goLiveProduct == null &&
            data.auctionData == null && data.bffData?.cardConfig?.cardSchema.isNullOrEmpty()
        ) {
            // Nothing to show but the shopping bag list popup.
            if (data.cardType == 100) {
                // The entrance page is switched before the popup card is created, so later
                // tracking reports the popup list; any other cardType leaves the cards untouched.
                cachedPreviewParams?.entrancePage = "live_preview_popup_list"
                val popupListCard = cardFactory.createProductCard(
                    CardProductData(data.product, data.productInfo, data.auctionData, data.bffData, rawData = dataJson),
                    serverTime, context, useLargeStyle,
                    data.goLiveProduct,
                    data.shoppingBagListCard, data.cardType
                )
                productCardView = popupListCard
                prepareCard(popupListCard, false)
                productCardView?.let { runOnCardLaidOut({ onPopupListCardLaidOut() }, it) }
            }
        } else {
            val product = data.product
            val productInfo = data.productInfo
            val auctionData = data.auctionData
            val bffData = data.bffData
            // Stored as currentProductData, which is the source for the tracking fields filled in
            // after the cards are built.
            val cardData = CardProductData(product, productInfo, auctionData, bffData, room.id.toString(), dataJson)
            currentProductData = cardData

            // Missing product or author ids become empty strings, and da_info is added only when
            // present, with the product's value taking precedence over productInfo's.
            val monitor = LinkedHashMap<String, String>()
            monitor["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            monitor["enter_method"] = "live_cell"
            monitor["action_type"] = "click"
            monitor["source_page_type"] = "live"
            monitor["page_name"] = "live"
            monitor["product_id"] = cardData.productId() ?: ""
            monitor["author_id"] = room.owner.uid ?: ""
            monitor["room_id"] = room.id.toString()
            monitor["request_id"] = logExtra["request_id"] ?: ""
            monitor["entrance_form"] = "live_preview_card"
            val daInfo = product?.daInfo ?: productInfo?.daInfo
            if (daInfo != null) {
                monitor["da_info"] = daInfo
            }
            val auctionParams = LinkedHashMap<String, Any>()
            auctionParams["room_id"] = room.id.toString()
            auctionParams["is_lynx"] = true
            lynxViewModel = FeedProductColumnCardViewModel(cardData, auctionParams, monitor)

            val cardSchema = bffData?.cardConfig?.cardSchema
            // A lynx load happens only with a non-empty schema; mLynxView holds an uncompleted
            // deferred passed to the callback together with the current showSerial, and the show
            // step later skips the card if it completes with false.
            if (!cardSchema.isNullOrEmpty()) {
                val lynxLoaded = CompletableDeferred<Boolean>()
                mLynxView = lynxLoaded
                val serial = showSerial
                // For example, cardType 3 gives the key "ecommerce_fyp_lynx_card_3"; a null
                // cardType gives "ecommerce_fyp_lynx_card_null" while 0 is passed as the type.
                val templateKey = "ecommerce_fyp_lynx_card_" + data.cardType
                // A missing or non-numeric product id becomes 0.
                val productIdValue = cardData.productId()?.toLongOrNull() ?: 0L
                LynxCardPreloader.preload(
                    LynxCardRequest(
                        context, templateKey, cardSchema,
                        data.cardType ?: 0, productIdValue,
                        LynxLoadCallback(room, lynxLoaded, this, serial),
                        lynxViewModel
                    )
                )
            }

            val currentCard = productCardView
            // Card views are created once and rebound on later calls; only a newly created card
            // gets the layout callback.
            if (currentCard == null) {
                val productCard = cardFactory.createProductCard(
                    cardData, serverTime, context, useLargeStyle,
                    data.goLiveProduct, null, data.cardType
                )
                productCardView = productCard
                prepareCard(productCard, false)
                productCardView?.let { runOnCardLaidOut({ onProductCardLaidOut(cardData) }, it) }
            } else {
                currentCard.bindData(cardData, serverTime, data.goLiveProduct, data.cardType)
            }
            val currentGoLiveCard = goLiveCardView
            if (currentGoLiveCard == null) {
                // The go-live card is built from goLiveProduct alone and prepared with true, where
                // product cards use false.
                val goLiveCard = cardFactory.createGoLiveCard(data.goLiveProduct, context)
                goLiveCardView = goLiveCard
                prepareCard(goLiveCard, true)
            } else {
                currentGoLiveCard.bindData(cardData, serverTime, data.goLiveProduct, data.cardType)
            }
            CardLog.i("play show anim showState = $showState")
        }
    }

    // Go-live-only mode prefers the go-live card and falls back to the product card; otherwise the
    // product card is used, which may be null.
    val cardView: ProductCardView? = if (goLiveCardOnly) goLiveCardView ?: productCardView else productCardView
    // When a distinct go-live card is chosen, the product card is hidden and removed, and the
    // delay and checks are dropped; showState 1 is one of the two states the show step accepts, so
    // this path still goes on to show.
    if (goLiveCardOnly && cardView != productCardView) {
        // Only the go-live card is shown, so the product card is dismissed.
        cardListener?.onHide()
        showState = 1
        stopCardAnimations()
        cardListener?.onDismiss()
        removeCardViews()
        showAnimator = null
        mAttachedLynxView = null
        try {
            readyChecks?.clear()
        } catch (e: Exception) {
        }
    }

    val params = cachedPreviewParams
    if (params != null) {
        params.productId = currentProductData?.productId()
        // isTrackableChar strips every character it rejects from the tracked texts.
        params.productTitle = currentProductData?.title()?.filter { isTrackableChar(it) }
        params.afterCouponPrice = currentProductData?.product?.priceInfo?.afterCouponPrice?.filter { isTrackableChar(it) }
        params.productSubtitle = currentProductData?.subtitle()?.filter { isTrackableChar(it) }
        params.followStatus = room.owner.followStatus.toString()
        val trackedData = currentProductData
        if (trackedData != null) {
            val daInfo = trackedData.product?.daInfo ?: trackedData.productInfo?.daInfo
            if (daInfo != null) {
                // A daInfo string that fails to parse leaves the map null.
                params.daInfoMap =
                    parseDaInfo(daInfo, object : TypeToken<MutableMap<String, String>>() {}.type) as? MutableMap<String, String>
            }
        }
        // For a go-live card, the target room's daInfo is merged in, creating the map if none
        // exists; putAll overwrites duplicate keys.
        if (cardView != null && isGoLiveCard(cardView)) {
            val goLiveParams = cachedPreviewParams
            if (goLiveParams != null) {
                val targetDaInfo =
                    room.fypCommerceStruct?.oecLivePreviewRoomDataObject?.goLiveCardTargetRoomInfo?.daInfo
                if (targetDaInfo != null) {
                    val current = goLiveParams.daInfoMap
                    if (current != null) {
                        current.putAll(targetDaInfo)
                    } else {
                        val created = LinkedHashMap<String, String>()
                        goLiveParams.daInfoMap = created
                        created.putAll(targetDaInfo)
                    }
                }
            }
        }
        val componentSource = currentProductData
        if (componentSource != null) {
            // Component data comes from the first non-null of product, productInfo and
            // auctionData.
            val componentData = componentSource.product?.componentData
                ?: componentSource.productInfo?.componentData
                ?: componentSource.auctionData?.componentData
            val coverDaInfo = componentData?.coverComponent?.daInfo
            if (coverDaInfo != null) {
                // With no map yet, the cover daInfo becomes the map, or stays null if unparsable;
                // otherwise it is merged and its keys win.
                if (params.daInfoMap == null) {
                    params.daInfoMap =
                        parseDaInfo(coverDaInfo, object : TypeToken<MutableMap<String, String>>() {}.type) as? MutableMap<String, String>
                } else {
                    val parsed =
                        parseDaInfo(coverDaInfo, object : TypeToken<HashMap<String, String>>() {}.type) as? HashMap<String, String>
                    if (parsed != null) {
                        val current = params.daInfoMap
                        if (current != null) {
                            current.putAll(parsed)
                        } else {
                            val created = LinkedHashMap<String, String>()
                            params.daInfoMap = created
                            created.putAll(parsed)
                        }
                    }
                }
            }
        }
        params.firstTagsRecommendInfo = room.feedRoomTagList?.firstTagsRecommendInfo
    }

    val state = showState
    // Only states 1 and 4 continue to the animation; any other state resolves the card without
    // showing it, and with a null card nothing happens.
    if (state != 1 && state != 4) {
        CardLog.w("no need show anim, state=$showState")
        onCardResolved(cardView)
    } else if (cardView != null) {
        var showCard = true
        try {
            // The waits run in order, but since every job was already started, the total wait is
            // about the longest one; a null mLynxView awaits to null, which is not false, so the
            // card still shows.
            mAttachedLynxView?.await()
            readyChecks?.let { checks ->
                for (check in checks) {
                    check?.await()
                }
            }
            if (mLynxView?.await() == false) {
                CardLog.i("lynx load failed, do not show")
                showCard = false
            } else {
                onCardResolved(cardView)
            }
        } catch (e: Exception) {
            CardLog.i("launch handle cancel, ${e.message}")
            // Any other failure still shows the card.
            if (e is CancellationException && e.message == "destroy") {
                showCard = false
            }
        }
        if (showCard) {
            // The event is sent before the view is added; the old animator is cancelled and the
            // container cleared, so only this card is shown.
            cachedPreviewParams?.sendEvent("card_show")
            CardLog.i("real start show")
            showAnimator?.cancel()
            clearContainer(container)
            container.addView(cardView, cardView.layoutParams)
            val animator = cardFactory.createShowAnimator(cardView)
            // When the factory gives no animator, the view stays added, but neither auto-dismiss
            // nor keepCardShown runs.
            if (animator != null) {
                showAnimator = animator
                animator.addListener(CardShowAnimListener(this, cardView))
                animator.start()
                if (hasAutoDismiss()) {
                    animationStarted = true
                    logShowStage("animation_start")
                    // The previous auto-dismiss job is cancelled, and this show's serial is
                    // captured and handed to the new job.
                    autoDismissJob?.cancel()
                    val serial = showSerial
                    autoDismissJob = cardScope.launch { autoDismiss(serial) }
                } else {
                    keepCardShown()
                }
            }
        }
    }

    // This final cleanup runs after every show path but not after the early return on a failed
    // fetch.
    mAttachedLynxView?.cancel()
    cancelPendingChecks()
}

/**
 * Any parse exception becomes null, which callers turn into a null map through their `as?` casts.
 */
private fun parseDaInfo(daInfo: String, type: Type): Any? =
    try {
        JsonHelper.instance().fromJson(daInfo, type)
    } catch (e: Exception) {
        null
    }
