/*
 * Polls the timer every 100 ms and publishes a percent to its progress until it reaches 95 or the
 * scope stops.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun resumeProgress(
    coroutineScope: CoroutineScopeContainer,
    progressData: ProgressTimer,
) {
    // 繼續計時
    while (coroutineScope.isActive) {
        val currentTime = System.currentTimeMillis()
        // Elapsed time counts from the stored start, e.g. start 1000, now 3000 gives 2000.
        val passedTime = currentTime - progressData.startTime
        val progress = progressData.toPercent(passedTime)

        progressData.progress.value = progress

        // 超過 95% 後停止
        if (progress >= 95) {
            break;
        }

        // 每 100 ms 更新一次進度
        delay(100L)
    }
}
