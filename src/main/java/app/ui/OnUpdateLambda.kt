/*
 * Applies new streak data to the widget under its mutex. It derives a status from the data and
 * stops if that status equals the widget's current one. Otherwise, when pet data is present, it
 * either refreshes a hosted widget directly or builds a data event. That event is then posted,
 * held, or replaced by an attempt to create the spark view.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

class OnUpdateLambda(
    val widget: StreakPetWidget,
    val streakData: StreakData,
) {
    suspend fun invoke() {
        TraceLogger.beginSystemTrace("StreakPetWidget@92f0.onUpdate\$1")
        val mutex = widget.mutex
        mutex.lock(null)
        try {
            val status = StreakUtils.getStreakStatus(streakData, false)
            val stringBuilder = StringBuilder()
            stringBuilder.append("SPWidget onUpdate ").append(status).append(' ').append(streakData).append(' ').append(widget.streakStatus).append(' ').append(widget.streakData)
            StreakPetLogger.logDebug(stringBuilder.toString())
            // Only the status is compared, so new data with an unchanged status is neither stored
            // nor shown.
            if (widget.streakStatus == status) {
                val skipBuilder = StringBuilder()
                skipBuilder.append("SPWidget onUpdate skip same data update ").append(status)
                StreakPetLogger.logDebug(skipBuilder.toString())
            } else {
                val streakPetData: StreakPetData? = widget.petData
                // Without pet data the whole update is dropped.
                if (streakPetData != null) {
                    if (widget.widgetHost != null) {
                        StreakPetLogger.logDebug("SPWidget onUpdate fallbackView != null")
                        widget.setStreakData(streakData)
                        widget.refreshWidgetState(status, streakPetData)
                    } else {
                        val streakPetWidget = widget
                        // The event is built before setStreakData runs, so it carries the widget's
                        // previous status alongside the new data.
                        val streakWidgetDataEvent = streakPetWidget.createDataEvent(streakPetData, streakPetWidget.streakStatus, streakData)
                        if (widget.enabled && widget.attachedToWindow) {
                            StreakPetLogger.logDebug("SPWidget onUpdate post event")
                            // The widget is shown whenever this check passes, but it is hidden
                            // only when the toggle is on.
                            if (StreakWidgetUtils.shouldShowWidget(streakData, widget.petData, widget.conversationId)) {
                                widget.refreshWidgetVisibility(true)
                            } else if (FeatureToggle10.isFeatureEnabled()) {
                                widget.refreshWidgetVisibility(false)
                            }
                            streakWidgetDataEvent.postWidgetDataUpdate()
                            widget.setStreakData(streakData)
                        } else if (widget.holdEvents.get()) {
                            StreakPetLogger.logDebug("SPWidget onUpdate hold event")
                            // This overwrites any earlier held event, so only the latest one
                            // survives.
                            widget.pendingAnimation = streakWidgetDataEvent
                            StreakWidgetUtils.shouldShowWidget(streakData, streakPetData, widget.conversationId)
                            widget.setStreakData(streakData)
                        } else {
                            // Unlike the other branches, the new data is not saved on the widget
                            // here.
                            widget.tryCreateWidgetSparkView()
                        }
                    }
                }
            }
        } finally {
            mutex.unlock(null)
            TraceLogger.endSystemTrace("StreakPetWidget@92f0.onUpdate\$1")
        }
    }
}
