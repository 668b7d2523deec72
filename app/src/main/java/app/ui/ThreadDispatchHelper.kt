package app.ui

/** Runs work on the main thread after a delay (0 runs it after what is already queued there). */
object ThreadDispatchHelper {
    @JvmStatic
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        MainThreadRunner2.postDelayed(delayMillis) { block() }
    }

    @JvmStatic
    fun runOnMainDelayed(delayMillis: Long, block: () -> Unit) = postDelayed(delayMillis, block)
}
