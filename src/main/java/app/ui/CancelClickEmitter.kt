/*
 * Suspending callback that pushes EmptyResultState into the component's event subject, bracketed
 * by begin and end trace markers under one label.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent

/**
 * Emits the cancel state to the component's event flow.
 */
class CancelClickEmitter(
    val component: FullWidthCarouselBottomComponent
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("FullWidthCarouselBottomComponent@d6b5.onClickCancel$1")
        component.eventSubject.emit(EmptyResultState)
        TraceLogger.end("FullWidthCarouselBottomComponent@d6b5.onClickCancel$1")
    }
}
