/*
 * In-progress generation state holding the task's progress value and the wrapped message.
 */
package app.ui

data class Generating(
    val progress: Int, val generateInfo: MessageWrapper4
) : GenerationState3<Nothing>
