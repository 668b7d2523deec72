/*
 * Holds one preheated image uploader for AI music frame uploads, together with the cached upload
 * auth config it is built from. fetchAuthConfig reuses authConfig while checkAuthKeyCacheValid
 * accepts markAuthKeyTime; otherwise it clears authConfig and requests a fresh config over the
 * network. initUploader needs authConfig to be set. It then builds a new cache directory, a zip
 * upload path, a ContentReader over that path and a started PreheatImageUploader, guarded by the
 * initialized flag. resetPreload tears all of this down and clears the flag, so the next
 * initUploader call builds it again.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

object AiMusicConfigHelper {
    @Volatile
    @JvmField
    var uploader: PreheatImageUploader? = null

    @Volatile
    @JvmField
    var contentReader: ContentReader? = null

    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var callbackRef: WeakReference<AuthConfigListener>? = null

    @JvmField
    val scope = CoroutineScopeFactory2.create(
        CoroutineDispatchers.mainDispatcher.plus(CoroutineContextHolder.getContext())
    )

    @JvmField
    var preloadCallback: Job? = null

    @Volatile
    @JvmField
    var authConfig: Pair<UploadImageConfig?, String>? = null

    @Volatile
    @JvmField
    var uploadFilePath: String? = null

    @Volatile
    @JvmField
    var cacheDir: String? = null

    /**
     * Epoch milliseconds of the last mark; 0 means never marked, which checkAuthKeyCacheValid
     * treats as invalid.
     */
    @Volatile
    @JvmField
    var markAuthKeyTime: Long = 0L

    @Volatile
    @JvmField
    var lastInitTime: Long = 0L

    /**
     * 检查授权密钥缓存是否有效
     * @return Boolean 缓存是否有效
     */
    @JvmStatic
    fun checkAuthKeyCacheValid(): Boolean {
        // Age in whole seconds, truncated: a mark 119,900 ms ago gives 119, so with an expiry of
        // 120 the cache is still valid.
        val delt = (System.currentTimeMillis() - markAuthKeyTime) / 1000
        ToolsLog.info(
            "AIMusicConfigHelper",
            "checkAuthKeyCacheValid delt:$delt, goal:${AuthCacheTimeConfig.getExpiredSeconds()}"
        )
        return markAuthKeyTime > 0 && delt < AuthCacheTimeConfig.getExpiredSeconds()
    }

    /**
     * 创建上传文件
     * @return String 上传文件路径
     */
    @JvmStatic
    fun createUploadFile(): String {
        val fileName = "ame-extract-frames-${System.currentTimeMillis()}.zip"
        // Builds the path from cacheDir as it stands, so cacheDir must be set first, as
        // initUploader does just before calling this.
        val file = LocalFile("$cacheDir${File.separator}${fileName}")
        // Ensure parent directories are created
        file.parentFile?.mkdirs()
        ToolsLog.info("AIMusicConfigHelper", "resetAuthKey createUploadFile:${file.absolutePath}")
        return file.absolutePath
    }

    /**
     * 初始化上传器
     */
    @JvmStatic
    fun initUploader() {
        if (!isEnabled()) {
            return
        }
        // With no cached UploadImageConfig the call returns without building anything and
        // initialized stays false.
        val authConfigResult = authConfig ?: return
        val config = authConfigResult.first ?: return

        try {
            // 双重检查 + 同步保证线程安全
            if (initialized.get()) {
                return
            }
            synchronized(this) {
                if (initialized.get()) {
                    return
                }

                resetPreload()
                // elapsedRealtime is appended straight onto the resolved path string, giving a new
                // directory name per initialization; mkdir creates only that last level.
                cacheDir = LocalFile(
                    AiMusicManager.cacheDirValue.value.resolvePath() + SystemClock.elapsedRealtime()
                ).run {
                    if (!exists()) {
                        mkdir()
                    }
                    absolutePath
                }
                uploadFilePath = createUploadFile()
                uploader = PreheatImageUploader(config).apply {
                    imageUploader.setPreheatUploader(1)
                }
                uploadFilePath?.let { filePath ->
                    contentReader = ContentReader(Uri.parse(filePath))
                }

                uploader?.imageUploader?.setMediaDataReader(contentReader, 1)
                if (EnableOptFlag.flagValue.value) {
                    uploader?.imageUploader?.enableStartLockOpt()
                }
                uploader?.start()

                ToolsLog.info(
                    "AIMusicConfigHelper",
                    "initUploader uploader start"
                )

                // Set last, so if an IOException interrupts setup the flag stays false and a later
                // call starts again from resetPreload.
                initialized.set(true)
            }
        } catch (e: IOException) {
            e.reportError()
        }
    }

    @JvmStatic
    fun resetPreload() {
        cacheDir = null
        uploader?.release()
        uploader = null
        uploadFilePath = null
        contentReader = null
        initialized.set(false)
        ToolsLog.info(
            "AIMusicConfigHelper",
            "resetPreload"
        )
        ToolsLog.info(
            "AIMusicConfigHelper",
            "reset"
        )
    }

    /**
     * On a valid cache, notifies the listener and returns the cached pair; otherwise clears
     * authConfig and suspends on the upload auth key request.
     */
    suspend fun fetchAuthConfig(): Pair<UploadImageConfig?, String> {
        val extracted = checkAuthKeyCacheValid()
        val copy = if (extracted) {
            authConfig
        } else {
            authConfig = null
            ToolsLog.info("AIMusicConfigHelper", "resetAuthKey isFail:false")
            null
        }

        ToolsLog.info(
            "AIMusicConfigHelper",
            "extract hit cache result:${copy != null}"
        )
        if (copy != null) {
            callbackRef?.get()?.onAuthReady()
            return copy
        }

        val latch = suspendCancellableCoroutine<Pair<UploadImageConfig?, String>> { cont ->
            val params = "purpose" to "AI"
            val callback = AuthConfigContinuation(cont)
            // When login is required but absent, a FailedFuture carrying IllegalStateException is
            // used instead of a request, and it reaches the callback through the same listener.
            val call = if (isLoginRequired() &&
                !ServiceLocator30.getInstance().accountService.isLogin()
            ) {
                FailedFuture<Any>(IllegalStateException("Not login"))
            } else {
                val baseUrl = ServiceManager.get().getService(AVApi::class.java).baseUrl
                val service = RetrofitFactory2.getInstance().getClient(baseUrl)?.create(
                    UploaderRetrofitService::class.java
                )
                service!!.getUploadAuthKeyConfig(mapOf(params))
            }
            call.addListener(FutureCallbackListener(call, callback), InlineExecutor.INSTANCE)

            // Cancelling the waiting coroutine also cancels the pending request.
            cont.invokeOnCancellation {
                call.cancel(true)
            }
        }

        return latch
    }
}
