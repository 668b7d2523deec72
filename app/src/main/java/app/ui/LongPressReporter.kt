/*
 * Builds a click_long_press_panel event from the page tab, viewer kind and action, and sends it
 * through EventTracker43. The target user id is added only when the viewer kind is visitor.
 */
package app.ui

import app.ui.EventParamsBuilder as ParamsBuilder

object LongPressReporter {
    @JvmStatic
    fun reportLongPressPanel(
        pageType: String,
        logPb: String,
        mobOtherPush: String?,
        enterFrom: String?,
    ) {
        val builder = ParamsBuilder()
        builder.putSanitized("tab_name", pageType)
        builder.putSanitized("view_type", logPb)
        builder.putSanitized("action_type", mobOtherPush)
        // The viewed user's id is only reported for visitors
        if (logPb == "visitor" && enterFrom != null) {
            builder.putString("to_user_id", enterFrom)
        }
        // The params are sent as they stand after the three sanitized puts and the optional
        // to_user_id.
        EventTracker43.trackEventAll("click_long_press_panel", builder.params)
    }
}
