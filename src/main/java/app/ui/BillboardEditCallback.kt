/*
 * Completes the suspended billboard edit once the view reports its outcome. Failure resumes with
 * an ActionError carrying the reason, while success first sets the view's clear flag and then
 * resumes with ActionSuccess.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BillboardEditCallback(
    private val clearFlag: Boolean?,
    private val continuation: CancellableContinuation<SeaActionResult>,
    private val viewRef: Lazy<SeaLiveBillboardView?>
) : BillboardDisplayCallback {
    override fun onFailure(reason: String?) {
        continuation.resume(ActionError(ActionErrorCode.BILLBOARD_ERROR_EXCEPTION.code, reason, null))
    }

    override fun onSuccess() {
        // A null clearFlag counts as false.
        viewRef.value?.setNeedClear(clearFlag == true)
        continuation.resume(ActionSuccess())
    }
}
