/*
 * An edge item showing an icon, which defaults to the magnifying glass.
 */
package app.ui

import java.util.UUID

class EdgeItem(
    val res: IconRes = IconSet2.magnifyingGlass
) : HasId {

    override val id = UUID.randomUUID().toString()

    /**
     * Equality and hash use only the icon, so two items with the same res are equal even though
     * their random ids differ.
     */
    override fun hashCode(): Int {
        return res.resId
    }

    override fun equals(other: Any?): Boolean {
        return other is EdgeItem && res == other.res
    }

    override fun toString(): String {
        return "EdgeItem(res=$res)"
    }
}
