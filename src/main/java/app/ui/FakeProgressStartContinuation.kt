/*
 * Runs the same polling loop as resumeProgress, with the same 100 ms step and the same 95 stop.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun startProgress(
    coroutineScope: CoroutineScopeContainer,
    progressData: ProgressTimer,
) {
    while (coroutineScope.isActive) {
        val currentTime = System.currentTimeMillis()
        val passedTime = currentTime - progressData.startTime
        val progress = progressData.toPercent(passedTime)


        // This write happens before the 95 check, so the last value published after a break is at
        // least 95.
        progressData.progress.value = progress

        // 直到 95% 後停止
        if (progress >= 95) {
            break;
        }

        // 每 100 ms 更新一次進度
        delay(100L)
    }
}
