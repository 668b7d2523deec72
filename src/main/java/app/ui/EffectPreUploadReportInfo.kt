/*
 * Holds the outcome of each pre-upload step, from zipping and icon cropping through id and auth
 * key fetching, uploads and publishing. A null field means no result is recorded for that step.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig

data class EffectPreUploadReportInfo(
    var zipEffectResult: StepResult<String>? = null,
    var cropIconResult: StepResult<String>? = null,
    var getEffectIdResult: StepResult<String>? = null,
    var getUploadAuthKeyResult: StepResult<UploadAuthKeyConfig>? = null,
    var uploadIconResult: StepResult<UploadResult>? = null,
    var uploadEffectResult: StepResult<UploadResult>? = null,
    var publishResult: StepResult<Any>? = null,
) {
    /**
     * Prints under the name AmeEffectPreUploadReportInfo, not the class name.
     */
    override fun toString(): String =
        "AmeEffectPreUploadReportInfo(zipEffectResult=$zipEffectResult, cropIconResult=$cropIconResult, " +
            "getEffectIdResult=$getEffectIdResult, getUploadAuthKeyResult=$getUploadAuthKeyResult, " +
            "uploadIconResult=$uploadIconResult, uploadEffectResult=$uploadEffectResult, publishResult=$publishResult)"
}
