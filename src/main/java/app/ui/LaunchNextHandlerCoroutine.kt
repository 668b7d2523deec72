/*
 * Hands the check request to the next handler, if mNext is set, inside a trace section.
 */
package app.ui

private suspend fun DecorationPopupController.launchNextHandler(
    checkRequest: InsertBoardCheckRequest
) {
    TraceLogger.begin("DecorationSmbReviewDisclaimerCheckHandler@8829.launchNextHandler\$1")
    mNext?.onHandleStep(checkRequest)
    TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@8829.launchNextHandler\$1")
}
