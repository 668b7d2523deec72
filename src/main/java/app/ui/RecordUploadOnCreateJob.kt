/*
 * Collects the record API's upload state through MappedFlow8 into a FaceVerifyCollector bound to
 * the component; the end trace marker runs only after collect returns.
 */
package app.ui

import Y.FaceVerifyCollector

class RecordUploadOnCreateJob(
    private val component: ProfileRecordUploadUIComponent
) {
    suspend fun run() {
        TraceLogger.begin("ProfileRecordUploadUIComponent@9d23.onCreate$1")
        val uploadStateFlow = component.profileRecordApi3.getUploadState()
        val mapped = MappedFlow8(uploadStateFlow, 0)
        mapped.collect(FaceVerifyCollector(component, 1))
        TraceLogger.end("ProfileRecordUploadUIComponent@9d23.onCreate$1")
    }
}
