/*
 * Collects visibilityController as a flow and passes each Boolean to setVisible with animation on.
 * The end trace runs only after collection completes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator

internal suspend fun ScrollToBottomIndicator.observeLongPressVisibility() {
    TraceLogger.begin("ScrollToBottomIndicator@f37b.observeLongPressVisibility$1")
    FlowUtils.asFlow(visibilityController).collect { shouldShow ->
        v.setVisible(shouldShow, animate = true)
    }
    TraceLogger.end("ScrollToBottomIndicator@f37b.observeLongPressVisibility$1")
}
