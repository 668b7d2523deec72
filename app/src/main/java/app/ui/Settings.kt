/*
 * Number formatting options, where groupRegex matches each digit followed by whole three-digit
 * groups, like 1 and 4 in 1234567.
 */
package app.ui

internal data class Settings(
    val separator: String = ",",
    val decimal: String = ".",
    val groupRegex: Regex = Regex("(\\d)(?=(\\d{3})+\\b)"),
    val precision: Int = 2
)
