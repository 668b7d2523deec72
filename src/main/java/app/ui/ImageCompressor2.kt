/*
 * Shrinks an image file so its longer side is at most about maxSize pixels, applies its EXIF
 * rotation, and writes it as JPEG or PNG, returning the written path or an empty string.
 * compressImage wraps compressToFile and turns any exception into an empty string. compressToFile
 * calls readImageDetail for bounds, MIME type and rotation, then picks the output format and name,
 * decodes with a power-of-two sample size, rotates, encodes into memory and writes the bytes. Each
 * intermediate bitmap is recycled once the next one exists, and each recycle is recorded with
 * BitmapCrashChecker.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale

object ImageCompressor2 {

    const val DEFAULT_ROTATION = 0

    fun compressImage(
        inputFileName: String,
        outFileName: String,
        maxSize: Float = 600f,
        quality: Int = 100,
        keepGif: Boolean = true,
        format: CompressFormat = CompressFormat.AUTO
    ): String {
        // Any exception, including an IOException from creating or writing the output, yields an
        // empty string, so callers cannot tell failure causes apart.
        return try {
            compressToFile(maxSize, quality, format, inputFileName, outFileName, keepGif)
        } catch (e: Exception) {
            ""
        }
    }

    fun readImageDetail(inputFileName: String): ImageDetailInfo {
        // This decode reads bounds only: no pixels are allocated, and only outWidth, outHeight and
        // outMimeType are filled. An unreadable file leaves the sizes at -1.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(inputFileName, options)
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        val mimeType = options.outMimeType ?: ""
        // Stays 0 when there is no Orientation tag, the value is not 3, 6 or 8, or reading fails
        // with an IOException.
        var rotationAngle = DEFAULT_ROTATION
        try {
            val exifData = ExifReader(inputFileName)
            val attribute = exifData.getTag("Orientation")
            if (attribute != null) {
                var orientation: Int
                try {
                    orientation = attribute.getIntValue(exifData.exifData)
                } catch (e: NumberFormatException) {
                    // An unparsable value counts as EXIF orientation 1, so the rotation stays at
                    // 0.
                    orientation = 1
                }
                // EXIF orientations 6 and 8 are quarter turns, so width and height are swapped to
                // describe the image after rotation. Orientation 3 is a half turn and keeps them.
                when (orientation) {
                    3 -> {
                        rotationAngle = 180
                        imageWidth = options.outWidth
                        imageHeight = options.outHeight
                    }
                    6 -> {
                        rotationAngle = 90
                        imageWidth = options.outHeight
                        imageHeight = options.outWidth
                    }
                    8 -> {
                        rotationAngle = 270
                        imageWidth = options.outHeight
                        imageHeight = options.outWidth
                    }
                    else -> Unit
                }
            }
        } catch (e: IOException) {
            ViewUtils.reportError(e)
        }
        return ImageDetailInfo(rotationAngle, imageWidth, imageHeight, mimeType)
    }

    @Throws(IOException::class)
    fun compressToFile(
        maxSize: Float,
        quality: Int,
        format: CompressFormat,
        inputFileName: String,
        outFileName: String,
        keepGif: Boolean
    ): String {
        val originFile = LocalFile(inputFileName)
        // A missing input returns an empty string without touching the output path.
        if (!originFile.exists()) {
            return ""
        }
        AmeLogger.debug("ImageTool", "compress start: ${System.currentTimeMillis()}")
        val imageDetailInfo = readImageDetail(inputFileName)
        // A failed bounds decode leaves non-positive sizes, so files that are not images stop
        // here.
        if (imageDetailInfo.width <= 0 || imageDetailInfo.height <= 0) {
            return ""
        }
        // A GIF is copied byte for byte only when the decoder's MIME type, the input extension and
        // keepGif all agree. Otherwise it is re-encoded like any other image.
        if (imageDetailInfo.mimeType.lowercase(Locale.US).endsWith(ImageType.GIF.mimeType) && inputFileName.lowercase(Locale.US).endsWith(".gif") && keepGif) {
            FileCopier.copy(inputFileName, outFileName)
            return outFileName
        }
        var outFileName2 = outFileName
        var fileType = format
        // The source counts as JPEG if its extension or its decoder MIME type says so. AUTO keeps
        // JPEG sources as JPEG and turns everything else into PNG.
        val isJepg = inputFileName.lowercase(Locale.ROOT).endsWith(".jpeg") || inputFileName.lowercase(Locale.ROOT).endsWith(".jpg") || imageDetailInfo.mimeType.lowercase(Locale.ROOT).endsWith("image/jpeg")
        if (fileType == CompressFormat.AUTO) {
            fileType = if (isJepg) CompressFormat.JPEG else CompressFormat.PNG
        }
        // For JPEG, outFileName is kept if it already ends in .jpg or .jpeg. Otherwise the text
        // before the last dot gets "com.jpg" appended. PNG always gets "com.png", so out/a.png
        // becomes out/acom.png.
        when (fileType) {
            CompressFormat.JPEG -> {
                if (!outFileName.lowercase(Locale.ROOT).endsWith(".jpg") && !outFileName.lowercase(Locale.ROOT).endsWith(".jpeg")) {
                    outFileName2 = "${outFileName.substringBeforeLast(".")}com.jpg"
                }
            }
            else -> {
                outFileName2 = "${outFileName.substringBeforeLast(".")}com.png"
            }
        }
        // The scale factor comes from the longer side and is capped at 1.0, so small images are
        // never enlarged. For example, maxSize 600 and a 4000x3000 image give 0.15.
        val compressRate = if (imageDetailInfo.width > imageDetailInfo.height) {
            minOf(maxSize.toDouble() / imageDetailInfo.width, 1.0)
        } else {
            minOf(maxSize.toDouble() / imageDetailInfo.height, 1.0)
        }
        AmeLogger.debug("ImageTool", "compress image Info get: ${System.currentTimeMillis()}")
        // With a rate of 0.15, log2(6.67) is 2.74, its ceiling is 3 and the sample size is 8, so a
        // 4000x3000 image decodes as 500x375. A rate of 1.0 gives a sample size of 1.
        val options = BitmapFactory.Options().apply {
            // Smallest power of two that brings the longer side down to maxSize.
            inSampleSize = Math.pow(2.0, Math.ceil(Math.log(1 / compressRate) / Math.log(2.0))).toInt()
        }
        // When a JPEG source is written as PNG, the decoded pixels are redrawn into a new
        // ARGB_8888 bitmap of the same size before encoding, and the decoded bitmap is recycled.
        val bitmap = if (isJepg && fileType == CompressFormat.PNG) {
            val originalBitmap = BitmapFactory.decodeFile(inputFileName, options)
            val bitmapWithBackground = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmapWithBackground).drawBitmap(originalBitmap, Rect(0, 0, originalBitmap.width, originalBitmap.height), Rect(0, 0, originalBitmap.width, originalBitmap.height), Paint())
            originalBitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(originalBitmap)
            bitmapWithBackground
        } else {
            BitmapFactory.decodeFile(inputFileName, options)
        }
        AmeLogger.debug("ImageTool", "compress compressed: ${System.currentTimeMillis()}")
        // A failed decode in the plain path returns an empty string before any output file is
        // created.
        if (bitmap == null) {
            return ""
        }
        val desFile = LocalFile(outFileName2)
        // Missing parent directories and an empty target file are created before encoding.
        if (desFile.parentFile != null && !desFile.parentFile!!.exists()) {
            desFile.parentFile?.mkdirs()
        }
        if (!desFile.exists()) {
            desFile.createNewFile()
        }
        val matrix = Matrix()
        matrix.setRotate(imageDetailInfo.rotation.toFloat())
        // createBitmap may return the source itself when no transform applies, such as rotation 0,
        // hence the identity check before recycling.
        val bmpWithOrientation = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        if (bmpWithOrientation != bitmap) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        val baos = ByteArrayOutputStream()
        // Encoding goes to memory first. Quality matters for JPEG and is ignored by PNG, which is
        // lossless.
        bmpWithOrientation.compress(if (fileType == CompressFormat.JPEG) {
            Bitmap.CompressFormat.JPEG
        } else {
            Bitmap.CompressFormat.PNG
        }, quality, baos)
        bmpWithOrientation.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bmpWithOrientation)
        // use closes the writer even if write throws.
        BytesFileWriter(outFileName2).use { it.write(baos.toByteArray()) }
        baos.close()
        AmeLogger.debug("ImageTool", "compress done: ${System.currentTimeMillis()}")
        return outFileName2
    }
}
