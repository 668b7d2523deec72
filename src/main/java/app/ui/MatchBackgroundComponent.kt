/*
 * Turns off automatic ice showdown in the current match settings when a particular JS event
 * arrives. It subscribes to that event on load only when the icy clash co-host setting is enabled,
 * and unload always unregisters; the other match callbacks do nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse

class MatchBackgroundComponent : MatchWidgetController, GiftEventListener2 {

    override fun onUnload() {
        // Unregisters even when onLoad skipped registering because the setting was off.
        EventBus13.unregister("match_effect_auto_trigger_turn_off", this)
    }

    override fun onLoad(widget: MatchBaseWidget) {
        if (LiveCoHostIcyClashMatchSetting.isEnable()) {
            EventBus13.register("match_effect_auto_trigger_turn_off", this)
        }
    }

    override fun onBattleInfo(widget: BattleInfoResponse) {
    }

    override fun onJsEvent(wi: Js2NativeEvent) {
        Logger26.info(
            "LiveMatchBackgroundComponent",
            "onReceiveJsEvent:" + wi.eventName,
        )
        // Events with any other name are only logged.
        if (wi.eventName == "match_effect_auto_trigger_turn_off") {
            val matchDataSource = LiveInteractServices.getLiveMatchHelper().getMatchDataSource()
            // With no data source or no settings, the event changes nothing.
            val matchSettings = matchDataSource?.matchSettings
            if (matchSettings != null) {
                matchSettings.enableAutoIceShowdown = false
            }
        }
    }

    override fun onShow(model: LiveMatchModel?) {
    }

    override fun dismiss() {
    }

    override fun reset() {
    }
}
