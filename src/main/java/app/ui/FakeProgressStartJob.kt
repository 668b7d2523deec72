/*
 * Advances a fake progress value in timed random steps up to its maximum, reporting each new value
 * and ending the trace section on every exit.
 */
package app.ui

/**
 * Start fake progress animation
 */
suspend fun fakeProgressStartJob(fakeProgress: FakeProgress) {
    TraceLogger.begin("FakeProgress@336c.start\$1")

    if (fakeProgress.progress >= fakeProgress.maxProgress) {
        TraceLogger.end("FakeProgress@336c.start\$1")
        return
    }

    DelayHelper2.delay(fakeProgress.intervalMillis)

    // Increment progress randomly
    while (true) {
        val step = MathUtils4.randomInt(RandomSource2.Default, 0..2)
        // Capped at the maximum: with 99, a step of 2 and a maximum of 100, progress becomes 100
        // and the loop ends.
        fakeProgress.progress = (fakeProgress.progress + step).coerceAtMost(fakeProgress.maxProgress)
        fakeProgress.onProgress?.invoke(fakeProgress.progress)

        if (fakeProgress.progress >= fakeProgress.maxProgress) {
            TraceLogger.end("FakeProgress@336c.start\$1")
            return
        }

        DelayHelper2.delay(fakeProgress.intervalMillis)
    }
}
