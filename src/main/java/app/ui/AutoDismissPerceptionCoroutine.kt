/*
 * Waits a fixed 180000 through DelayHelper2.delay, then hides the perception message's public
 * event info on the cover.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PerceptionMessage

suspend fun AutoDismissPerceptionCoroutine(cover: CoverViewState, dismissIndex: IntHolder, message: PerceptionMessage) {
    TraceLogger.begin("GameUiStrategy@3ab.onPerceptionMessage\$autoDismissJob\$1")
    DelayHelper2.delay(180000L)
    // dismissIndex.element is read only after the delay, so any change made to it meanwhile is
    // used.
    cover.hideMessage(dismissIndex.element, message.publicEventInfo, "", null, false)
    TraceLogger.end("GameUiStrategy@3ab.onPerceptionMessage\$autoDismissJob\$1")
}
