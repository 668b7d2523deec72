/*
 * Requests a translated caption from the caption API for an id, a targetLang value and a language
 * string, between trace markers, and returns the raw response.
 */
package app.ui

class FetchTranslatedVideoInfoAction(
    private val id: Long?,
    private val targetLang: Long?,
    private val language: String
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.fetchTranslatedVideoInfo\$1\$1")
        val response =
                CaptionApiHolder.api().suspendGetTranslatedCaption(id!!, targetLang, language)
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.fetchTranslatedVideoInfo\$1\$1")
        return response
    }
}
