/*
 * Reports an active-status show event on the IO dispatcher, forwarding every field of the params
 * once the entry source passes the gate.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun ActivityStatusAnalyticsImpl.trackActiveStatusShow(params: ActiveStatusParams) {
    // An invalid source returns before any dispatcher switch, so nothing is tracked.
    if (!ActivityStatusGate.isValid(params.enterSource)) return

    withContext(IoDispatcher) {
        ActivityStatusTracker.trackActiveStatusShow(
            params.enterSource, params.chatroomId, params.viewType,
            params.activeStatusFollow, params.activeStatusTypePrompt,
            params.activeStatusHead, params.title,
            params.sessionId, params.groupId, params.activeStatusLabel
        )
    }
}
