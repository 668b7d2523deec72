package app.ui

/**
 * Holds an Int from 1106 and a Boolean from 1107. isEnabled follows only the Boolean, so it never
 * loads the Int.
 */
object ConfigHolderTwelve {
    val lazyValue by lazy { getInt(1106) }
    val secondaryValue by lazy { getBoolean(1107) }
    val isEnabled: Boolean get() = secondaryValue
}
