/*
 * Presents a popup product card for a live room. Construction adds four listeners to cardState and
 * registers two product handlers on the PopupHandlerRouter held in lazyHolder. Flash-sale stock
 * and atmosphere updates, and refreshFlashSale, feed cardState, which the listeners observe. View
 * callbacks are forwarded to cardView only when it implements CardViewListener. release clears
 * cardView and resets cardState, so later forwarding calls find no view and do nothing.
 */
package app.ui

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

class PopupCardWidget (val context: Context, params: Map<String, String>, cardParams: CardParams3)
    : BasePinCardPresenter(params, cardParams), CardViewListener {

    init {
        // Each listener receives this presenter and is added to cardState in this order;
        // cardState.reset in release and refreshFlashSale acts on the same state these listeners
        // watch.
        cardState.addListener(InventoryListener(this))
        cardState.addListener(ProductSalesListener(this))
        cardState.addListener(FlashSalePreheatState(this))
        cardState.addListener(FlashSaleActiveState(this))

        (lazyHolder.value as PopupHandlerRouter).apply {
            // Source 1 is stored only under its own id, while source 2 with isDefault also fills
            // "2_0", the fallback key PopupHandlerRouter.getHandler tries when no exact id
            // matches.
            register(1, LivePopupCardActionHandler(this@PopupCardWidget), isDefault = false)
            register(2, UsLivePopupCardHandler(this@PopupCardWidget), isDefault = true)
        }
    }

    override fun createEnterAnimation(): Animation? {
        // A null rect here switches the X pivot to RELATIVE_TO_SELF at 0.5f; otherwise the pivot
        // is the integer midpoint of the rect, e.g. left 101 and right 300 give (401 / 2) = 200f.
        val toolBarRect = ServiceManager.get().getService(ILiveOuterService::class.java)
            .w6().getIconSlotLocation(context, SlotType2.SLOT_LIVE_ANCHOR_TOOLBAR)

        // Grow from the toolbar icon when its location is known, else from the bottom centre
        val scale = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            if (toolBarRect != null) Animation.ABSOLUTE else Animation.RELATIVE_TO_SELF,
            toolBarRect?.let { ((it.right + it.left) / 2).toFloat() } ?: 0.5f,
            Animation.RELATIVE_TO_SELF,
            1f
        )

        // Alpha runs alongside scale, so the card fades in while growing from zero size with its
        // bottom edge (Y pivot 1f relative to self) fixed.
        val alpha = AlphaAnimation(0f, 1f)
        val animationSet = AnimationSet(true)
        // The set's duration of 300 ms is applied to both child animations, so scale and fade
        // finish together.
        animationSet.duration = 300
        animationSet.addAnimation(scale)
        animationSet.addAnimation(alpha)
        // Only the enter animation gets a listener; the exit set returns without one.
        animationSet.setAnimationListener(
            MultiAnimationListener(this, 5)
        )
        return animationSet
    }

    override fun createExitAnimation(): Animation? {
        val toolBarRect = ServiceManager.get().getService(ILiveOuterService::class.java)
            .w6().getIconSlotLocation(context, SlotType2.SLOT_LIVE_ANCHOR_TOOLBAR)
        // Mirrors the enter animation with the same pivot rules, shrinking from full size to zero
        // and fading out.
        val scale = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            if (toolBarRect != null) Animation.ABSOLUTE else Animation.RELATIVE_TO_SELF,
            toolBarRect?.let { ((it.right + it.left) / 2).toFloat() } ?: 0.5f,
            Animation.RELATIVE_TO_SELF,
            1f
        )

        val alpha = AlphaAnimation(1f, 0f)
        val animationSet = AnimationSet(true)
        animationSet.duration = 300
        animationSet.addAnimation(scale)
        animationSet.addAnimation(alpha)
        return animationSet
    }

    override fun onParamsChanged(params: Map<String, String>) = Unit

    override fun getDefaultAnimation(): Animation? = null

    /**
     * The host is cleared before destroy, and cardView is nulled and cardState reset afterwards,
     * so the next card binds against a fresh state.
     */
    override fun release(action: String) {
        (cardView as BaseCardLayout?)?.let { layout ->
            layout.host = null
            layout.destroy()
        }
        cardView = null
        cardState.reset()
    }

    override fun refreshView() {
        (cardView as? CardViewListener)?.refreshView()
    }

    override fun onWindowVisibilityChanged(paused: Boolean) {
        // Pause changes are dropped unless the view has a parent and is attached to a window.
        cardView?.takeIf { it.parent != null && it.isAttachedToWindow }?.let {
            cardState.setPaused(paused)
        }
    }

    override fun onCountdownTick(status: Int, value: Long) {
        (cardView as? CardViewListener)?.onCountdownTick(status, value)
    }

    override fun isPinCardEnabled(): Boolean = true

    override fun onStockUpdated(inventory: FlashSaleAtmosphereStock?) {
        // cardState holds the stock, and the listeners added in init react to it.
        cardState.onStockUpdated(inventory)
    }

    override fun onAtmosphereUpdated(info: FlashSaleAtmosphere?) {
        cardState.onAtmosphereUpdated(info)
    }

    override fun getProductShowIds(): List<String> {
        // Returns an empty list when no view is bound.
        return (cardView as BaseCardLayout?)?.productShowIds ?: emptyList()
    }

    override fun onFlashSaleStockChanged(
        inventory: FlashSaleAtmosphereStock?,
        isFromSale: Boolean,
        isStateChanged: Boolean
    ) {
        (cardView as? CardViewListener)?.onFlashSaleStockChanged(inventory, isFromSale, isStateChanged)
    }

    override fun onIndexChanged(anim: Int) = Unit

    override fun isInteracting(): Boolean {
        // Reports false when there is no view.
        return (cardView as BaseCardLayout?)?.isInteracting() ?: false
    }

    override fun dispatchProductEvent(action: String, product: Product?, index: Int?) {
        (lazyHolder.value as PopupHandlerRouter).dispatchProductEvent(action, product, index)
    }

    override fun showMoreActions(suggestion: GetMoreActionResp, listener: Function0<Unit>) {
        (cardView as BaseCardLayout?)?.showMoreActions(suggestion, listener)

        // Passes the suggested product id, true and the suggestion's time, unlike the show
        // tracking in trackShow, which passes null, false and null.
        val params = buildSmartPinParams(
            paramsStore?.getString("room_id"),
            paramsStore?.getString("author_id"),
            cardVO?.cardType,
            suggestion.suggestProductId,
            true,
            suggestion.daTime,
            "smart_pin"
        )

        JsonEventParams.logEvent("livesdk_tiktokec_module_show", params)
    }

    override fun onProgressChanged(status: Int) = Unit

    override fun refreshFlashSale(fromNetwork: Boolean){
        // Resets first, so the snapshot below and the state chosen later both start from a cleared
        // cardState.
        cardState.reset()

        cardVO?.let { vo ->
            val state = cardState
            val initData = FlashSaleInitData()
            initData.createTime = vo.createTime
            initData.serverTime = vo.serverTime
            initData.atmosphere = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere
            initData.stock = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock
            // Only the first snapshot after a reset is kept
            if (!state.initialized) {
                state.initialized = true
                state.initData = initData
            }
        }
        // Local refreshes stop after taking the snapshot; only network refreshes rebind the view
        // and recompute the state.
        if (!fromNetwork) return
        (cardView as BaseCardLayout?)?.let {
            bindCardView(it, isPreApply = false)
        }

        cardView?.takeIf { it.parent != null && it.isAttachedToWindow }?.let {
            LOGGER.log("onProductChanged refresh status")
            cardVO?.let { vo ->
                when (vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status) {
                    2 -> cardState.setState(1)
                    3 -> cardState.setState(2)
                    else -> cardState.setState(-1)
                }
            }
        }
    }

    override fun onActionClicked(flags: Int, value: Int?) {
        (cardView as? CardViewListener)?.onActionClicked(flags, value)
        // The view always sees the click first; then flag 0 reports a toggle with true, flags 1
        // and 2 close the card, and any other flag reaches only the view.
        when (flags) {
            0 -> onToggled?.invoke(true)

            1,
            2 -> onClosed?.invoke()
        }
    }

    override fun trackShow() {
        val productId =  cardVO?.productId?.toString()
        val roomId = paramsStore?.getString("room_id")
        val liveRole = paramsStore?.getString("live_role")
        val authorId = paramsStore?.getString("author_id")
        val fromMessage = cardVO?.isFromMessage ?: false
        val isPageVisible = paramsStore?.getBoolean("is_page_visible") ?: false
        val hasPermission = paramsStore?.getBoolean("has_permission") ?: false
        val isKeyboardShowing = paramsStore?.getBoolean("is_keyboard_showing") ?: false
        val cardType =  cardVO?.cardType
        paramsStore?.getString("source_page_type")

        // All four reports run only when CardFilter2 does not filter the current cardVO.
        if (!CardFilter2.shouldFilter(cardVO)) {
            LiveTrackerHelper.reportProductShow(
                productId,
                roomId,
                cardVO?.fromMessageId,
                authorId,
                liveRole
            )
            PinCardReporter2.reportPopupCardShow(
                CardLifecycleEvent.SHOW_TO_USER,
                liveRole.orEmpty(),
                roomId,
                productId,
                isPageVisible,
                isKeyboardShowing,
                hasPermission,
                fromMessage,
                cardType
            )

            LiveProductEventReporter.reportProductAction(
                authorId, cardVO?.assistantSwitch?.let { if (it) 1 else 0 } ?: 0,
                roomId,
                paramsStore?.getString("product_id"),
                paramsStore?.getString("product_source"),
                paramsStore?.getString("source_from"),
                paramsStore?.getString("source"),
                paramsStore?.getString("is_fans_price"),
            )

            val params = buildSmartPinParams(
                roomId,
                authorId,
                cardType,
                null,
                false,
                null,
                null
            )
            JsonEventParams.logEvent("livesdk_tiktokec_module_show", params)
        }
    }

    override fun onPositionChanged(index: Int) = Unit

    override fun onAnimationStateChanged(type: Int, progress: Boolean) {
        (cardView as? CardViewListener)?.onAnimationStateChanged(type, progress)
    }

    override fun trackLabelShow(middleEventParams: Map<String, String>) {
        // live_role is added only when the store has it. Because baseParams sits on the left of +,
        // keys in params win on a clash, e.g. a live_role in both maps keeps the value from
        // params.
        var params = middleEventParams
        paramsStore?.getString("live_role")?.let {
            params = middleEventParams + ("live_role" to it)
        }
        val combined = baseParams + params
        EventTracker28.logEvent("livesdk_tiktokec_label_show", combined)
    }

    override fun refreshProduct(
        vo: UsPopupCardVO,
        source: String,
        params: Map<String, Any>
    ) {

        // The new vo is taken only when CardGate2 is enabled or cardState is not auto-refreshing;
        // otherwise it is dropped and cardVO keeps its old value.
        if (CardGate2.isEnabled() || !cardState.isAutoRefresh()) {
            cardVO = vo
            super.refreshProduct(vo, source, params)
        }
    }

    override fun onExtrasUpdated(data: Map<String, String>) = Unit

    override fun onProductSelected(product: Product) = Unit
}
