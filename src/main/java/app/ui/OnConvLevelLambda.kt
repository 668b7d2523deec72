/*
 * Turns a conversation-level change into a widget data event under the widget's mutex. Depending
 * on the widget's state, it then posts the event, parks it as the pending animation, or falls back
 * to creating the spark view. Nothing happens while a widget host is set.
 */
package app.ui

class OnConvLevelLambda(
    val widget: StreakPetWidget,
    val convLevel: String,
) {
    suspend fun invoke() {
        TraceLogger.beginSystemTrace("StreakPetWidget@92f0.onConvLevelDataChanged\$1")
        val mutex = widget.mutex
        // The mutex is released in the finally block, so the early return below also releases it.
        mutex.lock(null)
        try {
            if (widget.widgetHost != null) {
                return
            }
            val streakPetWidget = widget
            val streakWidgetDataEvent = StreakWidgetDataEvent(widget.petData, streakPetWidget.streakStatus?.ordinal ?: 0, widget.streakData?.restoreAvailableTime ?: 0L, widget.streakData?.remainRestoreCnt ?: 0, null, convLevel, widget.fallbackShown, widget.requestCounter.getAndIncrement(), widget.streakData?.streak ?: 0)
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
            TraceLogger.endSystemTrace("StreakPetWidget@92f0.onConvLevelDataChanged\$1")
        }
    }
}
