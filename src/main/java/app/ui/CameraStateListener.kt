/*
 * Watches the camera state stream for its presenter and, on the first state 1050 while the camera
 * is not yet ready, detaches itself, sets isCameraReady and posts any pendingEffect to the main
 * thread.
 */
package app.ui

import kotlin.jvm.internal.AwS415S0200000_21

class CameraStateListener(private val presenter: RecommendPropPresenter) : FourArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only p1, the state code, is read; the other three arguments are ignored.
        val state = (p1 as Number).toInt()
        // On the first state 1050, stop listening and apply the pending effect, if any.
        if (state == 1050 && !presenter.isCameraReady) {
            presenter.cameraApi.cameraState().removeListener(this)
            presenter.isCameraReady = true
            val pending = presenter.pendingEffect
            if (pending != null) {
                MainHandlerUtils.post(AwS415S0200000_21(presenter, pending, 44))
            }
        }
        return Unit
    }
}
