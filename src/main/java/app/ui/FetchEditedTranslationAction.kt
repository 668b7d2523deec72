/*
 * Fetches the edited translated captions for one id from the caption API between trace markers,
 * and returns the raw response.
 */
package app.ui

class FetchEditedTranslationAction(private val id: Long) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("CECTransLanguageListController@7d08.fetchEditedTranslationList\$1\$1")
        val response = CaptionApiHolder.api().suspendGetEditedTranslatedCaptions(id)
        TraceLogger.end("CECTransLanguageListController@7d08.fetchEditedTranslationList\$1\$1")
        return response
    }
}
