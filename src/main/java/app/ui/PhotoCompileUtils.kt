/*
 * Turns a photo, given as a file path or a content URI, into a JPEG for upload and reports its
 * size or a failure code. compile reads the bounds and EXIF orientation, checks the MIME type, and
 * fits the size into a 1080x1920 box. If the photo needs no resize or rotation and is already
 * JPEG, it returns the original dimensions without writing anything. Otherwise it decodes with a
 * sample size, scales, rotates, compresses to outputFile and checks the result against a byte
 * limit. Each failure returns CompileFailure with its own code, 10001 through 10006.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

object PhotoCompileUtils {
    private val TAG = "DMPhotoCompileUtils"
    /**
     * The limit is 3 * 1024 * 1024 bytes, checked against the written output file at the end of
     * compile.
     */
    private val IMAGE_MAX_FILE_SIZE = 3145728L
    private val MAX_WIDTH = 1080
    private val MAX_HEIGHT = 1920
    private val SUPPORTED_TYPES = listOf("image/jpeg", "image/jpg")

    /**
     * Created on first use through getHelper; every path-versus-URI decision in compile goes
     * through this one instance.
     */
    private val helper = LazyFactory.create {
        ImageFileChecker()
    }

    fun getHelper(): ImageFileChecker {
        return helper.value;
    }

    fun compile(outputFile: String?, photoFile: String?): CompileResult {

        // 1. check input
        if (outputFile.isNullOrEmpty()) {
            return CompileFailure(CoverException("output file is not set"), 10002)
        }
        // An empty photo path, or one the checker does not accept, ends the call with 10001 before
        // any stream is opened.
        if (photoFile.isNullOrEmpty() || !getHelper().isSupported(photoFile)) {
            return CompileFailure(CoverException("photo file is not exist"), 10001)
        }

        // 2. get orientation of the image
        var orientation = 0
        // This bounds-only pass fills outWidth and outHeight without allocating pixels; the same
        // object is reused later for the real decode.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        var ins: InputStream? = null
        var exifInterface: ExifInterface? = null
        var inExif: InputStream? = null

        try {
            // When isFilePath is true, the value is read as a plain path. Otherwise it is parsed
            // as a content URI, and every later step makes the same check.
            if (getHelper().isFilePath(photoFile)) {
                BitmapFactory.decodeFile(photoFile, options)
                exifInterface = ExifInterface(photoFile!!)
            } else {
                try {
                    ins = ContentStreamOpener.open(
                        AppContextHolder.getContext(),
                        Uri.parse(photoFile)
                    )
                    // A second stream is opened because decodeStream below consumes ins, which
                    // leaves it unusable for reading EXIF.
                    inExif = ContentStreamOpener.open(
                        AppContextHolder.getContext(),
                        Uri.parse(photoFile)
                    )
                } catch (e: Exception) {
                    GroupShotLogger.logInfo(TAG, "init exif fail: $e")
                    inExif = null
                }

                exifInterface = null

                BitmapFactory.decodeStream(ins, null, options)

                // ExifInterface(InputStream) exists only from API N. Below that, or when the
                // stream could not be opened, the URI is resolved to a file path instead.
                exifInterface = if (inExif != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    ExifInterface(inExif!!)
                } else {
                    val filePath =
                        getHelper().resolvePath(AppContextHolder.getContext(), photoFile)
                    ExifInterface(filePath!!)
                }
            }

            orientation = ExifReader.getOrientation(
                exifInterface,
                0,
                ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2pdZreyTDVYNBMgO6J30v//0cvRhkgEIyS12ezZqXtGpugcjm9lOE=", null)
            )

            // The EXIF tag is mapped to clockwise degrees, so a tag of ORIENTATION_ROTATE_90
            // becomes 90. Any other tag, including a flip, is treated as 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270
                else -> orientation = 0
            }


        } catch (e: Throwable) {
            GroupShotLogger.logInfo(TAG, e.toString())
            // The call fails with 10003 only when no ExifInterface was built. If a later step
            // threw, compile goes on with orientation still 0.
            if (exifInterface == null) {
                return CompileFailure(CoverException("init Exif fail"), 10003)
            }
        } finally {
            CursorCloser.close(inExif)
            CursorCloser.close(ins)
        }

        // 3. check if jpg/jpeg
        var isJpgOrJpegFile = false
        if (getHelper().isFilePath(photoFile)) {
            if (!TextUtils.isEmpty(photoFile) && SafeFile(photoFile).exists()) {
                val mimeOptions = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(photoFile, mimeOptions)
                // The MIME type comes from the bounds decode. A PNG, or a file that does not
                // exist, leaves this false, which forces re-encoding to JPEG.
                isJpgOrJpegFile = SUPPORTED_TYPES.any { it == mimeOptions.outMimeType }
            }
        } else if (!TextUtils.isEmpty(photoFile) &&
            ContentUriChecker.exists(AppContextHolder.getContext(), UriProtector.parse(photoFile))
        ) {
            val mimeOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            val stream = ContentStreamOpener.open(
                AppContextHolder.getContext(),
                UriProtector.parse(photoFile)
            )
            BitmapFactory.decodeStream(stream, null, mimeOptions)
            stream?.close()
            isJpgOrJpegFile = SUPPORTED_TYPES.any { it == mimeOptions.outMimeType }
        }

        // 4. calculate the size of final bitmap
        val originWidth = options.outWidth
        // These are the stored, unrotated dimensions from the bounds pass. They are read before
        // options is reused for the full decode.
        val originHeight = options.outHeight


        var scaleSize: Pair<Int, Int>? = null
        if (originWidth > MAX_WIDTH || originHeight > MAX_HEIGHT) {
            val wrapRatio = originWidth.toFloat() / originHeight
            val scaleRatio = MAX_WIDTH.toFloat() / MAX_HEIGHT
            val scaledWidth: Int
            val scaledHeight: Int
            // The box is tested on stored dimensions. For 4000x3000, wrapRatio 1.333 > 0.5625
            // gives 1080x810. For 1000x3000, 0.333 gives 1920 high and 640 wide.
            if (wrapRatio > scaleRatio) {
                scaledWidth = MAX_WIDTH
                scaledHeight = (MAX_WIDTH / wrapRatio).toInt()
            } else {
                scaledHeight = MAX_HEIGHT
                scaledWidth = (MAX_HEIGHT * wrapRatio).toInt()
            }
            scaleSize = Pair(scaledWidth, scaledHeight)
        }

        // For example, a 1000x800 JPEG with no rotation skips the rest, while the same image as a
        // PNG, or tagged 90 degrees, is re-encoded at 1000x800.
        val needCompile = scaleSize != null || orientation > 0 || !isJpgOrJpegFile

        if (needCompile == false) {
            var originImage: String? = photoFile
            if (getHelper().isFilePath(photoFile) == false) {
                originImage =
                    getHelper().resolvePath(AppContextHolder.getContext(), photoFile)
            }

            val originFileSize =
                if (originImage != null) SafeFile(originImage).length().toFloat() else 0f
            GroupShotLogger.logInfo(
                TAG,
                "No synthesis required ,original image size = " + "${originFileSize / 1024f}" + " kb"
            )
            // Nothing is written to outputFile on this path; the caller gets the bounds of the
            // original photo.
            return OriginalImageResult(
                width = options.outWidth,
                height = options.outHeight
            )
        }

        var width = scaleSize?.first ?: -1
        var height = scaleSize?.second ?: -1

        // Without scaleSize both values are -1, so a rotate-only or re-encode-only run keeps the
        // full original size.
        if (width <= 0 || height <= 0) {
            // no size set, use the origin size
            width = originWidth
            height = originHeight
        }


        // 5. create the bitmap
        var bitmap: Bitmap? = null
        try {
            options.inJustDecodeBounds = false

            // odd sides are rounded up to even before the ratio is taken
            var evenWidth = originWidth
            var evenHeight = originHeight
            // For example, a side of 1081 becomes 1082. Only the sample-size ratio uses these even
            // values; the target size still uses originWidth and originHeight.
            if (evenWidth % 2 == 1) {
                evenWidth++
            }
            if (evenHeight % 2 == 1) {
                evenHeight++
            }

            val longestSide = max(evenWidth, evenHeight)
            val shortestSide = min(evenWidth, evenHeight)

            val ratio = shortestSide.toFloat() / longestSide

            // For 4000x3000, the ratio is 0.75 and the longest side is 4000, so inSampleSize is 2.
            // For 1920x1080, the ratio is exactly 0.5625, and the next branch gives 1920 / 1280 =
            // 1.
            if (ratio <= 1.0f && ratio > 0.5625f) {
                val multiple = when {
                    longestSide < 1664 -> 1
                    longestSide < 4990 -> 2
                    longestSide in 4991..10239 -> 4
                    else -> longestSide / 1280
                }
                options.inSampleSize = multiple
            } else if (ratio <= 0.5625f && ratio > 0.5f) {
                val multiple = longestSide / 1280
                options.inSampleSize = if (multiple == 0) 1 else multiple
            } else {
                // For very elongated images, the sample grows with the long side divided by 1280 /
                // ratio. For 3000x1000, that is ceil(3000 / 3840) = 1.
                val multiple = ceil(longestSide / (1280.0 / ratio)).toInt()
                options.inSampleSize = multiple
            }

            if (getHelper().isFilePath(photoFile) == true) {
                bitmap = BitmapFactory.decodeFile(photoFile, options)
            } else try {
                ContentStreamOpener.open(
                    AppContextHolder.getContext(),
                    UriProtector.parse(photoFile)
                ).use {
                    bitmap = BitmapFactory.decodeStream(
                        it,
                        null,
                        options
                    )
                }
            } catch (e: FileNotFoundException) {
                GroupShotLogger.logInfo(
                    TAG,
                    "FileNotFoundException, " + e
                )
            }

        } catch (e: Exception) {
            // Any other exception during decoding frees a partly obtained bitmap before returning
            // 10004.
            bitmap?.recycle()
            bitmap?.let {
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            return CompileFailure(CoverException("scale iamge fail"), 10004)
        }
        if (bitmap == null) {
            return CompileFailure(CoverException("scale iamge fail"), 10004)
        }

        // scale the bitmap to desired size
        val originBitmap = bitmap

        try {
            // The sampled bitmap is stretched to the exact target width and height computed in
            // step 4.
            bitmap = Bitmap.createScaledBitmap(originBitmap, width, height, true)
        } catch (e: Exception) {
            originBitmap?.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(originBitmap)
            return CompileFailure(CoverException("scale iamge fail"), 10004)
        }

        if (bitmap == null) {
            return CompileFailure(CoverException("scale iamge fail"), 10004)
        }

        // Because options was reused for the full decode, outWidth and outHeight now hold the
        // sampled decode size, not the bounds-pass values.
        GroupShotLogger.logInfo(
            TAG,
            "scale bitmap, origin width: ${options.outWidth}; " +
                    "origin height: ${options.outHeight}; " +
                    "width: ${width} ; height: ${height} "
        )

        // 6. rotate the bitmap
        val rotatedBitmap: Bitmap?
        if (orientation > 0) {
            // Rotation comes after scaling, so a stored 4000x3000 image tagged 90 is scaled to
            // 1080x810 and then becomes 810x1080.
            rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, orientation)
            GroupShotLogger.logInfo(TAG, "rotate bitmap, rotate degree = $orientation")
            // The scaled bitmap is released right after rotation, even when rotation returned
            // null; in that case the call returns 10005.
            bitmap.recycle()

            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            if (rotatedBitmap == null) {
                return CompileFailure(
                    CoverException("rotate bitmap fail"),
                    10005
                )
            }
        } else {
            rotatedBitmap = bitmap
        }

        val bitmapWidth = rotatedBitmap.width
        val bitmapHeight = rotatedBitmap.height

        // 7. compress bitmap into file
        val quality = SettingsManager.getPrimaryProvider().getInt(
            31744,
            100,
            "im_jpeg_quality_exp",
            true
        )
        val compressFormat = Bitmap.CompressFormat.JPEG
        var file = SafeFile(outputFile)
        try {
            // Quality comes from the settings provider with a default of 100. The stream is closed
            // by use even if compress throws.
            SafeFileOutputStream(file).use {
                rotatedBitmap.compress(compressFormat, quality, it)
            }
        } catch (e: IOException) {
            // a failed write is reported by the size check below
        }
        // The bitmap is freed whether or not the write succeeded; only its dimensions, read
        // earlier, are still used.
        rotatedBitmap.recycle()

        BitmapCrashChecker.recordBitmapRecyclePoint(rotatedBitmap)


        GroupShotLogger.logInfo(
            TAG,
            "jpeg quality=$quality, final image size = ${file.length() * 1.0f / 1024} kb"
        )

        // A missing output, or one larger than IMAGE_MAX_FILE_SIZE, returns 10006. Success reports
        // the rotated dimensions, which are the ones a viewer would show.
        return if (!file.exists() || file.length() > IMAGE_MAX_FILE_SIZE) {
            CompileFailure(
                CoverException("file size > max file size or file compile fail"),
                10006
            )
        } else {
            CompiledResult(
                width = bitmapWidth,
                height = bitmapHeight
            )
        }

    }

}
