/*
 * Represents an ad-session creation event in the PanelState7 family, with equality, hashing and
 * text form all based only on contentUrl.
 */
package app.ui

class CreateAdSessionAdEvent : PanelState7() {
    /**
     * Set to the empty string at construction and never changed, so any two instances compare
     * equal and share one hash.
     */
    val contentUrl: String = ""

    override fun hashCode(): Int {
        return contentUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAdSessionAdEvent) return false
        if (this.contentUrl != other.contentUrl) return false
        return true
    }

    override fun toString(): String {
        return "CreateAdSession(contentUrl=${contentUrl})"
    }
}
