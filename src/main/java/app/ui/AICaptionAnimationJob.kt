package app.ui

class AICaptionAnimationJob(
    private val animationDriver: AnimationDriver,
) : TracedSuspendJob {
    override suspend fun run() {
        // Yields once before the first state is shown.
        delay(0)
        // The first state is held for 200 ms, then the two states swap every 200 ms.
        animationDriver.animate(0, 204, 0)
        delay(200L)
        // Alternates between the two states until the coroutine is cancelled
        while (true) {
            animationDriver.animate(0, 0, 204)
            delay(200L)
            animationDriver.animate(0, 204, 0)
            delay(200L)
        }
    }
}
