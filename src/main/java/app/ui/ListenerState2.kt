/*
 * Mutable holder pairing an enabled flag, true by default, with an optional listener.
 */
package app.ui

import kotlin.jvm.internal.AwS135S1100000_27

class ListenerState2 {
    var enabled: Boolean = true

    var listener: AwS135S1100000_27? = null
}
