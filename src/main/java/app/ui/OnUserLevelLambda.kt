/*
 * Handles user-level changes with the same flow as the conversation-level handler. Under the
 * widget's mutex it builds an event from the widget's own state, passing its conversation id, and
 * then posts, holds or drops it.
 */
package app.ui

class OnUserLevelLambda(
    val widget: StreakPetWidget,
) {
    suspend fun invoke() {
        TraceLogger.beginSystemTrace("StreakPetWidget@92f0.onUserLevelDataChanged\$1")
        val mutex = widget.mutex
        mutex.lock(null)
        try {
            if (widget.widgetHost != null) {
                return
            }
            val streakPetWidget = widget
            // Missing status or streak data default to 0; for example, null streakData gives
            // restore time 0L, count 0 and streak 0. The counter hands out its current value, such
            // as 5, and then moves on to 6.
            val streakWidgetDataEvent = StreakWidgetDataEvent(widget.petData, streakPetWidget.streakStatus?.ordinal ?: 0, widget.streakData?.restoreAvailableTime ?: 0L, widget.streakData?.remainRestoreCnt ?: 0, null, widget.conversationId, widget.fallbackShown, widget.requestCounter.getAndIncrement(), widget.streakData?.streak ?: 0)
            if (widget.enabled && widget.attachedToWindow) {
                streakWidgetDataEvent.postWidgetDataUpdate()
            } else if (widget.holdEvents.get()) {
                StreakPetLogger.logDebug("SPWidget onStreakPetDataUpdate hold event")
                widget.pendingAnimation = streakWidgetDataEvent
            } else {
                widget.tryCreateWidgetSparkView()
            }
        } finally {
            mutex.unlock(null)
            TraceLogger.endSystemTrace("StreakPetWidget@92f0.onUserLevelDataChanged\$1")
        }
    }
}
