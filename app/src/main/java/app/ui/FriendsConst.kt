package app.ui

/**
 * The friends feature's constants.
 */
object FriendsConst {
    /** Formats a value as it is; null gives an empty string. */
    @JvmField
    val IDENTITY_FORMATTER = Formatter { it ?: "" }

    fun interface Formatter {
        fun format(value: String?): String
    }
}
