/*
 * Runs one strategy scene. start fetches the scene's strategy data, checks the before-trigger
 * filters and arms a StrategyTriggerHandler per trigger. On each trigger event from the data
 * channel it checks the remaining filters and marks matching triggers registered. stop tears each
 * trigger down according to how it was set up. Subclasses supply the scene, the filters and the
 * report hooks. The filters, triggers, loaded and strategyData fields carry state from start
 * through the callback to stop.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.increase.IncreaseSDKTriggerEvent
import com.bytedance.android.livesdk.livesetting.other.IncreaseSDKRegistrationOptimize
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.tiktok.strategycenter.TTMStrategyCenter
import webcast.api.room.StrategyData
import webcast.api.room.StrategyFilter

abstract class BaseStrategy2 {

    val handler = BPEAHandler(Looper.getMainLooper())

    val filters: MutableList<LiveStrategyBase> = mutableListOf()
    val triggers: MutableList<StrategyTriggerHandler> = mutableListOf()

    var channel: DataChannel? = null
    var strategyData: StrategyData? = null
    var lastRunTimeMs: Long = 0
    /**
     * stop neither resets this nor clears triggers, so a later start on the same instance re-arms
     * the same handlers.
     */
    var loaded = false

    /**
     * start record data and observe changes
     */
    fun start(
        dataChannel: DataChannel,
        lifecycleOwner: LifecycleOwner,
        enterRoomConfig: EnterRoomConfig,
    ) {
        channel = dataChannel
        // This is fetched before the skip check, so even a skipped start replaces strategyData,
        // which the event callback reads.
        strategyData = StrategySdkManager.fetchStrategy(strategyScene())
        if (shouldSkip()) {
            return
        }
        reportShown()
        // A repeat start re-arms the existing triggers and reports success without re-running
        // filters or adding another event observer.
        if (loaded) {
            triggers.forEach {
                it.arm()
            }
            reportResult(null, true)
            return
        }
        val loadedStrategyData = strategyData
        if (loadedStrategyData == null) {
            reportResult("strategy data is null", false)
            return
        }

        // Clearing here keeps a start that stopped at a failed filter from piling up duplicate
        // filters next time.
        filters.clear()
        loadedStrategyData.filter.forEach {
            filters.add(createFilter(it))
        }

        // Only filter types 0 and 2 are checked, and any other type passes. A failing check
        // returns without calling reportResult and leaves loaded false.
        filters.filter {
            it.filter.beforeTrigger
        }.forEach { filter ->
            if (filter.filter.filterType == 0 &&
                !filter.checkCondition(
                    dataChannel,
                    loadedStrategyData
                )
            ) {
                return
            }
            if (filter.filter.filterType == 2 && !filter.passesFilter(dataChannel)) {
                return
            }
        }

        // Set once the before-trigger filters pass, so a start that stops at a failed filter runs
        // them again next time.
        loaded = true
        loadedStrategyData.trigger.forEach {
            // This is false only when the scene is 9 and parseRuleLocally returns true; scene 3,
            // for example, always gives true.
            val triggerByCep = strategyScene() != 9 ||
                    !IncreaseSDKRegistrationOptimize.parseRuleLocally()
            val triggerHandler = StrategyTriggerHandler(it, triggerByCep)
            triggerHandler.arm()
            triggers.add(triggerHandler)
        }
        reportResult(null, true)

        dataChannel.aG2(
            lifecycleOwner,
            IncreaseSDKTriggerEvent::class.java
        ) { event ->
            this.lastRunTimeMs = event.timeMs

            // The callback reads the field rather than the local, so data fetched by a later start
            // is used. With null data the event is ignored without a report.
            strategyData?.let { data ->
                val passed = filters.none {
                    !it.filter.beforeTrigger &&
                            ((it.filter.filterType == 0 && !it.checkCondition(dataChannel, data)) ||
                                    (it.filter.filterType == 2 && !it.passesFilter(dataChannel)))
                }
                if (!passed) {
                    reportResult("calculate not meet", false)
                } else {
                    triggers.forEach {
                        // Only triggers whose id matches the event's strategy id are marked, and
                        // stop branches on this flag.
                        if (it.trigger.triggerId == event.strategy.strategy_id) {
                            it.registered = true
                        }
                    }
                }
            }
        }
    }

    abstract fun strategyScene(): Int

    open fun shouldSkip(): Boolean {
        return false
    }

    /**
     * report strategy obtained
     */
    open fun reportShown() {

    }

    /**
     * report strategy result
     */
    open fun reportResult(failedMsg: String?, success: Boolean) {

    }

    /**
     * show tip
     */
    abstract fun showTip(mg: StrategyCheckResponse?, strategyTriggerHandler: StrategyTriggerHandler?)

    /**
     * create filter
     */
    abstract fun createFilter(filter: StrategyFilter): LiveStrategyBase

    /**
     * stop triggers and remove pending callbacks
     */
    fun stop() {
        // Registered CEP triggers are unregistered from the strategy center by rule name, and
        // unregistered ones are only dropped from StrategyTriggerCache. Other triggers cancel
        // their own handler's pending messages.
        triggers.forEach { handler ->
            val trigger = handler.trigger
            if (trigger.triggerByCep) {
                if (handler.registered) {
                    TTMStrategyCenter.getInstance().unRegisterBizCepCallback(
                        "live_increase_sdk",
                        handler.trigger.cepRuleName
                    )
                    TTMStrategyCenter.getInstance().unRegisterRule(
                        "live_increase_sdk",
                        handler.trigger.cepRuleName
                    )
                    TTMStrategyCenter.getInstance().cleanBizCepRule(
                        "live_increase_sdk", handler.trigger.cepRuleName
                    )
                } else {
                    StrategyTriggerCache.strategyTriggers.remove(trigger.triggerId)
                }
            } else {
                handler.handler.removeCallbacksAndMessages(null)
            }
        }
        handler.removeCallbacksAndMessages(null)
        lastRunTimeMs = 0
    }
}
