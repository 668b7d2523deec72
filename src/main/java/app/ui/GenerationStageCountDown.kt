/*
 * Drives a ProgressAnimator through four stages from 11 to 99. It builds (start, end, duration)
 * triples from progress and extra, then spends totalTime on them: stages that fit in it jump to
 * their end, the stage where it runs out resumes partway, and later stages animate in full.
 */
package app.ui

class GenerationStageCountDown(
    private val progressAnimator: ProgressAnimator,
    private val progress: Int,
    private val extra: Int,
    private val totalTime: Long,
) {

    suspend fun countDown() {
        progressAnimator.progressFlow.value = 11
        // For example, progress 200 and extra 0 give 50 per stage; progress 500 and extra 20 give
        // 100, 100, 100 and 220.
        val param = if (progress < 300) {
            // 四个阶段平分时长
            val step = ((progress + extra) / 4.0).toLong()

            listOf(
                Triple(11, 40, step),   // 第1阶段：11→40
                Triple(40, 70, step),   // 第2阶段：40→70
                Triple(70, 90, step),   // 第3阶段：70→90
                Triple(90, 99, step)    // 第4阶段：90→99
            )
        } else {
            // 前三个阶段固定时长，剩余时长给最后阶段
            val stage4Delay = (progress - 300 + extra).toLong()
            listOf(
                Triple(11, 40, 100L),          // 第1阶段：11→40
                Triple(40, 70, 100L),          // 第2阶段：40→70
                Triple(70, 90, 100L),          // 第3阶段：70→90
                Triple(90, 99, stage4Delay)    // 第4阶段：90→99
            )
        }
        var stageStarted = false
        var remainingTime = totalTime

        // Once a stage has been resumed, stageStarted makes every remaining stage animate over its
        // full duration.
        for ((startStage, endStage, duration) in param) {
            when {
                stageStarted -> {
                    progressAnimator.animate(startStage, endStage, duration)
                }

                // For example, 30 left in stage 40→70 of duration 50 gives ratio 0.6 and start 58,
                // then animates 58→70 over 20; zero-duration stages fall to the else branch and
                // just jump.
                duration > 0 && remainingTime < duration -> {
                    val completedRatio = remainingTime.toDouble() / duration
                    val currentProgress =
                        startStage + (completedRatio * (endStage - startStage)).toInt()
                    progressAnimator.animate(currentProgress, endStage, duration - remainingTime)
                    stageStarted = true
                }

                else -> {
                    // Fast-forward completed stage
                    remainingTime -= duration
                    progressAnimator.progressFlow.value = endStage
                }
            }
        }
    }
}
