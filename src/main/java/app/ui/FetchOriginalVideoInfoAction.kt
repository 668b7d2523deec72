/*
 * Queries video and caption data for an id and language between trace markers, and returns the raw
 * response.
 */
package app.ui

class FetchOriginalVideoInfoAction(
    private val id: Long?,
    private val language: String
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.fetchOriginalVideoInfo\$1\$1")
        // A null id throws NullPointerException here, before any request is sent.
        val response = CaptionApiHolder.api().suspendQueryAwemeAndCaption(id!!, language)
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.fetchOriginalVideoInfo\$1\$1")
        return response
    }
}
