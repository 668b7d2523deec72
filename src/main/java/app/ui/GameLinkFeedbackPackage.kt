/*
 * Carries a disconnection feedback form: a fixed disconnection type plus mutable fields that are
 * filled in as the user picks an option and writes details.
 */
package app.ui

class GameLinkFeedbackPackage(
    @DisconnectionType val disconnectionType: String
) {
    var requestCode: Int = 484

    var feedbackDetail: String = ""
    var screenshotUrl: String = ""
    var reportTitle: String = ""
    var reportText : String = ""
    var selectedIndex: Int = 0
    var selectedOption: String = "none"

    /**
     * Equality and hashCode use only disconnectionType, so two packages with different selections
     * or text compare equal and collide as set or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameLinkFeedbackPackage) return false

        if (disconnectionType != other.disconnectionType) return false

        return true
    }

    override fun hashCode(): Int {
        return disconnectionType.hashCode()
    }

    override fun toString(): String {
        return "GameLinkFeedbackPackage(disconnectionType=$disconnectionType)"
    }
}
