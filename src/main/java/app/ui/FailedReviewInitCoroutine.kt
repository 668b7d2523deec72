/*
 * Runs the model's startup steps inside a trace. loadResult starts only after refreshUiState has
 * returned, because the suspend calls run in sequence.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel

internal class FailedReviewInitCoroutine(
    private val model: FailedReviewViewModel
) {
    suspend operator fun invoke() {
        StageTrace.begin("FailedReviewViewModel@9b63.<init>$1")
        model.refreshUiState()
        model.loadResult()
        StageTrace.end("FailedReviewViewModel@9b63.<init>$1")
    }
}
