/*
 * Runs the contact-book syncing status check inside a trace section.
 */
package app.ui

suspend fun emailUploadRequestCoroutine() {
    SystemTrace.beginSection("EmailUploadRequest@d365.request$1")
    AuthServiceProxy.instance.getStatusChecker()
        .check(ExperimentKey.CONTACT_BOOK_SYNCING.value)
    SystemTrace.endSection("EmailUploadRequest@d365.request$1")
}
