/*
 * Holds static image helpers. sampleList picks evenly spaced items from a list. scaleBitmap
 * resizes a bitmap and recycles the source. saveBitmap writes a bitmap as WebP or JPEG to external
 * storage and reports success as a Boolean, logging failures through ViewUtils2.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

object ImageUtils {
    @JvmStatic
    fun <T : Object?> sampleList(count: Int, list: MutableList<T?>?): List<T?> {
        // A null list throws here. A list no longer than count is returned as it is rather than
        // copied.
        if (list!!.size <= count) {
            return list
        }
        val result: MutableList<T?> = ArrayList<T?>()
        // Spaces picks across the whole list. With size 10 and count 4, gap is 9/3 = 3.0, so the
        // loop takes indices 0, 3 and 6. With count 1 the loop does not run and only the last item
        // is returned.
        val gap = 1.0f * (list.size - 1) / (count - 1)
        for (i in 0 until count - 1) {
            result.add(
                ListProtector.get(
                    list,
                    Math.round(i * gap)
                )
            )
        }
        // Always ends on the final item instead of a rounded index, so the last element is never
        // skipped.
        result.add(list.last())
        return result
    }

    @JvmStatic
    fun scaleBitmap(source: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        // Scale factors are target over source size. For example, a 200x100 source scaled to
        // 100x100 gives 0.5 wide and 1.0 high.
        val scaleWidth = newWidth / source.getWidth()
        val scaleHeight = newHeight / source.getHeight()

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // Passing true turns on bilinear filtering while the matrix is applied.
        val scaledBmp = Bitmap.createBitmap(
            source, 0, 0,
            source.getWidth(), source.getHeight(), matrix, true
        )

        // The source is recycled here unless it is itself the result, so callers must not use it
        // after this returns.
        if (scaledBmp !== source && !source.isRecycled()) {
            source.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(source)
        }

        return scaledBmp
    }

    /**
     * 保存图片到本地
     * @param bitmap 图片部分
     * @param fileDirectory 文件夹路径
     * @param fileName 文件名称
     * @param useWebpFormat 是否使用 webp 格式
     */
    @JvmStatic
    fun saveBitmap(
        bitmap: Bitmap,
        fileDirectory: String,
        fileName: String,
        useWebpFormat: Boolean
    ): Boolean {
        // Without mounted external storage nothing is written and the method reports failure.
        if (Environment.MEDIA_MOUNTED != ViewUtils2.externalStorageState()) {
            return false
        }
        val dir = LocalFile(fileDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // 保存的文件路径
        val saveFile = LocalFile("$dir/$fileName")
        // If file creation fails, the error is logged and false is returned before any stream is
        // opened.
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile()
            } catch (e: Exception) {
                ViewUtils2.logException(e)
                return false
            }
        }
        // Declared outside the try so the finally block can close it.
        var fileOutputStream: BytesFileWriter? = null
        try {
            fileOutputStream = BytesFileWriter(saveFile)
            if (useWebpFormat) {
                // From API 30, plain WEBP is deprecated in favour of WEBP_LOSSY, so the format is
                // chosen by SDK level. Quality is 90 in every branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 90, fileOutputStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 90, fileOutputStream)
                }
            } else {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90, fileOutputStream
                )
            }
            fileOutputStream.flush()
            return true
        } catch (e: Exception) {
            ViewUtils2.logException(e)
        } finally {
            try {
                // If the writer constructor threw, this reference is null and !! throws; the catch
                // below logs that as well.
                fileOutputStream!!.close()
            } catch (e: Exception) {
                ViewUtils2.logException(e)
            }
        }
        return false
    }
}
