/*
 * Contract for an object that reports a numeric state and an active flag, can be reset, and holds
 * a task.
 */
package app.ui

interface InviteStateListener2 {

    fun getState(): Int

    fun isActive(): Boolean

    fun reset()

    fun setTask(task: () -> Unit)
}
