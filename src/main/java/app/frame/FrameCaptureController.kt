package app.frame

import android.graphics.Bitmap
import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.vesdk.VESize

import java.io.File

import app.beauty.BeautyPanelContract
import app.effect.panel.EffectPanelView

import app.ui.AigcPhotoBitmapSavedCallback
import app.ui.AsyncPhotoSaver
import app.ui.BaseFrameCaptureController
import app.ui.BitmapSaver5
import app.ui.CameraRecordView
import app.ui.CoroutineContextHolder
import app.ui.CoroutineLauncher6
import app.ui.DeferredFactory
import app.ui.DiContainer
import app.ui.FilterPanelComponent2
import app.ui.FrameCallbackAdapter
import app.ui.FrameCaptureCallback
import app.ui.FrameCaptureRequest
import app.ui.FrameEffectMode
import app.ui.FrameGetMode
import app.ui.FrameRequestHolder
import app.ui.FrameSourceType
import app.ui.HostActivity
import app.ui.LazyFactory2
import app.ui.LazyLoadModeConfig
import app.ui.LiveCameraApi
import app.ui.LocalFile
import app.ui.OnProcessCoroutine
import app.ui.PendingLoadRegistry
import app.ui.PhotoOutputConfig
import app.ui.ProgressTracker
import app.ui.RecordPageComponents
import app.ui.ScaleMode
import app.ui.TakePhotoResultCallback
import app.ui.ValueErrorCollector
import app.ui.ValueTriple

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21

class FrameCaptureController(
    host: HostActivity,
    effectPanelProvider: () -> EffectPanelView,
    cameraComponentProvider: () -> LiveCameraApi,
    contextProvider: () -> ShortVideoContext,
    filterResourceProvider: () -> FilterPanelComponent2,
    beautyPanelProvider: () -> BeautyPanelContract,
    recordPageProvider: () -> RecordPageComponents,
    owner: LifecycleOwner,
    isActive: Boolean,
    diContainer: DiContainer,
) : BaseFrameCaptureController(
    host,
    effectPanelProvider,
    cameraComponentProvider,
    contextProvider,
    filterResourceProvider,
    beautyPanelProvider,
    recordPageProvider,
    owner,
    isActive
) {

    var isCancelled = false

    val diContainer: DiContainer = diContainer

    val ioScope = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(541))

    val controlProgressConfig =
        diContainer.lookup("lazyControlProgressConfig", LazyLoadModeConfig::class.java) as LazyLoadModeConfig
    val progressTracker = diContainer.lookup(null, ProgressTracker::class.java) as ProgressTracker

    val outputPathHolder = LazyFactory2.create(AwS548S0100000_21(contextProvider, 921))

    val controllerBoundValue = LazyFactory2.create(AwS548S0100000_21(this, 922))

    val frameExtractionEnabled = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(619))

    override fun requestFrames(
        onComplete: () -> Unit,
        onResult: (Boolean) -> Unit,
        request: FrameCaptureRequest?
    ) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            onResult.invoke(false)
            return
        }
        val getRearVideoBitmapStart = System.currentTimeMillis()
        val frameLoaders = ArrayList<String>()
        
        (handler.getValue() as Handler).postDelayed(timeoutRunnable.getValue() as Runnable, 600L)
        request?.outputDir?.let { temporaryPath ->
            (outputPathHolder.getValue() as PhotoOutputConfig).outputDir = temporaryPath
            val targetPath = temporaryPath
            val file: File = LocalFile(targetPath)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        CoroutineLauncher6.launch(
            ioScope.getValue() as CoroutineContextHolder,
            null,
            null,
            OnProcessCoroutine(
                this,
                request,
                frameLoaders,
                onResult,
                onComplete,
                getRearVideoBitmapStart,
                null
            ),
            3
        )
    }

    companion object {
        const val STATE_IDLE = 0

        // Writes the bitmap as a JPEG at quality 100 and hands back its path; null when there is no bitmap.
        @JvmStatic
        suspend fun saveBitmapAsJpeg(bitmap: Bitmap?, targetPath: String?): String? {
            if (bitmap == null) {
                return null
            }
            BitmapSaver5.save(bitmap, targetPath, Bitmap.CompressFormat.JPEG, 100)
            return targetPath
        }
    }


    fun isFrameExtractionEnabled(): Boolean = frameExtractionEnabled.getValue() as Boolean

    fun saveNowsShootBitmap(host: ShortVideoContext, rawBitmap: Bitmap?) {
        val nowsModel = host.creativeModel.nowsShootModel ?: return
        AsyncPhotoSaver.saveBitmap(
            host.creativeInfo,
            nowsModel,
            rawBitmap,
            !(cameraProvider.invoke() as CameraRecordView).isFrontCamera(),
            AigcPhotoBitmapSavedCallback(host, this)
        )
    }

    fun fetchFrameAt(
        destWidth: Int,
        destHeight: Int,
        accurateOnly: Boolean,
        trimmedStartMs: Long,
        getRawRearVideoCallback: ValueErrorCollector<ValueTriple<Bitmap, Long, Boolean>>?,
        getRearVideoBitmapCallback: ValueErrorCollector<Pair<Bitmap, Long>>?,
    ) {
        (cameraProvider.invoke() as CameraRecordView).recorder()
            .frameController()
            .takePhoto(
                destWidth,
                destHeight,
                TakePhotoResultCallback(trimmedStartMs, getRawRearVideoCallback),
                accurateOnly,
                FrameCallbackAdapter(trimmedStartMs, getRearVideoBitmapCallback)
            )
    }

    fun extractFrameWithEffect(
        destWidth: Int,
        destHeight: Int,
        accurateOnly: Boolean,
        trimmedStartMs: Long,
        videoPath: String?,
        host: ShortVideoContext,
        getRequestBitmapCallback: ValueErrorCollector<ValueTriple<Bitmap, Long, Boolean>>?,
        getRearVideoBitmapCallback: ValueErrorCollector<Pair<Bitmap, Long>>?,
    ) {
        val veSize = VESize(destWidth, destHeight)
        val frameDeferred = DeferredFactory.create()
        val request = FrameRequestHolder()
        val mode = FrameGetMode.NORMAL_GET_FRAME_MODE
        val params = request.params
        params.getFrameMode = mode
        params.effectMode = FrameEffectMode.FULL_EFFECT
        params.scaleMode = ScaleMode.CENTER_CROP
        params.size = veSize
        params.callback = FrameCaptureCallback(
            host,
            videoPath,
            getRequestBitmapCallback,
            trimmedStartMs,
            this,
            destWidth,
            destHeight,
            accurateOnly,
            getRearVideoBitmapCallback,
            frameDeferred
        )
        if (videoPath != null) {
            params.sourceType = FrameSourceType.TEXTURE
            params.sourcePath = videoPath
            PendingLoadRegistry.registerRequest(videoPath, frameDeferred)
        }

        (cameraProvider.invoke() as CameraRecordView).recorder().frameController().requestFrame(request.params)
    }

}
