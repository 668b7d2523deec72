/*
 * Holds a badge's text as a BadgeContent value. Equality, hash and string form all depend only on
 * that text.
 */
package app.ui

class BadgeTextData(
    val badgeText: CharSequence
) : BadgeContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BadgeTextData) {
            return false
        }

        val that = other as BadgeTextData?

        if (badgeText != that?.badgeText) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = badgeText.hashCode()
        return result
    }

    override fun toString(): String {
        return """Text(badgeText=$badgeText)"""
    }
}
