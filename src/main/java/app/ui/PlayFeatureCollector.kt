/*
 * For AwemeEvent8 events, counts a view by bumping vv, sets awemeType to 101 and copies the
 * event's ecom flag. The request id is copied into logId only when the live log-id setting is on
 * and the item is e-commerce; other events are ignored.
 */
package app.ui

object PlayFeatureCollector : EventHandler3<FeatureEventPair> {
    override fun onEvent(pair: FeatureEventPair) {
        val event = pair.event
        if (event is AwemeEvent8) {
            val awemeEvent = event as? AwemeEvent8
            if (awemeEvent != null) {
                pair.feature.vv++
                pair.feature.awemeType = 101
                val features = pair.feature
                features.isEcom = awemeEvent.ecom
                val appSettings = SettingsProvider.getPrimaryProvider()
                if (appSettings.getBoolean(31744, "ttkec_live_fyp_log_id_switch", true, false) && features.isEcom == true) {
                    features.logId = awemeEvent.aweme.requestId
                }
            }
        }
    }
}
