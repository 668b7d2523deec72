package app.ui

import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import kotlinx.coroutines.delay
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * Runs the crop on its own thread and polls it every 100 ms until the thread ends or [cancelled] is set,
 * then interrupts the thread and returns whatever result it produced.
 */
internal suspend fun cropResultAsync(cancelled: Ref.BooleanRef, generator: SocialAvatarGenerator): FaceInfo? {
    // Written by the crop thread and read only after the polling loop ends.
    var cropResult: FaceInfo? = null
    val cropThread = thread { cropResult = generator.cropImage() }
    while (ThreadMethodProxy.isAlive(cropThread) && !cancelled.element) {
        delay(100L)
    }
    // If cancelled first, null is returned unless the thread had already stored a result.
    cropThread.interrupt()
    return cropResult
}
