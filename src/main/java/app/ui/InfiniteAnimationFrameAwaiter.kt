package app.ui

/**
 * Suspends until the next frame and returns the result of [onFrame],
 * which receives the frame time.
 */
suspend fun infiniteAnimationFrameAwaiter(onFrame: (Long) -> Any?): Any? = FrameClock.awaitFrame(onFrame)
