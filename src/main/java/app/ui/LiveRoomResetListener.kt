/*
 * Clears every ServiceTagGroup feature to null when a live duration event arrives, or when the
 * close-live dialog is clicked with click_type end_live. Other click types on that dialog leave
 * the features unchanged.
 */
package app.ui

object LiveRoomResetListener : AppLogFeatureService {
    val eventNames: Set<String> = ArrayUtils.toSet(arrayOf("livesdk_live_duration", "livesdk_close_live_dialog_click"))
    override fun events(): Set<String> {
        return eventNames
    }

    override fun handleAppLogEvent(eventName: String, featureParams: FeatureParams) {
        val i = LogConfig.blackDenseRegionValue
        if (eventName == "livesdk_live_duration") {
            for (tag in ServiceTagGroup.tags) {
                ServiceTagGroup.setFeature(tag, null, false)
            }
        } else if (eventName == "livesdk_close_live_dialog_click" && featureParams.getStringParam("click_type") == "end_live") {
            for (tag in ServiceTagGroup.tags) {
                ServiceTagGroup.setFeature(tag, null, false)
            }
        }
    }
}
