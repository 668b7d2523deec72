/*
 * Shows the running phase of a flash sale on the card. On entry it arms a countdown over the
 * atmosphere's start-to-end window, reports stage 2 with the remaining time, and forwards stock.
 * Later stock pushes are forwarded as updates. Atmosphere pushes can only move the machine out of
 * this state, to state 0. The countdown is anchored lazily and cancelled by destroy.
 */
package app.ui

import app.lambda.FlashSaleCountdownCallback
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock

class FlashSaleActiveState(private val listener: CardViewListener) :
    FlashSaleState() {
    override val state: Int
        get() = 2

    private val countdown by lazy { CountDownManager.anchor(FlashSaleCountdownType.ACTIVE.name) }

    override fun handleEvent(event: Any?, trackMethod: Int?) {
        // The cast throws if the event is null or not a FlashSaleInfoHolder, so callers must pass
        // that type.
        onEnter(trackMethod, event as FlashSaleInfoHolder)
    }

    override fun onEnter(trackMethod: Int?, info: FlashSaleInfoHolder) {
        super.onEnter(trackMethod, info)
        info.atmosphere?.let {
            // If CountDownFactory.create returns null, return@let skips the start, stage and
            // countdown calls, but the stock block below still runs.
            countdown.setConfig(
                CountDownFactory.create(
                    it.startTime,
                    it.endTime,
                    info.serverTime,
                    info.localTime
                ) ?: return@let
            )
            countdown.setListener(FlashSaleCountdownCallback(this, 0))
            countdown.start()
            listener.setStage(2, trackMethod)
            listener.setCountdown(2, countdown.remainingTime)
        }
        info.stock?.let {
            // The sell-out flag is read from currentInfo, not from info; activityStockStatus 3
            // sets isSellOut.
            listener.updateStock(
                info = it,
                isSellOut = currentInfo?.stock?.activityStockStatus == 3,
                isUpdate = false
            )
        }
    }

    override fun setPaused(paused: Boolean) {
        listener.setPaused(2, paused)
    }

    override fun isAutoRefresh(): Boolean {
        return true
    }

    override fun onStockUpdated(stock: FlashSaleAtmosphereStock?) {
        listener.updateStock(
            info = stock,
            isSellOut = currentInfo?.stock?.activityStockStatus == 3,
            isUpdate = true
        )
    }

    override fun onAtmosphereUpdated(atmosphere: FlashSaleAtmosphere?) {
        if (atmosphere == null) {
            stateMachine.switchTo(0)
            return
        }

        when (atmosphere.status) {
            // Any other status leaves the card in this state.
            5, 4 -> stateMachine.switchTo(0)
        }
    }

    override fun destroy() {
        countdown.cancel()
    }

}
