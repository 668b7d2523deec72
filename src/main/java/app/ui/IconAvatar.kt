/*
 * Value type for an avatar given by an optional icon resource. Equality, hashing and toString
 * depend only on iconRes, and a null icon hashes to 0.
 */
package app.ui

class IconAvatar(val iconRes: Int? = null) : ChatAvatar {

    fun copy(iconRes: Int?): IconAvatar {
        return IconAvatar(iconRes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconAvatar) return false

        if (iconRes != other.iconRes) return false

        return true
    }

    override fun hashCode(): Int {
        return iconRes?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "IconAvatar(iconRes=$iconRes)"
    }
}
