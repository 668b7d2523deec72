/*
 * Waits for the load-more processor's positive answer and resumes the given continuation with that
 * boolean, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl
import kotlin.coroutines.resume

internal suspend fun goSettingDialogCoroutine(
    control: RelationAuthDialogControl,
    continuation: ResultContinuation<Boolean>,
) {
    TraceSection.begin("RelationAuthDialogControl@8c10.positiveForGoSettingDialog\$3")
    // The cast throws ClassCastException if the lazy value is not a LoadMoreProcessor.
    val processor = control.processorLazy.value as LoadMoreProcessor
    var result = processor.awaitPositive()
    if (result) {
        continuation.resume(true)
    } else {
        continuation.resume(false)
    }
    TraceSection.end("RelationAuthDialogControl@8c10.positiveForGoSettingDialog\$3")
}
