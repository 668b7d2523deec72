package app.ui

import com.ss.android.ugc.aweme.relation.auth.model.ContactBookUploadItem
import com.ss.android.ugc.aweme.relation.auth.model.ContactUploadResponse

// 协程类：执行 filterBeforeUpload 传入的上传函数
class FilterBeforeUploadCoroutine(
val items: List<ContactBookUploadItem>,
val function: suspend (List<ContactBookUploadItem>) -> ContactUploadResponse
) {
    /**
     * Runs the upload function once on the stored items; if it throws, the end trace is never
     * recorded.
     */
    suspend fun run(): ContactUploadResponse {
        MethodTracer.begin("ContactBookFilterByPsi@dd2a.tryFilterBeforeUpload\$4\$" + 1)
        val response = function(items)
        MethodTracer.end("ContactBookFilterByPsi@dd2a.tryFilterBeforeUpload\$4\$" + 1)
        return response
    }
}
