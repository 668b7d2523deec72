/*
 * Holds the five string parts of a parsed POV title, and its toString prints each part with a
 * label across several lines.
 */
package app.ui

data class PovTextInfo(
    val preLines: String,
    val preText: String,
    val povText: String,
    val povPattern: String,
    val povSeparator: String,
) {
    override fun toString(): String {
        return "preLines:$preLines,preText:$preText, \npovText:$povText, \npovPattern:$povPattern, \npovSeparator:$povSeparator"
    }
}
