/*
 * Moves a progress value along an ease-in-out curve over the scene's animation duration, posting
 * one value on the main thread every 200 ms.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AwS13S0001000_1
import kotlin.math.roundToInt

class ProgressUpdateLoop(private val scene: AiCreateScene) {

    suspend fun run() {
        // There is one tick per 200 ms, and the inclusive loop runs tickCount + 1 times; a 3000 ms
        // duration gives 15 ticks and 16 posts, from t = 0 to t = 1.
        val tickCount = (AiCreateScene.EmptyHolder.ANIM_DURATION / 200L).toInt()
        for (i in 0..tickCount) {
            // When the duration is under 200 ms, tickCount is 0 and t is 0/0, which is NaN.
            val t = i.toFloat() / tickCount
            var progress = 0
            try {
                progress = java.lang.Float.valueOf(
                    AiCreateScene.easeInOutCubic(t) * 100
                ).roundToInt()
            } catch (e: IllegalArgumentException) {
                // a NaN value cannot be rounded; progress stays 0
            }
            // The value is capped at 99 but never drops below the state's progressFloor; for
            // example, an eased 100 with a floor of 40 posts 99.
            val clamped = maxOf(minOf(progress, 99), (scene.getState() as AiCreateState).progressFloor)
            withContext(Dispatchers.Main) {
                scene.postProgress(AwS13S0001000_1(clamped, 7))
            }
            DelayHelper2.delay(200L)
        }
    }

}
