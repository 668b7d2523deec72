/*
 * Hosts a coupon pop card built by a component factory and connects its voucher, close and pin
 * actions to the pop card callback. The constructor creates the component from a strategy name and
 * keeps it only if it is a `MuralCouponCard`; otherwise every later bind does nothing.
 * `bindPopCard` stores the card data, binds it to the component and may start a single end-time
 * countdown on the main thread. Item actions from the component pass through `onItemAction`, which
 * uses `hasPinButton` and `voucherState`, set by `bindPopCard` and `onVoucherStateChanged`.
 */
package app.ui

import Y.CountDownRunnable
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import webcast.data.oec_msg.ProductItem

class CouponPopCardHost(
    context: Context,
    strategy: String?,
    logHelper: LogHelper?,
    private val showParams: Map<String, String>
) : PopCardBaseView(context, null, 0), OnItemActionListener {

    private val popCardView: MuralCouponCard?

    init {
        var card: MuralCouponCard? = null
        val cardHolder = LiveCardHolder(context)
        // Falls back to "sea_live_coupon" when no strategy is given; the factory receives the same
        // name.
        cardHolder.strategy = strategy ?: "sea_live_coupon"
        val params = HashMap<String, Any?>()
        params["log_helper"] = logHelper
        params["show_params"] = showParams
        val strategyName = cardHolder.strategy ?: "sea_live_coupon"
        MuralLogger.log(" MuralSDK generate coupon by strategy ---------------------------------------------------------------- ")
        params["generate_time"] = System.currentTimeMillis()
        params["strategy"] = strategyName
        MuralEventReporter.report(strategyName, "create", MuralEventStage(1, 0))
        val component = MuralComponentFactory.createComponent(context, strategyName, params)
        // Only a `MuralCouponCard` is attached as a child and gets this host as its callback; any
        // other component leaves `popCardView` null.
        if (component is MuralCouponCard) {
            component.setViewCallback(this)
            addView(component.getView())
            MuralLogger.log("PopProductView: init $component")
            card = component
        }
        popCardView = card
    }

    private var popupCardVO: PopupCardVO? = null
    private var dismissCallback: (() -> Unit)? = null

    private var hasPinButton = false
    private var showCloseAction = false
    private var voucherState = 0

    // end time count down
    private var countDownRunnable: CountDownRunnable? = null
    val countDownHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Coupon cards never hide on their own.
     */
    override val isAutoHide: Boolean
        get() = false

    override fun bindPopCard(
        vo: PopupCardVO,
        eventHelper: EventHelper?,
        dismissCallback: (() -> Unit)?,
        isCreated: Boolean,
        showCloseAction: Boolean,
        index: Int
    ) {
        this.popupCardVO = vo
        this.dismissCallback = dismissCallback
        // A pin button counts only when close actions are shown and the pin config has a non-empty
        // button list.
        hasPinButton = showCloseAction && vo.anchorPinCardConfig?.buttonConfig.isNullOrEmpty().not()
        this.showCloseAction = showCloseAction
        popCardView?.let {
            it.reportEvent(isCreated, "is_created")
            eventHelper?.let { eventHelper ->
                it.reportEvent(eventHelper, "event_helper")
            }

            val protocol =
                vo.muralProtocol ?: MuralProtocol("sea_live_coupon", null)
            // An existing data object is reused with only `vo` and `showCloseAction` updated;
            // `hasPinButton` is set only on a newly created value.
            val data = it.data()?.also { data ->
                data.vo = vo
                data.showCloseAction = showCloseAction
            } ?: PopupCardValue(vo).apply {
                this.showCloseAction = showCloseAction
                this.hasPinButton = this@CouponPopCardHost.hasPinButton
            }
            it.bindData(data, protocol)
            // At most one countdown is started per host; later binds skip the countdown setup once
            // it exists.
            if (countDownRunnable != null) {
                return
            }
            // The countdown is set up only for a voucher whose action type is 6, status is 1 and
            // task type is 2.
            popupCardVO?.popVoucher?.let { voucher ->
                if (voucher.action?.type != 6) {
                    return
                }
                if (voucher.status?.status != 1) {
                    return
                }
                if (voucher.task?.type != 2) {
                    return
                }
                // An end time that cannot be parsed, or a missing one, leaves the countdown unset.
                val endTime = try {
                    voucher.task?.endTime?.let { endTime -> CastLongProtector.parseLong(endTime) }
                } catch (e: NumberFormatException) {
                    return
                } ?: return
                val serverTimeRealMsSinceBoot = popupCardVO?.serverTime ?: return
                val nowRealMsSinceBoot = SystemClock.elapsedRealtime()
                // The remaining time is the voucher end time minus the server time. For example,
                // an end time of 1,000,500 and a server time of 1,000,000 give a 500 ms limit,
                // measured from the current elapsed-realtime clock.
                val limitMs = endTime - (popupCardVO?.serverTime ?: 0L)
                if (limitMs > 0L) {
                    countDownRunnable = CountDownRunnable(
                        limitMs,
                        nowRealMsSinceBoot,
                        this,
                        0
                    ).apply {
                        countDownHandler.postRunnable(this)
                    }
                    return
                } else {
                    // An end time that is already past cancels any pending runnable and resets the
                    // card countdown.
                    countDownRunnable?.let { countDownHandler.removeCallbacks(it) }
                    countDownRunnable = null
                    popCardView?.resetCountDown()
                }
            }
        }
    }

    override fun updatePopCard(vo: PopupCardVO, priceInfo: String?) {
        // Updates before the first `bindPopCard` are ignored.
        if (popupCardVO == null) return
        this.popupCardVO = vo
        this.controllerLifecycleManager.restart()
        popCardView?.let {
            val data =
                it.data()?.also { data -> data.vo = vo } ?: PopupCardValue(vo)
            // Passing a null protocol rebinds new data without a protocol here, unlike
            // `bindPopCard`, which always supplies a default protocol.
            it.bindData(data, null)
        }
    }

    /**
     * This host has no atmosphere tags, tracking parameters or product ids, so these overrides
     * return nothing or empty results.
     */
    override fun setAtmosphereTags(tags: List<AtmosphereTag>) {}

    override fun getCommonShowParams(): Map<String, String> {
        return emptyMap()
    }

    override fun getTrackParams(index: Int): Map<String, String> {
        return emptyMap()
    }

    override fun getProductShowIds(): List<String> {
        return emptyList()
    }

    override fun getPromotionLogoDaInfo(): Map<String, String> {
        return emptyMap()
    }

    override fun onDismiss() {
    }

    override fun onItemAction(view: View?, action: String?) {
        if (action == "component_close") {
            // The close toast is skipped only when a pin button exists and the voucher state is 1.
            // The close callback and dismissal always run.
            if (showCloseAction && (!hasPinButton || voucherState != 1)) {
                AnchorPinToast.showCloseToast(popupCardVO, view?.context?.findActivity())
            }
            popCardViewCallback?.onAction("close", null, 0)
            dismissCallback?.invoke()
        } else if (action == "component_voucher_buttons") {
            // With a pin button and voucher state 1, the button click is reported as a pin action.
            if (hasPinButton && voucherState == 1) {
                // click pin button
                popCardViewCallback?.onAction("pin_button", null, 0)
            } else {
                popCardViewCallback?.onAction("button", null, 0)
            }
        }
    }

    override fun onMoreActions(resp: GetMoreActionResp?, callback: (() -> Unit)?) {
    }

    override fun onProductClick(productItem: ProductItem?) {
    }

    override fun onVoucherStateChanged(state: Int) {
        // Voucher state is recorded only for cards with a pin button, so without one it stays 0.
        if (!hasPinButton) return
        popCardView?.onVoucherStateChanged(state)
        voucherState = state
    }

    override fun onImage(url: String?, img: Img?) {
    }

    override fun onTagClick(index: Int, atmosphereTag: AtmosphereTag?) {
    }

    override fun onPinVisibilityChanged(visible: Boolean) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // `onLayoutShown` fires once, on the first layout after `shown` is cleared.
        if (!shown) {
            shown = true
            popCardViewCallback?.onLayoutShown()
        }
    }
}
