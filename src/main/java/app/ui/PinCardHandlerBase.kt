/*
 * Base pin card handler with a settable, initially null callback slot.
 */
package app.ui

import kotlin.jvm.internal.AwS613S0100000_17

abstract class PinCardHandlerBase : PinCardHandler2 {
    var callback: AwS613S0100000_17? = null
}
