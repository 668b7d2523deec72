/*
 * Waits 500 ms, then asks the handler's delegate to refresh with three nulls and false.
 */
package app.ui

/** Suspend lambda from EPVideoGestureHandler.onRotation$1.invokeSuspend */
class EPVideoRotationDelay(private val handler: CanvasGestureHandler) {
    suspend fun run() {
        EnterpriseIMTracker.info("EPVideoGestureHandler@af98.onRotation\$1")
        DelayHelper2.delay(500L)
        handler.delegate.refresh(null, null, null, false)
        EnterpriseIMTracker.infoEnd("EPVideoGestureHandler@af98.onRotation\$1")
    }
}
