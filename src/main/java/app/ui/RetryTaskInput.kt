/*
 * A TaskInput subtype that carries one optional DraftTask.
 */
package app.ui

/**
 * Equality and copy compare only taskInfo, which is null when omitted.
 */
data class RetryTaskInput(
    val taskInfo: DraftTask? = null
) : TaskInput()
