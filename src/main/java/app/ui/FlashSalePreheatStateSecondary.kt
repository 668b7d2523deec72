/*
 * Handles the preheat phase for the pop card with a CardStockState. Entry counts down from preheat
 * time to start time, reports stage 1 with the remaining time, and sends a stock update with null
 * data and only a sell-out flag. Stock pushes are dropped. Atmosphere status 3 switches to state
 * 2, and status 4, status 5 or a missing atmosphere switches to state 0. The countdown callback is
 * tagged 3.
 */
package app.ui

import app.lambda.FlashSaleCountdownCallback
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock

class FlashSalePreheatStateSecondary(private val listener: PopCardViewListener) :
    FlashSaleStateSecondary() {
    override val state: Int
        get() = 1

    private val countdown by lazy { CountDownManager.anchor(FlashSaleCountdownType.PREHEAT.name) }

    override fun handleEvent(event: Any?, trackMethod: Int?) {
        onEnter(trackMethod, event as CardStockState)
    }

    override fun onEnter(trackMethod: Int?, info: CardStockState) {
        super.onEnter(trackMethod, info)
        info.atmosphere?.let {
            // When CountDownFactory.create gives null, return@let leaves the countdown unstarted
            // and the stage unset.
            countdown.setConfig(
                CountDownFactory.create(
                    it.preheatTime,
                    it.startTime,
                    info.serverTime,
                    info.localTime
                ) ?: return@let
            )
            countdown.setListener(FlashSaleCountdownCallback(this, 3))
            countdown.start()
            listener.setStage(1, trackMethod)
            listener.setCountdown(1, countdown.remainingTime)
        }
        // This is sent whether or not the countdown was set up; the flag uses info.stock, so a
        // null stock means isSellOut false.
        listener.updateStock(
            info = null,
            isSellOut = info.stock?.activityStockStatus == 3,
            isUpdate = true
        )
    }

    override fun setPaused(paused: Boolean) {
        listener.setPaused(1, paused)
    }

    override fun isAutoRefresh(): Boolean {
        return true
    }

    override fun onStockUpdated(stock: FlashSaleAtmosphereStock?) {

    }

    override fun onAtmosphereUpdated(atmosphere: FlashSaleAtmosphere?) {
        if (atmosphere == null) {
            stateMachine.switchTo(0)
            return
        }

        when (atmosphere.status) {
            3 -> stateMachine.switchTo(2)
            4, 5 -> stateMachine.switchTo(0)
        }
    }

    override fun destroy() {
        countdown.cancel()
    }

}
