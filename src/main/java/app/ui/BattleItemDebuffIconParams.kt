/*
 * Holds what a battle item debuff icon needs: a card count, the user the icon belongs to, the item
 * info and whether the icon is visible. Equality, hashing and the string form are written by hand
 * and cover all four fields.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

class BattleItemDebuffIconParams(
    @JvmField val numCards: Int,
    @JvmField val userIdForDebuffIcon: Long,
    @JvmField val itemInfo4FE: ItemInfo4FE,
    @JvmField val isVisible: Boolean
) {
    /**
     * Compares the user id, then the item info through its own equals, then visibility, then card
     * count, and stops at the first mismatch; a different type or null gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BattleItemDebuffIconParams) {
            return false
        }
        if (userIdForDebuffIcon != other.userIdForDebuffIcon) {
            return false
        }
        if (itemInfo4FE != other.itemInfo4FE) {
            return false
        }
        if (isVisible != other.isVisible) {
            return false
        }
        return numCards == other.numCards
    }

    /**
     * Mixes the same four fields that equals checks, in the same order and with factor 31, so
     * equal instances hash equally; with user id 5, item hash h, visible true (1231) and 2 cards,
     * the result is ((5*31 + h)*31 + 1231)*31 + 2.
     */
    override fun hashCode(): Int {
        return ((userIdForDebuffIcon.hashCode() * 31 + itemInfo4FE.hashCode()) * 31 + isVisible.hashCode()) * 31 + numCards
    }

    override fun toString(): String {
        return "BattleItemDebuffIconParams(userIdForDebuffIcon=$userIdForDebuffIcon, itemInfo4FE=$itemInfo4FE, isVisible=$isVisible, numCards=$numCards)"
    }
}
