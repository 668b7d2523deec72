package app.ui

import kotlinx.coroutines.CoroutineScope

// Shows the permission popup for the notification tab and waits for its first result.
suspend fun bottomNotificationPermissionPopup(observer: NotificationTabObserver, scope: CoroutineScope) {
    TraceLogger.begin("BottomNotificationObserver@3cda.requirePermissionPopUp\$1")
    // The session uses the observer's notification context.
    val context = observer.notificationContext
    val authSession = AuthRequestFactory.create(context,
        ExistingRequestHandler { authKey -> emptyMap() })
    // A null session or flow skips the wait; the trace end still runs.
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        FlowUtils.awaitFirst(resultFlow)
    }
    TraceLogger.end("BottomNotificationObserver@3cda.requirePermissionPopUp\$1")
}
