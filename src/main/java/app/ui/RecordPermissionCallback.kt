/*
 * On any permission result, reports SUCCESS with the record page type taken from the context's
 * initial model, then calls onDone. The granted results are not inspected, and the type is null
 * when no optional config is set.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class RecordPermissionCallback(
    private val shortVideoContext: ShortVideoContext,
    private val onDone: () -> Unit
) : PermissionRequestCallback {

    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        val rawType = shortVideoContext.creativeModel
            .initialModel.recordPageOptionalConfig?.exteriorRecordPageType
        RecordPageEventReporter.reportResult(rawType, RecordResultCode.SUCCESS)
        onDone()
    }
}
