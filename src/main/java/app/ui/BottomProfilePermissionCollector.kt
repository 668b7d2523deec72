/*
 * Collects the auth flow built for this tab's context into PermissionPopUpSink inside a trace
 * span; a null factory result skips collection.
 */
package app.ui

internal suspend fun BottomProfileTab.requirePermissionPopUp(scope: CoroutineContextHolder) {
    TraceLogger.begin("BottomProfileObserver@b5db.requirePermissionPopUp$1")
    AuthRequestFactory.create(
            context,
            CreationActionListener(scope, 830)
        )
        ?.authFlow()
        ?.collect(PermissionPopUpSink)
    TraceLogger.end("BottomProfileObserver@b5db.requirePermissionPopUp$1")
}
