/*
 * Posts a survey event, then after 400 ms posts a delete event for this holder's aweme on its
 * page, with the caller's reason.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CardShellHolder.deleteSelfAndScrollToNext(
    reason: String
) {
    MethodTracer.begin("CardShellHolder@e8ed.deleteSelfAndScrollToNext$1")
    EventBus2.post(SurveyBusEvent())
    delay(400)
    EventBus2.post(DeleteAwemeEvent(this.params.pageKey, "FUNCTION_FROM_DEFAULT", reason, this.aweme))
    MethodTracer.end("CardShellHolder@e8ed.deleteSelfAndScrollToNext$1")
}
