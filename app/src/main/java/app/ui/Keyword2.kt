/*
 * Holds a keyword's text with its token list; toString prints both.
 */
package app.ui

data class Keyword2(
    val text: String,
    val tokens: List<String>
) {
    override fun toString(): String {
        return "Keyword(text=$text, tokens=$tokens)"
    }
}
