/*
 * Represents an ad-session start event in the ScreenState family; it carries a view and a
 * contentUrl, and both feed equality and hashing.
 */
package app.ui

import android.view.View

class StartAdSessionEvent(
    val view: View
) : ScreenState() {
    /**
     * Fixed to the empty string, so only the view tells two instances apart.
     */
    val contentUrl: String = ""

    override fun hashCode(): Int {
        // Hashes the view first, then contentUrl, with 31 as the multiplier.
        return view.hashCode() * 31 + contentUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartAdSessionEvent) return false
        if (this.view != other.view) return false
        if (this.contentUrl != other.contentUrl) return false
        return true
    }

    override fun toString(): String {
        return "StartAdSession(view=${view}, contentUrl=${contentUrl})"
    }
}
