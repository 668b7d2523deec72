/*
 * Presents a popup product card in a live room. Construction registers state listeners and click
 * handlers, and the card grows from and shrinks toward a point near a toolbar slot. bindData
 * stores the card in popupCard; updateCardState then records a flash-sale snapshot into
 * cardStateHolder and, on a refresh of an attached view, turns the atmosphere status into a holder
 * status. Atmosphere and stock updates go to cardStateHolder, and view-facing calls are passed to
 * cardView when it implements PopCardViewListener or RecordHolder. Both updateCardState and
 * release reset cardStateHolder.
 */
package app.ui

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import org.json.JSONObject
import webcast.data.oec_msg.ProductItem

class CardPresenter2(
    val context: Context,
    cardParams: Map<String, String>,
    logHelper: LogHelper3
) : BaseLiveCardView2(cardParams, logHelper), PopCardViewListener {

    /**
     * Listeners are added to cardStateHolder in this order, and two handlers are registered under
     * keys 1 and 2. The cast to CouponCardDispatcher throws if couponDispatcher holds another
     * type.
     */
    init {
        cardStateHolder.addListener(CardEventListener4(this))
        cardStateHolder.addListener(CardLifecycleListener2(this))
        cardStateHolder.addListener(FlashSalePreheatStateSecondary(this))
        cardStateHolder.addListener(FlashSaleActiveStateSecondary(this))
        (couponDispatcher.value as CouponCardDispatcher).apply {
            register(1, PinCardClickHandler2(this@CardPresenter2), false)
            register(2, LivePopupCardHandler(this@CardPresenter2), true)
        }
    }

    override fun createEnterAnimation(): Animation? {
        // A known slot location gives an absolute X pivot (type 0, Animation.ABSOLUTE) at the
        // slot's horizontal center, using integer division: left 100 and right 301 give a pivot of
        // 200. Y always uses type 1, RELATIVE_TO_SELF, at 1f, which is the card's bottom edge.
        val location = ServiceManager.get().getService(ILiveOuterService::class.java).w6().getIconSlotLocation(context, SlotType2.SLOT_LIVE_ANCHOR_TOOLBAR)
        val scale = if (location == null) {
            // With no slot location, X pivots at 0.5 of the card's own width, which is its center.
            ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 1f)
        } else {
            ScaleAnimation(0f, 1f, 0f, 1f, 0, ((location.right + location.left) / 2).toFloat(), 1, 1f)
        }
        val alpha = AlphaAnimation(0f, 1f)
        // AnimationSet(true) makes the scale and fade share one interpolator, and the 300 ms
        // duration applies to both.
        return AnimationSet(true).apply {
            duration = 300L
            addAnimation(scale)
            addAnimation(alpha)
            setAnimationListener(MultiAnimationListener(this@CardPresenter2, 2))
        }
    }

    override fun createExitAnimation(): Animation {
        // Plays the enter animation in reverse: the card shrinks toward the same pivot and fades
        // out. Unlike the enter set, it has no listener.
        val location = ServiceManager.get().getService(ILiveOuterService::class.java).w6().getIconSlotLocation(context, SlotType2.SLOT_LIVE_ANCHOR_TOOLBAR)
        val scale = if (location == null) {
            ScaleAnimation(1f, 0f, 1f, 0f, 1, 0.5f, 1, 1f)
        } else {
            ScaleAnimation(1f, 0f, 1f, 0f, 0, ((location.right + location.left) / 2).toFloat(), 1, 1f)
        }
        val alpha = AlphaAnimation(1f, 0f)
        return AnimationSet(true).apply {
            duration = 300L
            addAnimation(scale)
            addAnimation(alpha)
        }
    }

    override fun createDefaultAnimation(): Animation? = null

    /**
     * Takes exactly one of three paths. If checkShown passes, only DID_SHOW is reported. If
     * cardType is 3, only a module show built from popVoucher data is reported. In every other
     * case four events are sent: a CardReporter show, DID_SHOW, a product show and a module show.
     */
    override fun reportShow() {
        val card = popupCard
        val pinId = card?.productId?.toString()
        val roomId = paramStore?.getString("room_id")
        val liveRole = paramStore?.getString("live_role")
        val authorId = paramStore?.getString("author_id")
        val isFromMessage = card?.isFromMessage ?: false
        val isVisible = paramStore?.getBoolean("is_page_visible") ?: false
        val hasAuthority = paramStore?.getBoolean("has_permission") ?: false
        val isInputting = paramStore?.getBoolean("is_keyboard_showing") ?: false
        val cardType = card?.cardType
        val pageType = paramStore?.getString("source_page_type")
        // The first value of the pair is cast to Boolean, so any other type throws
        // ClassCastException.
        val isCardValid = CardJsonSerializer.checkShown(card).first as Boolean

        if (isCardValid) {
            PinCardEventTracker.reportPinCardEvent(
                CardEvent3.DID_SHOW, liveRole ?: "", roomId, pinId,
                isVisible, isInputting, hasAuthority, isFromMessage, cardType
            )
            return
        }

        if (cardType != null && cardType == 3) {
            val coupon = card?.popVoucher
            val extra = coupon?.daInfo
            try {
                val json = JSONObject().apply {
                    put("EVENT_ORIGIN_FEATURE", "TEMAI")
                    put("author_id", authorId)
                    put("room_id", roomId)
                    put("source_page_type", pageType ?: "live")
                    put("page_name", "live")
                    put("module_name", "on_screen_live_coupon")
                    put("user_type", "author")
                    put("live_status", "during_live")
                }
                // daInfo entries are written after the fixed fields, so an entry with the same key
                // replaces the fixed value.
                extra?.forEach { (key, value) ->
                    json.put(key, value)
                }
                CartReporter.reportEvent("livesdk_tiktokec_module_show", json)
            } catch (ex: Exception) { }
            return
        }

        CardReporter.reportShowEvent(pinId, roomId, card?.fromMessageId, authorId, liveRole)
        PinCardEventTracker.reportPinCardEvent(
            CardEvent3.DID_SHOW, liveRole ?: "", roomId, pinId,
            isVisible, isInputting, hasAuthority, isFromMessage, cardType
        )

        val productId = paramStore?.getString("product_id")
        val productSource = paramStore?.getString("product_source")
        val sourceFrom = paramStore?.getString("source_from")
        val source = paramStore?.getString("source")
        val isFansPrice = paramStore?.getString("is_fans_price")
        // Only an explicit true gives 1; null or false gives 0.
        val hasAssistant = if (card?.assistantSwitch == true) 1 else 0

        LiveProductEventReporter.reportProductShow(
            authorId, hasAssistant, roomId, productId, productSource, sourceFrom, source, isFansPrice
        )

        val params = buildPinProductParams(cardType, roomId, authorId, pinId)
        System.currentTimeMillis()
        EventLogger.logEvent("livesdk_tiktokec_module_show", params)
    }

    override fun bindData(card: PopupCardVO?, scene: String?) {
        // When the gate is enabled, every bind replaces popupCard. When it is off, a bind is
        // ignored while cardStateHolder is active, and the current card stays.
        if (CardGate2.isEnabled()) {
            popupCard = card
            super.bindData(card, scene)
            return
        }

        if (cardStateHolder.isActive()) return
        popupCard = card
        super.bindData(card, scene)
    }

    override fun updateCardState(refreshed: Boolean) {
        cardStateHolder.reset()
        popupCard?.let { card ->
            val state = CardStockState()
            state.createTime = card.createTime
            state.serverTime = card.serverTime
            state.atmosphere = card.flashSaleAtmosphereInfo?.flashSaleAtmosphere
            state.stock = card.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
            // Only the first state is kept until the holder is reset
            if (!cardStateHolder.stateInitialized) {
                cardStateHolder.stateInitialized = true
                cardStateHolder.initialState = state
            }
        }
        super.updateCardState(refreshed)
        // The status is worked out again only on a refresh while the view has a parent and is
        // attached. Atmosphere status 2 becomes 1, 3 becomes 2, and any other value, null
        // included, becomes -1.
        if (refreshed && cardView?.parent != null && cardView?.isAttachedToWindow == true) {
            PaymentLogger2.log("onProductChanged refresh status")
            val card = popupCard
            if (card != null) {
                val status = card.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status
                when (status) {
                    2 -> cardStateHolder.changeStatus(1)
                    3 -> cardStateHolder.changeStatus(2)
                    else -> cardStateHolder.changeStatus(-1)
                }
            }
        }
    }

    override fun onClick(source: String?, product: Product?, index: Int?) {
        (couponDispatcher.value as CouponCardDispatcher).handleClick(source, product, index)
    }

    override fun onProductItemBound(item: ProductItem?) {
        super.onProductItemBound(item)
    }

    /**
     * The base release runs first; the holder is reset afterwards.
     */
    override fun release(reason: String?) {
        super.release(reason)
        cardStateHolder.reset()
    }

    /**
     * This always returns true. The setters that follow do nothing.
     */
    override fun canShow(): Boolean = true

    override fun setExtras(extras: Map<String, String>) {}

    override fun setIndex(index: Int) {}

    override fun setDisplayMode(mode: Int) {}

    override fun updateParams(params: Map<String, String>) {}

    /**
     * The nullable cast throws if cardView is set to something that is not a RecordHolder. A null
     * cardView gives an empty list.
     */
    override fun getProductShowIds(): List<String> = (cardView as RecordHolder?)?.productShowIds ?: emptyList()

    override fun onPageVisibilityChanged(visible: Boolean) {
        val view = cardView
        // The pause flag changes only while the view is attached and has a parent; the visible
        // value is passed on unchanged.
        if (view != null && view.parent != null && view.isAttachedToWindow) {
            cardStateHolder.setPaused(visible)
        }
    }

    override fun onPositionOffset(offset: Int) {}

    override fun setPosition(position: Int) {
        (cardView as RecordHolder?)?.onPositionChanged(position)
    }

    override fun recycle() {
        (cardView as RecordHolder?)?.onRecycled()
    }

    /**
     * live_role is added only when present. In the merge the right-hand map wins, so keys in extra
     * override the same keys in commonParams.
     */
    override fun reportLabelShow(params: Map<String, String>) {
        var extra = params
        val liveRole = paramStore?.getString("live_role")
        if (liveRole != null) {
            extra = extra + ("live_role" to liveRole)
        }
        val merged = commonParams + extra
        CartReporter.reportEventMap("livesdk_tiktokec_label_show", merged)
    }

    override fun setProduct(product: Product?) {}

    /**
     * The holder handles atmosphere changes; this presenter only passes them on.
     */
    override fun notifyAtmosphere(atmosphere: FlashSaleAtmosphere?) {
        cardStateHolder.onAtmosphereUpdated(atmosphere)
    }

    /**
     * Stock changes go straight to the holder, the same way atmosphere changes do.
     */
    override fun notifyStock(stock: FlashSaleAtmosphereStock?) {
        cardStateHolder.onStockUpdated(stock)
    }

    /**
     * The safe cast means a view that does not implement PopCardViewListener never gets the
     * update.
     */
    override fun updateStock(stock: FlashSaleAtmosphereStock?, available: Boolean, visible: Boolean) {
        (cardView as? PopCardViewListener)?.updateStock(stock, available, visible)
    }

    override fun requestDismiss() {
        // A null dismissAction does nothing; otherwise it is called as a no-argument function.
        dismissAction?.let { (it as Function0<*>).invoke() }
    }

    /**
     * The view is told first. Then action 0 runs dismissAction, and 1 or 2 run clickAction; other
     * values reach only the view.
     */
    override fun onCardAction(action: Int, extra: Int?) {
        (cardView as? PopCardViewListener)?.onCardAction(action, extra)
        when (action) {
            0 -> dismissAction?.let { (it as Function0<*>).invoke() }
            1, 2 -> clickAction?.let { (it as Function0<*>).invoke() }
        }
    }

    /**
     * This is passed to the view only; the presenter keeps no remaining-time state.
     */
    override fun setFlashSaleRemainingTime(index: Int, ms: Long) {
        (cardView as? PopCardViewListener)?.setFlashSaleRemainingTime(index, ms)
    }

    override fun setFlashSalePreHeatStatus(status: Int, visible: Boolean) {
        (cardView as? PopCardViewListener)?.setFlashSalePreHeatStatus(status, visible)
    }

    /**
     * Video pause is passed to the view, and only if the view implements the listener.
     */
    override fun pauseCardVideo() {
        (cardView as? PopCardViewListener)?.pauseCardVideo()
    }
}
