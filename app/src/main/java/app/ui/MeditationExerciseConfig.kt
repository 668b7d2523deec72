/*
 * Holds video looping and delay settings; every field defaults to empty or zero.
 */
package app.ui

data class MeditationExerciseConfig(
    val delayList: List<Long> = emptyList(),
    val maxLoopCount: Int = 0,
    val videoUrl: String = "",
    val loopStartTime: Int = 0,
    val loopEndTime: Int = 0,
    val bgColor: String = ""
)
