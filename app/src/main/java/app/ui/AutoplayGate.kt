/*
 * Reports whether autoplay is enabled and defers an action until ready.
 */
package app.ui

import kotlin.jvm.internal.AwS536S0100000_9

interface AutoplayGate {
    fun isEnabled(): Boolean
    fun runWhenReady(action: AwS536S0100000_9)
}
