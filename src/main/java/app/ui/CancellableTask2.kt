/*
 * Defines a delayed task that can be started and cancelled, queried for state, and given a
 * callback to run when it finishes.
 */
package app.ui

import kotlin.jvm.internal.AwS407S0200000_13

interface CancellableTask2 {
    fun start()
    fun cancel()
    fun isRunning(): Boolean
    fun isDone(): Boolean
    fun getRunnable(): ApplyInfo
    fun getDelay(): Long
    fun setOnFinish(runnable: AwS407S0200000_13)
}
