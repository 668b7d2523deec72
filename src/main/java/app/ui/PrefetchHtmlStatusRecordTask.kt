/*
 * Runnable that records a prefetch status for a URL in PrefetchHtmlStatusStore inside a trace
 * begin/end pair. It swallows throwables that ExceptionFilter marks as ignorable and rethrows the
 * rest.
 */
package app.ui

class PrefetchHtmlStatusRecordTask(
    val url: String?,
    val status: LoadStatus4,
    val failReason: String?
) : Runnable {
    override fun run() {
        TraceLogger.begin("PrefetchHTMLStatusRecorder@4c5c.record\$1")
        try {
            doRecord()
        } catch (tr: Throwable) {
            if (!ExceptionFilter.isIgnorable(tr)) {
                throw tr
            }
        }
        TraceLogger.end("PrefetchHTMLStatusRecorder@4c5c.record\$1")
    }

    fun doRecord() {
        val targetUrl = url
        if (targetUrl != null && targetUrl.isNotEmpty()) {
            // A PREFETCH_DONE for a URL equal to enteredUrl is stored as
            // PREFETCH_DONE_AFTER_ENTER; any other status is stored as given. A null or empty URL
            // records nothing.
            if (PrefetchHtmlStatusStore.enteredUrl == targetUrl && status == LoadStatus4.PREFETCH_DONE) {
                PrefetchHtmlStatusStore.updateStatus(targetUrl, LoadStatus4.PREFETCH_DONE_AFTER_ENTER, failReason)
            } else {
                PrefetchHtmlStatusStore.updateStatus(targetUrl, status, failReason)
            }
        }
    }
}
