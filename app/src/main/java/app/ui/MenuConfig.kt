/*
 * Pairs a reporting flag with a source that Java callers may omit.
 */
package app.ui

data class MenuConfig @JvmOverloads constructor(
    val needToReport: Boolean,
    val source: String = ""
)
