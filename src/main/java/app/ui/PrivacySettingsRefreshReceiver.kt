/*
 * Handles the front-end privacy-settings-refresh event by marking the refresh_after_fe_change
 * state stale, then reporting the effect count.
 */
package app.ui

class PrivacySettingsRefreshReceiver : GiftEventListener2 {
    override fun onRefreshEvent(event: Js2NativeEvent) {
        if (event.eventName != "privacy-settings-refresh") {
            return
        }
        // The config flag chooses markStale or clearKey followed by setStale.
        if (ConfigHolderThirtyEight.isEnabled()) {
            PrivacySettingsManager2.markStale(PrivacySettingsManager.currentState(), "refresh_after_fe_change")
        } else {
            PrivacySettingsManager.currentState()
            PrivacySettingsManager2.clearKey("refresh_after_fe_change", null)
            PrivacySettingsManager.currentState()
            PrivacySettingsManager2.setStale("refresh_after_fe_change", null, true)
        }
        PrivacySettingsManager.currentState()
        PrivacyServiceLocator.getPrivacyApiManager()
        EffectCountReporter.reportEffectCount()
    }
}
