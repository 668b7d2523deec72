/*
 * Runs the compliance dialog's exposure check between tracer markers, treating a missing dialog
 * config state as not saved.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.compliance.utils.ComplianceDialogActivity

suspend fun initDialogExposure(activity: ComplianceDialogActivity) {
    MethodTracer.begin("ComplianceDialogActivity@8dc9.initDialog\$6")

    val dialogExposureSave =
        activity.dialogConfigState.value?.dialogExposureSave == true
    ComplianceExposureHelper.checkExposure(dialogExposureSave)

    MethodTracer.end("ComplianceDialogActivity@8dc9.initDialog\$6")
}
