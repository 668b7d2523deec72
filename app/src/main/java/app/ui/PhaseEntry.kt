/*
 * Records one named phase's local and server progress, server messages, steps, completion flag,
 * queue estimate (-1 by default) and optional result message.
 */
package app.ui

data class PhaseEntry(
    val phaseName: String,
    val localProgress: Int = 0,
    val serverProgress: Int = 0,
    val serverMessages: List<String> = emptyList(),
    val progressSteps: List<Int> = emptyList(),
    val serverCompleted: Boolean = false,
    val estimatedQueueTimeMs: Long = -1L,
    val resultMessage: String? = null
)
