/*
 * Loads a 9-patch image from a local file into a NinePatchDrawable for a view and reports the
 * outcome to an optional callback. A null view, a missing file, a failed decode or a missing chunk
 * each stop the load, and these failures go to onFailure on IoDispatcher. Any thrown error goes
 * there too. On success the drawable is handed, with the view and file, to applyDrawable on that
 * dispatcher. parseNinePatchChunk supplies the padding rect read from the chunk bytes.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.withContext

object NinePatchLoader {

    /**
     * Decodes the 9-patch image at [filePath], builds a NinePatchDrawable from its chunk
     * and reports the outcome to [callback].
     */
    suspend fun loadNinePatch(view: View?, filePath: String?, callback: DownloadCallback? = null) {
        view ?: run {
            withContext(IoDispatcher) { callback?.onFailure(IllegalArgumentException("source view is null")) }
            return
        }

        val context = view.context

        try {
            val file = LocalFile(filePath ?: "")
            if (!file.exists()) {
                withContext(IoDispatcher) { callback?.onFailure(FileNotFoundException("9-Patch file $filePath not exists")) }
                return
            }

            val bitmap = BitmapFactory.decodeFile(file.path)
            if (bitmap == null) {
                withContext(IoDispatcher) { callback?.onFailure(IllegalArgumentException("Bitmap.decodeFile return null. filePath: $filePath")) }
                return
            }

            val chunk = bitmap.ninePatchChunk
            if (chunk == null) {
                withContext(IoDispatcher) { callback?.onFailure(IllegalArgumentException("Bitmap.getNinePatchChunk return null. filePath: $filePath")) }
                return
            }

            // A null result, when the chunk's first byte is zero, is passed on to the drawable as
            // a null padding rect.
            val rect = parseNinePatchChunk(chunk)
            val newNpd =
                NinePatchDrawable(context.resources, bitmap, chunk, rect, null).apply {
                    isAutoMirrored = true
                }

            withContext(IoDispatcher) { applyDrawable(view, newNpd, callback, file) }
        } catch (t: Throwable) {
            // Any throwable reaches onFailure here, including a BufferUnderflowException from
            // parsing a chunk shorter than 28 bytes.
            withContext(IoDispatcher) { callback?.onFailure(t) }
        }
    }

    /**
     * Reads the padding rect from a 9-patch chunk; returns null when the first byte is zero.
     */
    fun parseNinePatchChunk(chunk: ByteArray): Rect? {
        val buffer = ByteBuffer.wrap(chunk).apply { order(ByteOrder.nativeOrder()) }
        if (buffer.get() == 0.toByte()) return null
        buffer.get() // mDivX
        buffer.get() // mDivY
        buffer.get() // mNumColor
        // Together with the next getInt this skips eight bytes, so after 4 single bytes plus 8 the
        // padding ints start at byte offset 12.
        buffer.getInt()
        buffer.getInt()
        // Padding is read in the order left, right, top, bottom, which differs from Rect's
        // constructor order of left, top, right, bottom.
        return Rect().apply {
            left = buffer.getInt() // mPaddingLeft
            right = buffer.getInt() // mPaddingRight
            top = buffer.getInt() // mPaddingTop
            bottom = buffer.getInt() // mPaddingBottom
        }
    }
}
