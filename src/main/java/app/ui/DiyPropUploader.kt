/*
 * Wraps two callback-based uploaders in suspending calls: images go through ImageXUploader and zip
 * archives through BDObjectUploader. Each function configures its uploader, attaches a callback
 * holding the continuation and start time, then starts it. The coroutine resumes only when that
 * callback resumes it. uploadImage returns just the uri of the result.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.bduploader.BDObjectUploader
import kotlinx.coroutines.suspendCancellableCoroutine

object DiyPropUploader {
    private const val LOG_TAG = "DiyProp"

    suspend fun uploadImage(path: String, config: UploadImageConfig): String {
        return uploadImageInternal(path, config).uri
    }

    suspend fun uploadImageInternal(
        iconPath: String,
        config: UploadImageConfig
    ): UploadResult7 = suspendCancellableCoroutine { cont ->
        val startTime = System.currentTimeMillis()
        val uploader = ImageXUploader(config)
        ALog.i(LOG_TAG, "iconPath=$iconPath")
        // The listener is attached before the file path is set and start is called, so it is in
        // place for every upload callback.
        uploader.setListener(ImageUploadCallback(uploader, startTime, cont))
        uploader.setFilePath(1, arrayOf(iconPath))
        // The space name is built by UploadUrlBuilder from the config, whereas uploadZip takes it
        // directly from authorizationV2.
        uploader.setSpaceName(UploadUrlBuilder().apply {
            withConfig(config)
        }.build())
        ServiceLocator13.instance().applicationService
        uploader.setEnableCommitUpload(AppServiceSettings.isCommitUploadEnabled())
        uploader.start()
    }

    suspend fun uploadZip(zipPath: String, config: UploadImageConfig): UploadResult7 =
        suspendCancellableCoroutine { cont ->
            ALog.i(LOG_TAG, "uploading zip, zipPath=$zipPath")
            val startTime = System.currentTimeMillis()
            val uploader = BDObjectUploader()
            uploader.setFilePath(1, arrayOf(zipPath))
            // Safe calls mean a null authorizationV2 passes null credentials and a null space name
            // to the uploader.
            uploader.setTopAccessKey(config.authorizationV2?.accessKeyId)
            uploader.setTopSecretKey(config.authorizationV2?.secretAccessKey)
            uploader.setTopSessionToken(config.authorizationV2?.sessionToken)
            uploader.setSpaceName(config.authorizationV2?.spaceName)
            uploader.setUploadDomain(config.imageHostName)
            uploader.setSliceSize(config.sliceSize)
            // One socket, and one retry per slice and per file, are fixed here, whereas
            // ImageXUploader takes these from the config.
            uploader.setSocketNum(1)
            uploader.setSliceRetryCount(1)
            uploader.setFileRetryCount(1)
            uploader.setNetworkType(403, NetworkTypeProvider.networkType)
            uploader.setNetworkType(404, NetworkTypeProvider.networkType)
            uploader.setEnableCommitUpload(true)
            uploader.setListener(ObjectUploadCallback(uploader, startTime, cont))
            uploader.start()
        }
}
