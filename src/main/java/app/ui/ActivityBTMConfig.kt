package app.ui

class ActivityBTMConfig : BtmConfigContract {
    override val pageName: String
        get() = throw NullPointerException()

    // pageName is never set, so all instances compare equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ActivityBTMConfig
    }

    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Returns fixed text and never reads pageName.
     */
    override fun toString(): String = "ActivityBTMConfig(pageName=null)"
}
