package app.ui

import android.graphics.Bitmap
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Loads the game drops appearance zip into the receiver and suspends until the callback resumes
 * with its result.
 */
internal suspend fun AnimationView.loadGameDropsBitmap(
    bitmapHolder: Ref.ObjectRef<Bitmap>
): Any? {
    TraceSection.begin("GameDropsShortCardAgent@8f3c.loadGameDropsShortCardWithLottie\$2\$3\$1")
    // The holder is read once, before loading, so the callback gets its current bitmap and not any
    // later assignment.
    val initialBitmap = bitmapHolder.element
    // No timeout: the coroutine waits until the callback resumes it, and a second resume would
    // throw.
    val result = suspendCoroutine<Any?> { continuation ->
        ImageLoader.loadZip(this@loadGameDropsBitmap, "tiktok_live_game_demand_2", "ttlive_game_drops_appearance.zip", false, GameDropsBitmapCallback(initialBitmap, continuation))
    }
    TraceSection.end("GameDropsShortCardAgent@8f3c.loadGameDropsShortCardWithLottie\$2\$3\$1")
    return result
}
