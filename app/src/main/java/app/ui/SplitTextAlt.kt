/*
 * Same shape as SplitText, and its toString prints the SplitText name.
 */
package app.ui

data class SplitTextAlt(val content: String, val match: Boolean) {
    override fun toString(): String = "SplitText(content=$content, match=$match)"
}
