/*
 * A badge text provider with no state. Any two instances are equal, and toString always reports a
 * null badge text.
 */
package app.ui

class BadgeText2: BadgeTextProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeText2) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "Text(badgeText=null)"
    }
}
