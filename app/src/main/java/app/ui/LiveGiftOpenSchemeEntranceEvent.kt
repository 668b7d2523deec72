/*
 * Wraps one Gift as an event value whose equality, hash and string form all follow that gift
 * alone, so two events holding equal gifts compare equal.
 */
package app.ui

import com.bytedance.android.livesdk.model.Gift

class LiveGiftOpenSchemeEntranceEvent {
    val gift: Gift

    constructor(gift:Gift){
        this.gift = gift
    }

    override fun hashCode(): Int {
        return gift.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return java.lang.Boolean.valueOf((this === other) || (other is LiveGiftOpenSchemeEntranceEvent) && (this.gift == other.gift))
    }

    override fun toString(): String {
        return "LiveGiftOpenSchemeEntranceEvent(gift=" + this.gift + ')'
    }
}
