/*
 * Adapts BDImageXUploader to the AbstractImageUploader interface used by DiyPropUploader. The init
 * block copies host, credentials, network types, socket and retry counts, timeout and fail limit
 * from the config. When ImageUploadFlags.syncEnabled is on, forwarded calls and cancel run under
 * one lock, calls made after cancel are dropped and getUri returns an empty string. With the flag
 * off, calls go straight through. reset, retry, onPause, onResume and clearCache do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.service.INetworkDebugService
import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader
import com.ss.bduploader.BDImageXUploader
import java.util.TreeMap

class ImageXUploader(config: UploadImageConfig) :
    AbstractImageUploader() {

    val lock = Any()
    val uploader = BDImageXUploader()

    init {
        uploader.setUploadDomain(config.imageHostName)
        // authorizationV2 is dereferenced without a null check, so construction requires it to be
        // present.
        uploader.setTopAccessKey(config.authorizationV2.accessKeyId)
        uploader.setTopSecretKey(config.authorizationV2.secretAccessKey)
        uploader.setTopSessionToken(config.authorizationV2.sessionToken)
        uploader.setServiceID(config.authorizationV2.spaceName)
        uploader.setNetworkType(403, NetworkTypeProvider.networkType)
        uploader.setNetworkType(404, ImageNetworkTypeProvider.networkType)
        uploader.setSocketNum(config.socketNumber)
        uploader.setFileRetryCount(config.fileRetryCount)
        uploader.setSliceRetryCount(config.sliceRetryCount)
        uploader.setRWTimeout(config.rwTimeout)
        uploader.setMaxFailTime(config.maxFailTime)
        uploader.setCustomHttpHeaders(TreeMap<String, Any>().apply {
            ServiceManager.get()
                .getService(INetworkDebugService::class.java)?.isDebugEnabled()
        })
    }

    // Runs the action on the uploader, skipping it once cancelled when synchronized access is enabled.
    fun runOnUploader(block: (BDImageXUploader) -> Unit) {
        // The flag is read on every call, so a change applies from the next call.
        if (ImageUploadFlags.syncEnabled.value) {
            synchronized(lock) {
                // Checking cancelled while holding the lock stops a call from reaching the
                // uploader after cancel has closed it.
                if (!cancelled) block(uploader)
            }
        } else {
            block(uploader)
        }
    }

    override fun pause() = runOnUploader { it.pause() }

    override fun resume() = runOnUploader { it.resume() }

    /**
     * cancelled is set before close, inside the same lock, so runOnUploader and getUri see the
     * cancel before touching a closed uploader.
     */
    override fun cancel() = if (ImageUploadFlags.syncEnabled.value) {
        synchronized(lock) {
            cancelled = true
            uploader.close()
        }
    } else {
        cancelled = true
        uploader.close()
    }

    override fun reset() {}

    override fun retry() {}

    /**
     * A null uri, or any read after cancel while sync is on, becomes an empty string.
     */
    override fun getUri(): String =
        (if (ImageUploadFlags.syncEnabled.value) {
            synchronized(lock) {
                if (!cancelled) uploader.uri else null
            }
        } else {
            uploader.uri
        }) ?: ""

    override fun onPause() {}

    override fun onResume() {}

    override fun setFilePath(
        fileLevel: Int,
        filePaths: Array<String>?,
    ) = runOnUploader { it.setFilePath(fileLevel, filePaths) }

    /**
     * The given callback is passed directly to the underlying uploader as its upload listener.
     */
    override fun setListener(callback: ImageUploadListener7) = runOnUploader {
        it.setUploadListener(callback)
    }

    override fun setEnableCommitUpload(enable: Boolean) = runOnUploader {
        it.setEnableCommitUpload(enable)
    }

    override fun setSpaceName(spaceName: String) = runOnUploader { it.setSpaceName(spaceName) }

    override fun start() = runOnUploader { it.start() }

    override fun clearCache() {}
}
