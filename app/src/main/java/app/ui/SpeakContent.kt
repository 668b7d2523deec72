/*
 * Holds one piece of spoken text, its finished flag and request id.
 */
package app.ui

data class SpeakContent(
    val text: String,
    val isFinish: Boolean,
    val requestId: String,
) {
    companion object {
        val EMPTY = SpeakContent("", false, "")
    }
}
