package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import java.io.File

/** Paths and uris of the editor's media: what a string names, and reading the file behind it. */
object UriUtils6 {

    @JvmStatic
    fun isContentUri(path: String?): Boolean = path != null && path.startsWith("content://")

    @JvmStatic
    fun isRemoteUrl(path: String?): Boolean =
        path != null && (path.startsWith("http://") || path.startsWith("https://"))

    /** A string that names a uri (with a scheme), not a plain file path. */
    @JvmStatic
    fun isUriString(path: String?): Boolean = !path.isNullOrEmpty() && Uri.parse(path).scheme != null

    /** A plain path becomes a file uri; a string with a scheme is parsed as it stands. */
    @JvmStatic
    fun toUri(path: String?): Uri {
        if (path.isNullOrEmpty()) return Uri.EMPTY
        return if (isUriString(path)) Uri.parse(path) else Uri.fromFile(File(path))
    }

    @JvmStatic
    fun parseUri(path: String?): Uri? = if (path.isNullOrEmpty()) null else toUri(path)

    @JvmStatic
    fun parse(path: String): Uri = toUri(path)

    /**
     * Whether the path names a file of this device: no remote url; a content uri that the resolver
     * opens; else a file (a file uri's path) that exists, when [checkExists] asks.
     */
    @JvmStatic
    fun isLocalFile(path: String?, checkExists: Boolean, context: Context?): Boolean {
        if (path.isNullOrEmpty() || isRemoteUrl(path)) return false
        if (isContentUri(path)) {
            if (!checkExists) return true
            val resolver = (context ?: return false).contentResolver
            return try {
                resolver.openFileDescriptor(Uri.parse(path), "r")?.use { true } ?: false
            } catch (e: Exception) {
                false
            }
        }
        val filePath = if (path.startsWith("file://")) Uri.parse(path).path ?: return false else path
        return !checkExists || File(filePath).exists()
    }

    @JvmStatic
    fun copyFile(from: String, to: String): Boolean = FileUtils.copyFile(from, to)

    @JvmStatic
    fun fileLength(path: String): Long = FileUtils.getSize(path)

    @JvmStatic
    fun fileSizeOf(path: String?): Long = if (path == null) 0L else FileUtils.getSize(path)

    /** The name's extension after its last dot, or null when it has none. */
    @JvmStatic
    fun getExtension(path: String?): String? {
        val name = path?.substringAfterLast('/') ?: return null
        val dot = name.lastIndexOf('.')
        return if (dot < 0 || dot == name.length - 1) null else name.substring(dot + 1)
    }

    @JvmStatic
    fun decodeFile(path: String?, options: BitmapFactory.Options?): Bitmap? =
        if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path, options)

    /** Reads only the image's size into [options]. */
    @JvmStatic
    fun decodeBounds(path: String, options: BitmapFactory.Options) {
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun decodeBitmap(path: String?, options: BitmapFactory.Options?): Bitmap? = decodeFile(path, options)

    @JvmStatic
    fun loadBitmap(path: String?, options: BitmapFactory.Options?): Bitmap? = decodeFile(path, options)

    /** The image file's exif data, or null where the file can't be read. */
    @JvmStatic
    fun getExifInterface(path: String?): ExifInterface? {
        if (path.isNullOrEmpty()) return null
        return try {
            ExifInterface(path)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun orDefault(path: String?, default: String?): String? = path ?: default

    @JvmStatic
    fun isBlank(path: String?): Boolean = path.isNullOrBlank()

    /** A source that can be read: a uri, or a file that exists. */
    @JvmStatic
    fun isValid(path: String?): Boolean = !path.isNullOrBlank() && (isUriString(path) || File(path).exists())

    /** Whether both name the same file, once made canonical. */
    @JvmStatic
    fun isSamePath(first: String?, second: String?): Boolean {
        if (first == null || second == null) return first == second
        return try {
            File(first).canonicalPath == File(second).canonicalPath
        } catch (e: Exception) {
            first == second
        }
    }
}
