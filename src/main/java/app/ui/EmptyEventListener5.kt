/*
 * Implements LiveEntry with an onEvent that ignores every event.
 */
package app.ui

import kotlin.jvm.internal.AwS568S0100000_6

class EmptyEventListener5 : LiveEntry {
    override fun onEvent(type: String, handler: AwS568S0100000_6) {
    }
}
