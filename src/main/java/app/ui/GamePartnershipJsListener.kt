/*
 * Reacts to only one JS event name, asking the game setting to update its BC toggle for
 * `GamePartnershipHelper.liveMode`.
 */
package app.ui

class GamePartnershipJsListener : GiftEventListener2 {
    override fun onReceiveJsEvent(event: Js2NativeEvent) {
        if (event.eventName == "shouldUpdateGamePartnershipBCToggle") {
            Logger26.info(
                "GamePartnershipBeforeLiveUtil",
                "onReceiveJsEvent  shouldUpdateGamePartnershipBCToggle"
            )
            val service = LiveModeServiceHolder.getService()
            // When `gameSetting` is null, the event is logged but nothing is updated.
            service.gameSetting?.updateBcToggle(
                GamePartnershipHelper.liveMode,
                "js_event"
            )
        }
    }
}
