/*
 * Measurement context that does nothing: every player and ad callback returns Unit, each getter
 * call returns a fresh empty player or requester, and setMeasurementContext only logs through
 * MeasurementLogger.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext

/**
 * 空测量上下文
 */
class EmptyMeasurementContext : MeasurementContext {

    override fun setMeasurementContext(callback: MeasurementCallback<MeasurementContext>) {
        // The given callback is never invoked; the only call made is a log call with a null
        // argument and an empty block.
        MeasurementLogger.logMessage(this, null) { }
    }

    override fun getPlayer(): PlayerCore2 = EmptyPlayerCore()

    override fun getRequester(): AsyncRequester = EmptyRequester()

    override fun onPlayerStatus(status: PlayerStatusSource) = Unit
    override fun onPlayerState(state: PlayerStateSource) = Unit

    override fun onViewEvent(flow: MeasurementSceneFeedFlow, key: MeasurementKey) = Unit
    override fun onAdComplete(value: String) = Unit
    override fun onAdReward(state: PlayerStateSource) = Unit
    override fun onAdSkip(value: String) = Unit
    override fun onAdStart(value: String) = Unit
    override fun onAdDismiss(status: PlayerStatusSource) = Unit
    override fun onAdError(value: String) = Unit
    override fun onOutflow(outflow: SceneInOutFlow, key: MeasurementKey) = Unit
}
