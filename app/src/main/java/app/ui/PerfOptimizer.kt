/*
 * Interface for an optimizer taking an optional Context, tag key and value sets, and start and
 * stop calls.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS196S0000000_19

interface PerfOptimizer {
    fun start()
    fun setup(context: Context?)
    fun setTags(keys: AFwS196S0000000_19, values: AFwS196S0000000_19)
    fun stop()
}
