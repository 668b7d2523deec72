package app.ui

/**
 * Uploads the draft logs and returns the resulting uri.
 */
class DraftLogUriCoroutine(
    private val uploadUtil: UploadALogUtil,
) {
    /**
     * Returns whatever uploadDraftLogs gives. The caller casts it to String?.
     */
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("UploadALogUtil@5934.doUploadAllLogs\$1\$draftLogUri\$1")
        val result = uploadUtil.uploadDraftLogs()
        TraceLogger.end("UploadALogUtil@5934.doUploadAllLogs\$1\$draftLogUri\$1")
        return result
    }
}
