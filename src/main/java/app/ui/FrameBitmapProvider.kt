/*
 * Captures one frame from the recording session and returns a cache key instead of the bitmap.
 * getFrameBitmap builds a center-cropped, full-effect frame request at the requested resolution,
 * suspends until the frame callback resumes it with a bitmap, then stores that bitmap in
 * BitmapCache on the IO dispatcher under a key from a lazily created key generator.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.vesdk.VESize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * 抽帧实现
 */
class FrameBitmapProvider(
    val session: RecordSession,
    val sizeCalculation: RecorderParams,
    val keyGenerator: SizeResolver
) : FrameBitmapSource {

    val keyGen by lazy { keyGenerator.newKeyGenerator() }
    val size by lazy { sizeCalculation.fixedSize }

    override fun init() {
        StickerShootHelper.init()
    }

    override fun release() {
    }

    override suspend fun getFrameBitmap(config: TakePhotoConfig): String {
        // 获取截图
        val bitmap: Bitmap = suspendCoroutine { ctn ->
            val recordFrameRequest = FrameRequestBuilder().request.apply {
                mode = FrameMode.NORMAL_GET_FRAME_MODE
                effect = EffectType.FULL_EFFECT
                crop = CropMode.CENTER_CROP
                size = config.resolution.let { VESize(it.width, it.height) }
                // The callback receives the continuation and is what resumes this suspension; the
                // call returns only after the callback has resumed it.
                callback = FaceCheckFrameCallback(config, this@FrameBitmapProvider, ctn)
            }
            val recorder = session.getRecorder()
            recorder.extractFrame(recordFrameRequest)
        }

        // 抽帧得到的Bitmap，用key缓存
        val key = keyGen.nextKey()
        withContext(Dispatchers.IO) {
            BitmapCache.put(key, bitmap)
        }
        return key
    }
}
