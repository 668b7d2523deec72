/*
 * Contract for running work that reports completion through onEnd.
 */
package app.ui

import kotlin.jvm.internal.AwS540S0100000_13

interface AnimatorRunner {
    fun run(onEnd: AwS540S0100000_13)
}
