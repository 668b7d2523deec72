/*
 * Runs one image upload batch on a BDImageXUploader set up from the given credentials and the
 * image settings in CameraConfigHolder. start gives the uploader the paths and an
 * ImageXUploadListenerAlt, launches a StoryHighlightsCoverUploadWaiter coroutine on the main
 * dispatcher, then starts the upload. cancel stops that coroutine and closes the uploader.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.bduploader.BDImageXUploader
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageXUploadTask(
    credentials: ImageUploadCredentials,
    maxConcurrentFileNum: Int,
) {
    /**
     * Volatile so a write made on one thread is seen by reads on any other.
     */
    @Volatile
    var isCancelled = false
    var job: Job? = null
    val mode = 0
    val lock = Any()
    /**
     * Null if any setup call throws an Exception, and then the ?. calls in start and cancel skip
     * the uploader.
     */
    val uploader: BDImageXUploader? = run {
        val imageBDConfig = CameraConfigHolder.getConfig().getImageBDConfig()

        try {
            BDImageXUploader().apply {
                setOpenBoe(pluggableSpi(LocalTestApi::class.java)?.enableBoe() == true)

                setUploadDomain(credentials.uploadDomain)

                setTopAccessKey(credentials.accessKeyId)
                setTopSecretKey(credentials.secretAccessKey)
                setTopSessionToken(credentials.sessionToken)
                setServiceID(credentials.serviceId)

                setNetworkType(403, imageBDConfig.mainNetworkType) // 设置网络类型
                setNetworkType(404, imageBDConfig.backupNetworkType) // 设置网络类型

                setSocketNum(imageBDConfig.socketNum) // 同服务器连接数

                setFileRetryCount(imageBDConfig.fileRetryCount)
                setRWTimeout(imageBDConfig.rwTimeout) // 超时时间
                setMaxFailTime(imageBDConfig.maxFailTimes)
                setEnableHttps(imageBDConfig.httpsEnable) //  https 开关
                //  上传模式
                setProcessActionType(mode)
                setMaxConcurrentFileNum(maxConcurrentFileNum)
                val map = TreeMap<String,Any>()
                map["copies"] = "cipher_v2"
                setConfig( map)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cancels the waiter coroutine first; before start, job is null and only the uploader is
     * closed.
     */
    fun cancel() {
        job?.cancel()


        this.uploader?.close()
    }

    fun start(filePaths: Array<String>, callback: UploadCallback) {
        // One start stamp on the boot-relative clock, shared by listener and waiter so both time
        // from the same moment.
        val startTime = ElapsedTime().also {
            it.element = SystemClock.elapsedRealtime()
        }

        val remainFileCount = IntHolder()
        //文件数组
        this.uploader?.setFilePath(filePaths.size, filePaths)

        this.uploader?.setListener(
            ImageXUploadListenerAlt(
                task = this,
                remainFileCount = remainFileCount,
                startTime = startTime,
                callback = callback
            )
        )
        // Kept in job so cancel can stop this coroutine.
        this.job = CoroutineScope(IOExecutors.mainDispatcher)
            .launch(block = StoryHighlightsCoverUploadWaiter(
                startTime = startTime,
                task = this,
                callback = callback
            ))
        // Runs last, after the paths, listener and waiter are in place.
        this.uploader?.start()

    }
}
