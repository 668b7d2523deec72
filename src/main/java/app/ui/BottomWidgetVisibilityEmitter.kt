package app.ui

/**
 * Forwards a bottom widget visibility value to the given flow.
 */
class BottomWidgetVisibilityEmitter(
    val eventSubject: EventSubject<Boolean?>,
    val visible: Boolean?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("FullWidthCarouselBottomComponent@d6b5.observeBottomWidgetVisibility$2$1")
        // The value captured at construction is emitted unchanged, null included.
        eventSubject.emit(visible)
        TraceLogger.end("FullWidthCarouselBottomComponent@d6b5.observeBottomWidgetVisibility$2$1")
    }
}
