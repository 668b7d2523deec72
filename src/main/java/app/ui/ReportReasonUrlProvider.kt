/*
 * Looks up a URL by the params' report type, falls back to the "server_default" entry, then falls
 * back to a fixed URL.
 */
package app.ui

class ReportReasonUrlProvider : SearchReportUrlResolver {
    private val reasonUrlMap: Map<String, String> by lazy {
        emptyMap<String, String>()
    }

    override fun resolve(params: SearchReportParams): String {
        val url = params.reportType
        var resolveUrl = reasonUrlMap[url] ?: ""
        // An empty string stored in the map counts as a miss, just like an absent key.
        return if (resolveUrl.length > 0) {
            resolveUrl
        } else {
            reasonUrlMap["server_default"] ?: "https://app.example/falcon/communitysafety/page/reasons/index.html"
        }
    }
}
