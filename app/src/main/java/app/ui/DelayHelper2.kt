package app.ui

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Coroutine waits: a delay, the next frame, for ever (until cancelled), or one turn of the dispatcher. */
object DelayHelper2 {
    @JvmStatic suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic suspend fun delayMillis(timeMillis: Long) = delay(timeMillis)

    @JvmStatic suspend fun delayFor(timeMillis: Long) = delay(timeMillis)

    @JvmStatic suspend fun yieldNow() = kotlinx.coroutines.yield()

    @JvmStatic suspend fun awaitCancellation(): Nothing = kotlinx.coroutines.awaitCancellation()

    @JvmStatic suspend fun awaitNextFrame() {
        suspendCancellableCoroutine<Unit> { cont ->
            val callback = Choreographer.FrameCallback { cont.resume(Unit) }
            Choreographer.getInstance().postFrameCallback(callback)
            cont.invokeOnCancellation { Choreographer.getInstance().removeFrameCallback(callback) }
        }
    }
}
