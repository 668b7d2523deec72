/*
 * Decodes local image and video assets into raw pixel buffers for a native decode delegate.
 * DecodeAsset, the overridden callback, hands the path to decodeLocalAsset and turns any thrown
 * exception into an empty DecodeImageBufferVector. For image, GIF and live-photo types, one bitmap
 * is decoded at a power-of-two sample size, its ARGB_8888 pixels are copied out, and they are
 * added as a single buffer. For video, the requested frame numbers go to VEUtils.getVideoFrames
 * together with a FrameBufferProcessor that holds the same result vector. Any other type returns
 * an empty vector.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import com.bytedance.ilasdk.jni.AEPixelFormat
import com.bytedance.ilasdk.jni.AssetMediaType
import com.bytedance.ilasdk.jni.DecodeImageBuffer
import com.bytedance.ilasdk.jni.DecodeImageBufferVector
import com.bytedance.ilasdk.jni.ITMDecodeAssetDelegate
import com.bytedance.ilasdk.jni.LongVector
import com.ss.android.vesdk.VEUtils
import java.io.File
import java.nio.ByteBuffer

class ImageAssetDecoder : ITMDecodeAssetDelegate() {

    /**
     * Its initializer always yields false, so decodeLocalAsset always takes the file-exists,
     * power-of-two sampling branch for image types.
     */
    private val scaledDecodeEnabled by lazy { false }

    /**
     * A null path becomes the empty string, and any exception from decoding, including an
     * out-of-memory error, is caught so the native caller receives an empty vector rather than a
     * thrown error.
     */
    override fun DecodeAsset(assetDir: String?, path: String?, type: AssetMediaType,
                             frameList: LongVector, indexList: LongVector, width: Int, height: Int,
                             accurate: Boolean): DecodeImageBufferVector {
        val result = runCatching {
            decodeLocalAsset(path ?: "", type, frameList, width, height, accurate)
        }

        // A Result is either success or failure, so one of the first two arms always matches.
        return when {
            result.isSuccess -> result.getOrThrow()
            result.isFailure -> DecodeImageBufferVector()
            else -> throw IllegalStateException()
        }
    }

    /**
     * Creates a fresh result vector on each call; for images it ends up with at most one buffer,
     * and for video it holds whatever FrameBufferProcessor adds to it.
     */
    fun decodeLocalAsset(localPath: String, type: AssetMediaType, frameList: LongVector, width: Int, height: Int,
                         accurate: Boolean): DecodeImageBufferVector {
        val start = System.currentTimeMillis()
        // The existence check is only logged, and runCatching keeps a failing file check or log
        // call from aborting the decode.
        runCatching {
            val isExist = File(localPath).exists()
            Log.i("ILASDK_Decoder", "decode $localPath, file exist: $isExist")
        }

        // Each image branch assigns this before the size-and-buffer check that follows them reads
        // it.
        var bitmapInfo: BitmapInfo
        val result = DecodeImageBufferVector()

        when (type) {
            AssetMediaType.kAssetTypeGif,
            AssetMediaType.kAssetTypeLivePhoto,
            AssetMediaType.kAssetTypeImage -> {
                if (scaledDecodeEnabled) {
                    val targetWidth = if (width <= 0) {
                        360
                    } else width
                    val targetHeight = if (height <= 0) {
                        360
                    } else height
                    val targetSide = minOf(targetWidth, targetHeight)

                    val opts = BitmapFactory.Options()
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888
                    opts.inJustDecodeBounds = true

                    BitmapFactory.decodeFile(localPath, opts)
                    val shortSide = minOf(opts.outWidth, opts.outHeight)

                    var sample = (shortSide.toFloat() / targetSide.toFloat()).toInt()
                    opts.inJustDecodeBounds = false
                    opts.inSampleSize = sample

                    var targetBitmap = BitmapFactory.decodeFile(localPath, opts)

                    if (sample > 1) {
                        val sampleShortSide = minOf(targetBitmap.width, targetBitmap.height)
                        val scale = targetSide.toFloat() / sampleShortSide.toFloat()
                        val matrix = Matrix()
                        matrix.setScale(scale, scale)
                        targetBitmap = Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.width,
                            targetBitmap.height, matrix, true)
                    }

                    val bitmap = targetBitmap
                    bitmapInfo = BitmapInfo()
                    if (bitmap != null && !bitmap!!.isRecycled) {
                        val buffer = ByteBuffer.allocateDirect(bitmap!!.byteCount)
                        bitmap!!.copyPixelsToBuffer(buffer)
                        bitmapInfo.buffer = buffer.array()
                        bitmapInfo.width = bitmap!!.width
                        bitmapInfo.height = bitmap!!.height
                        bitmapInfo.rowBytes = bitmap!!.rowBytes
                    }
                } else {
                    val decodeCheck = File(localPath).exists()
                    // A missing file skips BitmapFactory entirely and only gets a fresh
                    // BitmapInfo.
                    if (!decodeCheck) {
                        bitmapInfo = BitmapInfo()
                    } else {
                        // A bounds-only decode fills outWidth and outHeight without allocating any
                        // pixels.
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeFile(localPath, options)
                        var inSampleSize = 1
                        // The larger requested side is the limit, and a width and height of zero
                        // or less leave the sample size at 1.
                        val reqSize = maxOf(width, height)
                        if (reqSize > 0) {
                            // 按2的倍数增大采样率，直到宽高都不超过目标尺寸
                            while (true) {
                                // The loop stops at the size just before the first doubling that
                                // fits: for a 4000x3000 file with reqSize 1080, trying 2 gives
                                // 2000x1500, which is too large, so the size becomes 2; trying 4
                                // gives 1000x750, which fits, so the loop breaks and the decode
                                // uses 2, giving 2000x1500. An 800x600 file breaks at once and
                                // keeps 1.
                                val nextSampleSize = inSampleSize * 2
                                if (options.outWidth / nextSampleSize <= reqSize && options.outHeight / nextSampleSize <= reqSize) {
                                    break
                                }
                                inSampleSize = nextSampleSize
                            }
                        }
                        options.inJustDecodeBounds = false
                        options.inSampleSize = inSampleSize
                        // ARGB_8888 stores 4 bytes per pixel, in the byte order that the
                        // RGBA8UNORM tag below declares.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888

                        val bitmap = BitmapFactory.decodeFile(localPath, options)
                        // decodeFile returns null for data it cannot decode, and that case leaves
                        // only an empty BitmapInfo.
                        if (bitmap == null || bitmap.isRecycled) {
                            bitmapInfo = BitmapInfo()
                        } else {
                            bitmapInfo = BitmapInfo()
                            // The copy takes byteCount bytes laid out in rows of rowBytes; a
                            // 2000x1500 bitmap gives rowBytes 8000 and 12,000,000 bytes.
                            val buffer = java.nio.ByteBuffer.allocateDirect(bitmap.byteCount)
                            bitmap.copyPixelsToBuffer(buffer)
                            bitmapInfo.buffer = buffer.array()
                            bitmapInfo.width = bitmap.width
                            bitmapInfo.height = bitmap.height
                            bitmapInfo.rowBytes = bitmap.rowBytes
                        }
                    }
                }

                // Only a bitmap with positive dimensions and a copied buffer reaches the native
                // side; otherwise the image result stays empty.
                if (bitmapInfo.height > 0 && bitmapInfo.width > 0 && bitmapInfo.buffer != null) {
                    val buffer = DecodeImageBuffer()
                    buffer.width_ = bitmapInfo.width
                    buffer.height_ = bitmapInfo.height
                    buffer.frame_ = -1
                    buffer.format_ = AEPixelFormat.RGBA8UNORM
                    buffer.data = bitmapInfo.buffer
                    result.add(buffer)
                }
            }

            AssetMediaType.kAssetTypeVideo -> {
                // Each LongVector entry is narrowed with toInt, so frame values must fit in an
                // Int.
                val frames = frameList.map { it.toInt() }.toIntArray()
                val indexHolder = IntHolder()

                // The width, height and accurate flag pass through unchanged, with no sampling or
                // default sizes as in the image path.
                VEUtils.getVideoFrames(localPath, frames, width, height, accurate, FrameBufferProcessor(result, indexHolder, frames))
            }

            else -> {

            }
        }
        // The same vector is returned for every type, and it is empty for unhandled types and
        // failed image decodes.
        return result
    }
}
