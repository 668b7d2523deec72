/*
 * Describes one caption track; as a data class, two instances are equal when every field matches.
 */
package app.ui

data class CaptionData(
    val subID: Int,
    val translated: Boolean,
    val languageCode: String?,
    val realtimeTranslation: Boolean,
    val realtimeFilePath: String?
) : CaptionReadable {
    override val isReady: Boolean
        get() = throw NullPointerException()
}
