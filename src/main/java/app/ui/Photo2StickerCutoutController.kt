/*
 * Turns an image into a sticker by uploading it to a remote cutout service, decoding the returned
 * shape and drawing a white outline for it. cutoutWithTracking decodes the model's original file
 * at a reduced size and rotates it by EXIF, while cutoutBitmap downscales a given bitmap; both
 * then run cutoutSticker, which encodes, uploads, decodes, rescales and outlines. Each tracked
 * call times the whole pipeline, subtracts the outline time reported back through a callback, and
 * sends sizes, success and an edit-mode based resource description to the tracker.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

import androidx.core.graphics.scale
import androidx.fragment.app.FragmentActivity

import com.bytedance.retrofit2.mime.TypedFile
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.api.CustomStickerApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.math.max

class Photo2StickerCutoutController(
    override val diContainer: DiContainer
) : DiContainerOwner, BaseComponent(), CutoutComponent {

    override val apiComponent: CutoutComponent = this
    
    /**
     * Volatile so a tracker published inside the lock is seen fully by threads that read it
     * without locking.
     */
    @Volatile
    private var _tracker: Photo2StickerPerfTracker? = null
    
    /**
     * Created on first use, guarded by double-checked locking.
     */
    private val photo2StickerPerfTracker: Photo2StickerPerfTracker
        get() = _tracker ?: synchronized(this) {
            _tracker ?: (AdServiceSingletons.getInstance() as Photo2StickerPerfTracker).also { _tracker = it }
        }
    
    private val video2StickerModel: Video2StickerModel by diContainer.instance()
    
    private val model: VideoPublishEditModel by diContainer.instance()
    
    private val fragmentActivity: FragmentActivity by diContainer.instance()
    
    private val editMode: EditMode by diContainer.instance()
    
    private val customStickerApi: CustomStickerApi by lazy { StickerApiFactory.createCustomStickerApi() }
    
    /**
     * Scales both sides by one factor so the longer side equals maxSize: 4000x3000 with 1024 uses
     * 3.90625 and gives 1024x768. Smaller inputs are enlarged the same way, so 500x250 becomes
     * 1024x512.
     */
    private fun calculateScaledSize(width: Int, height: Int, maxSize: Int): Pair<Int, Int> {
        val scale = max(width, height).toFloat() / maxSize
        val outWidth = (width / scale).toInt()
        val outHeight = (height / scale).toInt()
        return outWidth to outHeight
    }
    
    /**
     * Rotates the bitmap according to the EXIF orientation of the file
     * (3 = 180°, 6 = 90°, 8 = 270°); on any error the bitmap is returned as is.
     */
    private fun rotateByExif(path: String, bitmap: Bitmap): Bitmap {
        return try {
            // The path is resolved through a media URI to a real file before EXIF is read; any
            // exception keeps the unrotated bitmap.
            val realPath = MediaPathResolver.resolve(fragmentActivity, MediaUriUtils.fromPath(path))
            // Other values, including the mirrored orientations, leave the bitmap unchanged.
            when (ExifReader(realPath).getOrientation(1)) {
                3 -> rotate(bitmap, 180.0f)
                6 -> rotate(bitmap, 90.0f)
                8 -> rotate(bitmap, 270.0f)
                else -> bitmap
            }
        } catch (e: Exception) {
            bitmap
        }
    }
    
    private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The input is recycled, so callers must not touch the bitmap they passed in after this
        // returns.
        bitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        return rotated
    }
    
    /**
     * Draws the alpha mask of the source at every offset inside a circle of
     * the given radius, giving a white outline around the shape.
     */
    private fun addOutline(source: Bitmap, radius: Int): Bitmap {
        // Pads by the radius on every side so each shifted copy stays inside: a 100x80 source with
        // radius 10 gives 120x100.
        val padding = radius * 2
        val result = Bitmap.createBitmap(source.width + padding, source.height + padding, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        // Only the alpha mask is drawn, tinted white, so the result is a white silhouette grown by
        // the radius without the source colors.
        val alpha = source.extractAlpha()
        for (dx in -radius..radius) {
            for (dy in -radius..radius) {
                // Keeps offsets inside the disc: radius 2 keeps 13 of 25 grid points, so draw
                // count grows with the radius squared.
                if (dx * dx + dy * dy <= radius * radius) {
                    canvas.drawBitmap(alpha, (dx + radius).toFloat(), (dy + radius).toFloat(), paint)
                }
            }
        }
        alpha.recycleSafely()
        return result
    }
    
    private fun buildTrackingInfo(width: Int, height: Int): Photo2StickerPerfResourceInfo {
        // Negative trim spans are clamped, so an end of 1000 before a start of 3000 yields 0.
        val resourceDuration = (video2StickerModel.videoTimeTrimData.endTime - 
            video2StickerModel.videoTimeTrimData.startTime).coerceAtLeast(0L)
        val resourceType = when (editMode) {
            EditMode.GIF2STICKER -> PerfResourceType.GIF
            EditMode.LIVE_PHOTO -> PerfResourceType.LIVE_PHOTO
            EditMode.LOCAL_VIDEO -> PerfResourceType.LOCAL_VIDEO
            EditMode.VIDEO2STICKER -> PerfResourceType.AWEME
            else -> PerfResourceType.STATIC_PHOTO
        }
        
        val duration = when (resourceType) {
            PerfResourceType.STATIC_PHOTO -> 0L
            // GIFs prefer the source duration and fall back to the trim span only when it is zero
            // or negative.
            PerfResourceType.GIF -> video2StickerModel.originVideoInfo.duration.let {
                if (it > 0) it else resourceDuration
            }
            PerfResourceType.LOCAL_VIDEO -> if (video2StickerModel.videoTimeTrimData.isSingleFrame) 0L else resourceDuration
            PerfResourceType.LIVE_PHOTO -> if (video2StickerModel.videoTimeTrimData.isSingleFrame) 0L else resourceDuration
            PerfResourceType.AWEME -> if (video2StickerModel.videoTimeTrimData.isSingleFrame) 0L else resourceDuration
        }
        
        return Photo2StickerPerfResourceInfo(
            resourceType = resourceType,
            previewWidth = width,
            previewHeight = height,
            duration = duration
        )
    }
    
    /**
     * Target size comes from the recorded width and height before EXIF rotation; any exception in
     * decoding, rotation or the cutout becomes a failed Result.
     */
    suspend fun cutoutOriginalVideoFrame(
        recordCompressAndEncodeTime: (Long) -> Unit
    ): Result<CutoutBitmaps> {
        return try {
            val originVideoInfo = video2StickerModel.originVideoInfo
            val (scaledWidth, scaledHeight) = calculateScaledSize(
                originVideoInfo.width, originVideoInfo.height,
                Photo2StickerConfigs.configLazy.value.cutoutApiImageCompressionLength
            )

            val purePicture = rotateByExif(
                originVideoInfo.filePath,
                BitmapDecoder.syncDecodeWithSampleSample(
                    path = originVideoInfo.filePath,
                    outWidthOutHeight = intArrayOf(scaledWidth, scaledHeight)
                )
            )

            cutoutSticker(purePicture, recordCompressAndEncodeTime)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * The callback reports only the outline drawing time, so apiCost is total minus that; if the
     * pipeline fails earlier the value stays null and apiCost is the whole duration.
     */
    override suspend fun cutoutBitmap(bitmap: Bitmap): Result<CutoutBitmaps> {
        val start = System.currentTimeMillis()
        var compressAndEncodeTime: Long? = null
        val result = cutoutScaledBitmap(bitmap) { compressAndEncodeTime = it }
        val cost = System.currentTimeMillis() - start
        photo2StickerPerfTracker.trackCutoutPerf(
            originalWidth = bitmap.width,
            originalHeight = bitmap.height,
            apiCost = cost - (compressAndEncodeTime ?: 0L),
            compressAndEncodeCost = compressAndEncodeTime,
            isSuccess = result.isSuccess,
            resourceInfo = buildTrackingInfo(bitmap.width, bitmap.height),
            accountService = AccountServiceProvider.provideAccountService()
        )
        return result
    }
    
    /**
     * Same timing as cutoutBitmap, but sizes reported are the model's recorded dimensions, not a
     * decoded bitmap's.
     */
    override suspend fun cutoutWithTracking(
    ): Result<CutoutBitmaps> {
        val start = System.currentTimeMillis()
        var compressAndEncodeTime: Long? = null
        val result = cutoutOriginalVideoFrame { compressAndEncodeTime = it }

        val cost = System.currentTimeMillis() - start
        photo2StickerPerfTracker.trackCutoutPerf(
            originalWidth = video2StickerModel.originVideoInfo.width,
            originalHeight = video2StickerModel.originVideoInfo.height,
            apiCost = cost - (compressAndEncodeTime ?: 0L),
            compressAndEncodeCost = compressAndEncodeTime,
            isSuccess = result.isSuccess,
            resourceInfo = buildTrackingInfo(
                video2StickerModel.originVideoInfo.width,
                video2StickerModel.originVideoInfo.height
            ),
            accountService = AccountServiceProvider.provideAccountService()
        )
        return result
    }
    
    /**
     * Rescales only when the computed size differs; this method does not recycle the input.
     */
    suspend fun cutoutScaledBitmap(
        bitmap: Bitmap,
        recordCompressAndEncodeTime: (Long) -> Unit
    ): Result<CutoutBitmaps> {
        return try {
            val (cutoutWidth, cutoutHeight) = calculateScaledSize(
                bitmap.width, bitmap.height,
                Photo2StickerConfigs.configLazy.value.cutoutApiImageCompressionLength
            )
            
            val purePicture = if (cutoutWidth != bitmap.width || cutoutHeight != bitmap.height) {
                bitmap.scale(cutoutWidth, cutoutHeight)
            } else {
                bitmap
            }
            cutoutSticker(purePicture, recordCompressAndEncodeTime)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    suspend fun cutoutSticker(
        bitmap: Bitmap,
        recordCompressAndEncodeTime: (Long) -> Unit
    ): Result<CutoutBitmaps> {
        // A null JPEG stream ends the call with a failure before any upload.
        val byteStream = BitmapUtils.scaleBitmapWithJPEG(
            model.creativeInfo,
            bitmap,
            Bitmap.CompressFormat.JPEG
        ) ?: return Result.failure(IllegalStateException())

        // Exceptions from the request are not caught here; they reach the try block of whichever
        // entry point called this.
        val response = customStickerApi.cutoutStickerSuspend(
            TypedFile("image/*", byteStream)
        )

        // Missing data or content, or content that does not decode, each ends in a failure with a
        // bare IllegalStateException.
        val responseSticker = response.data?.content ?: return Result.failure(
            IllegalStateException()
        )
        val purePicture = BitmapUtils.decodeStream(responseSticker)
            ?: return Result.failure(IllegalStateException())
        
        val originWidth = purePicture.width
        val originHeight = purePicture.height
        
        val (scaledWidth, scaledHeight) = calculateScaledSize(
            originWidth, originHeight,
            Photo2StickerConfigs.configLazy.value.coloredOutlineImageCompressionLength
        )
        val scaledPicture = purePicture.scale(scaledWidth, scaledHeight)
        // The decoded bitmap is recycled only when scaling produced a new object, so scaledPicture
        // is never a recycled bitmap.
        if (purePicture != scaledPicture) {
            purePicture.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(purePicture)
        }
        
        // Outline radius in pixels: a length of 512 with ratio 0.02 gives 10.24, truncated to 10.
        val outlineWidth = (
            Photo2StickerConfigs.configLazy.value.coloredOutlineImageCompressionLength * 
            Photo2StickerConfigs.configLazy.value.coloredOutlineWidthToImageRatio
        ).toInt()
        
        val start = System.currentTimeMillis()
        val outlinePicture = addOutline(scaledPicture, outlineWidth)
        // This is the only place the callback is invoked, so the reported time covers just the
        // outline drawing.
        recordCompressAndEncodeTime(System.currentTimeMillis() - start)
        
        // The pair holds the scaled sticker and its separate white outline, which is two radii
        // wider and taller.
        return Result.success(
            CutoutBitmaps(scaledPicture, outlinePicture)
        )
    }
}
