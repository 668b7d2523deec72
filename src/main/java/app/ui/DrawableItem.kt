/*
 * A list item with a foreground color and an icon, identified by a random UUID string.
 */
package app.ui

import java.util.UUID

class DrawableItem(
    val foregroundColor: ForegroundColor,
    val res: IconRes
) : HasId {
    /**
     * Each instance gets a new UUID, so two items with the same color and icon are still unequal.
     */
    override val id = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        return other is DrawableItem && foregroundColor == other.foregroundColor &&
            res == other.res && id == other.id
    }

    override fun hashCode(): Int {
        // Mixes the color hash, the icon's resId and the id hash with factor 31, which matches the
        // three fields that equals compares.
        return (foregroundColor.hashCode() * 31 + res.resId) * 31 + id.hashCode()
    }

    override fun toString(): String {
        return "DrawableItem(foregroundColor=$foregroundColor, res=$res, id=$id)"
    }
}
