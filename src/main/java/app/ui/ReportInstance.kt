/*
 * Holds the state of one report and the suspend steps that talk to the report service and the
 * image uploader. fetchReportTarget yields the MinisReportAuthKey whose host, keys, token and
 * service ID configure uploadImage. updateReport then sends the media result with a status derived
 * from that result. Each step wraps a callback API in suspendCoroutine, so its callback must fire
 * exactly once. The mutable fields are filled in by these steps and by FunctionReportCoroutine.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.service.MinisReportServiceImpl
import com.ss.bduploader.BDImageXUploader
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReportInstance(
    val meta: MinisMetaResp?,
    val id: String,
    val activity: Activity,
    val page: PageContainer,
    val onResult: (String, Throwable?) -> Unit,
    val onError: (ReportInstance, Throwable) -> Unit
) {
    /**
     * Starts at UNSET. FunctionReportCoroutine sets it to COMPLETED after a file upload finishes,
     * whatever the outcome.
     */
    val state = AtomicReference<TaskState>(TaskState.UNSET)

    // Mutable fields
    var uploadedUrl: String? = null
    var error: Throwable? = null
    var reportData: ReportSession2 = ReportSession2(id, ReportCategory.VIOLATION)
    var imageUploader: BDImageXUploader? = null

    /**
     * Resumes with whatever createReport passes to its callback, which may be null.
     */
    suspend fun fetchReportTarget(): MinisReportAuthKey? = suspendCoroutine { cont ->
        MinisReportServiceImpl.getInstance().createReport { authKey ->
            cont.resume(authKey)
        }
    }

    suspend fun uploadImage(
        auth: MinisReportAuthKey,
        path: String
    ): String? = suspendCoroutine { cont ->
        BDImageXUploader().apply {
            setUploadDomain(auth.uploadHost)
            setTopAccessKey(auth.accessKey)
            setTopSecretKey(auth.secretKey)
            setTopSessionToken(auth.sessionToken)
            setServiceID(auth.serviceId)
            // The uploader is kept on the instance so that it stays reachable after this call
            // returns.
            imageUploader = this
            setFilePath(1, arrayOf(path))
            setEnableHttps(1)
            // The extension gets a leading dot. For example, if the helper yields png for the
            // path, the uploader receives .png.
            setFileExtension(
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.newBuilder().append('.').append(FileUtils10.getExtension(LocalFile(path)))
                )
            )
            // ImageUploadListener receives this instance and the continuation, so it alone decides
            // when and with what value uploadImage resumes.
            setListener(ImageUploadListener(this@ReportInstance, cont))
            start()
        }
    }

    suspend fun updateReport(uploadId: String, mediaId: String?) {
        // A null or empty mediaId is reported as UPLOAD_IMAGE_FAILED, and any other value as
        // COMPLETE.
        val status = if (!mediaId.isNullOrEmpty()) ReportStatus.COMPLETE else ReportStatus.UPLOAD_IMAGE_FAILED
        suspendCoroutine<Unit> { cont ->
            MinisReportServiceImpl.getInstance().uploadReportMedia(uploadId, mediaId, status) {
                cont.resume(Unit)
            }
        }
    }
}
