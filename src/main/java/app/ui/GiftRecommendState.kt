/*
 * Holds the recommended gift id, a listener, a bound callback and a once-only timer flag.
 */
package app.ui

import kotlin.jvm.internal.AwS544S0100000_17

class GiftRecommendState {
    var listener: GiftListener? = null
    var recommendGiftId: Long = 0
    val callback = AwS544S0100000_17(this, 251)
    var timerScheduled = false
}
