/*
 * Holds render settings and tells whether content is a short answer, which needs non-empty text
 * containing the literal "<short-answer>" and a non-null highlight config.
 */
package app.ui

data class RenderConfig3(val font: Int,
                         val paragraphSpacing: Float,
                         val highlightConfig: HighlightConfig?,
                         val headLevel: Int) {
    fun isShortAnswer(content: CharSequence?) =
        !content.isNullOrEmpty() && highlightConfig != null && content.contains("<short-answer>")

    override fun toString() =
        "Config(font=$font, paragraphSpacing=$paragraphSpacing, highlightConfig=$highlightConfig, headLevel=$headLevel)"
}
