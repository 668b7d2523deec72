/*
 * Turns album or camera picks into TakoPhotoPickResult lists delivered to the shared
 * resultCallback. requestAlbumPermission checks or requests storage read access below Android 13
 * and reports the outcome through AlbumPermissionCallback. onActivityResult then handles request
 * codes 40003 (album) and 40004 (camera), passing each picked uri, or the pending camera path, to
 * resolveImage. resolveImage reads size, MIME type and dimensions, copies content into a cache
 * file and assigns a status. The object's state (resultCallback, pendingPath, pendingUri) must be
 * set before the picker returns and is cleared after each result; resolvePath, readDisplayPath and
 * toLocalPath map content and file URIs to readable local paths.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import java.io.File
import java.io.InputStream
import java.util.Collections
import java.util.Locale

object ImagePickerHelper {

    /**
     * A null activity returns at once without invoking the callback, so the caller gets no result
     * at all; every other branch ends in AlbumPermissionCallback with a granted flag.
     */
    fun requestAlbumPermission(
        requestCode: Int,
        activity: Activity?,
        callback: ((List<TakoPhotoPickResult>) -> Unit)?
    ) {
        if (activity == null) {
            return
        }
        // Built once so that each permission branch below reports through the same object, passing
        // only true or false.
        val onPermissionResult = AlbumPermissionCallback(requestCode, activity, callback)
        //指定Android 13以上的版本不判断存储权限，系统会自己判断。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            val tokenCert = TokenCert.with("bpea-tako_image_uplad_request_permission_photo_album_read")
            // Three outcomes: already granted reports true; when a rationale would be shown, the
            // denied dialog appears and false is reported without asking again; otherwise the
            // system request is started.
            if (RuntimePermissions.isGranted(activity, permissions[0])) {
                onPermissionResult.invoke(true)
            } else if (RuntimePermissions.shouldShowRationale(activity, permissions[0], false)) {
                TakoPermissionHelper.showPermissionDeniedDialog(activity)
                onPermissionResult.invoke(false)
            } else {
                PermissionRequester.defaultRequester.request(activity, tokenCert)
                    .permissions(*permissions)
                    .start { results ->
                        val isGranted = results.all {
                            it.isGranted
                        }
                        if (!isGranted) {
                            TakoPermissionHelper.showPermissionDeniedDialog(activity)
                        }
                        onPermissionResult.invoke(isGranted)
                    }
            }
        } else {
            // From Android 13 on, the flow continues as granted with no check here.
            onPermissionResult.invoke(true)
        }
    }


    /**
     * Camera output path, read when request 40004 returns; reset to empty after every
     * onActivityResult call, including unknown request codes.
     */
    var pendingPath: String = ""
    /**
     * Used by resolveImage as the fallback uri when none is passed; reset to null after every
     * result.
     */
    var pendingUri: Uri? = null
    /**
     * Receives exactly one list per album or camera result and is then set to null, so a repeated
     * result for the same request reaches no one.
     */
    var resultCallback: ((List<TakoPhotoPickResult>) -> Unit)? = null

    /**
     * Compared against the lowercased MIME type, so "IMAGE/PNG" matches while "image/gif" yields
     * status 2.
     */
    val supportedMimeTypes = arrayOf(
        "image/jpg", "image/jpeg", "image/png", "image/webp"
    )

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        context: Context?,
        data: Intent?
    ) {
        // Codes other than 40003 and 40004 invoke no callback, but still clear pendingUri and
        // pendingPath below.
        when (requestCode) {
            40003 -> { // album
                // Any result code other than RESULT_OK, a cancel included, reports a single result
                // with status 4 and no image.
                if (resultCode == Activity.RESULT_OK) {
                    val items = mutableListOf<TakoPhotoPickResult>()
                    // On Android 13 and later, multi-select arrives as clipData with one item per
                    // image, each resolved in order, so three picked images give three results;
                    // with neither clipData nor data, the callback gets an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.let { intent ->
                            val clipData = intent.clipData
                            if (clipData != null) {
                                for (i in 0 until clipData.itemCount) {
                                    items.add(
                                        resolveImage(
                                            context,
                                            ApiCallHooks.getClipDataItem(
                                                clipData, i, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6hxTHGwY3EsTE1ymQnkjy8CFhuIfLqntbAV0ilQ==", null)
                                            ).uri,
                                            sourceType = "album"
                                        )
                                    )
                                }
                            } else if (intent.data != null) {
                                items.add(
                                    resolveImage(context, intent.data, sourceType = "album")
                                )
                            }
                        }
                    } else {
                        // Before Android 13 only data.data is read; a null intent or uri still
                        // adds one entry, which resolveImage returns as status 1.
                        items.add(
                            resolveImage(context, data?.data, sourceType = "album")
                        )
                    }
                    resultCallback?.invoke(items)
                } else {
                    // cancelled
                    resultCallback?.invoke(
                        Collections.singletonList(
                            TakoPhotoPickResult(4, null)
                        )
                    )
                }
                resultCallback = null
            }

            40004 -> { // camera
                if (resultCode == Activity.RESULT_OK) {
                    // No uri is passed, so resolveImage takes its file branch on the camera output
                    // path and tags the image "shoot".
                    val result = resolveImage(
                        context, path = pendingPath, sourceType = "shoot"
                    )
                    resultCallback?.invoke(Collections.singletonList(result))
                } else {
                    // cancelled
                    resultCallback?.invoke(
                        Collections.singletonList(
                            TakoPhotoPickResult(4, null)
                        )
                    )
                }
                resultCallback = null
            }
        }
        // Cleared after every call so a later pick cannot reuse a stale camera path or uri.
        pendingUri = null
        pendingPath = ""
    }

    /**
     * Status codes: 0 with an image on success, 1 for a missing context or input, missing
     * dimensions or any exception (reported through AppHelper.reportException), 2 for an
     * unsupported MIME type, 3 for a size of 20 MiB or more.
     */
    fun resolveImage(
        context: Context?,
        uri: Uri? = null,
        path: String? = null,
        sourceType: String
    ): TakoPhotoPickResult {
        try {
            if (context == null) {
                return TakoPhotoPickResult(1, null)
            }

            val contentUri = uri
            val filePath = path

            // Needs either a uri or a non-empty path; with both absent the result is status 1.
            if (contentUri == null && filePath.isNullOrEmpty()) {
                return TakoPhotoPickResult(1, null)
            }

            // an unknown size counts as too large
            var fileSize = 20L * 1024 * 1024
            var mimeType: String? = ""
            var height = 0F
            var width = 0F
            var tempPath: String? = null

            if (contentUri != null) {
                val resolver = context.contentResolver
                // Queries all columns of the uri; a null cursor ends with status 1.
                val cursor = ApiCallHooks.queryContent(
                    resolver, contentUri, null, null, null, null, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6hxTHGwY3EsTE1ymQnkjy8CFhuIfLqntbAV0ilQ==", null)
                ) ?: return TakoPhotoPickResult(1, null)

                cursor.moveToFirst()

                // Each column is read only when present (index 0 or more), so absent columns keep
                // their defaults; height and width also skip SQL NULL values and stay 0.
                cursor.getColumnIndex(MediaStore.Images.Media.SIZE).let {
                    if (it >= 0) fileSize = cursor.getLong(it)
                }

                cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE).let {
                    if (it >= 0) mimeType = cursor.getString(it)
                }

                cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT).let {
                    if (it >= 0 && !cursor.isNull(it)) height = cursor.getFloat(it)
                }

                cursor.getColumnIndex(MediaStore.Images.Media.WIDTH).let {
                    if (it >= 0 && !cursor.isNull(it)) width = cursor.getFloat(it)
                }

                // An orientation of 90 or 270 swaps the sides to match the displayed image: stored
                // 4000 by 3000 at 90 degrees gives width 3000 and height 4000.
                cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION).let {
                    if (it >= 0) {
                        val rotation = cursor.getInt(it)
                        if (rotation == 90 || rotation == 270) {
                            val temp = width
                            width = height
                            height = temp
                        }
                    }
                }
                cursor.close()

                // When the provider gives no dimensions, resolvePath finds or copies a local file
                // and its bounds are decoded; if that fails, they stay 0 and the status becomes 1.
                if (height == 0f || width == 0f) {
                    val resolvedPath = resolvePath(context, contentUri.toString())
                    if (TextChecks.isNotEmpty(resolvedPath) && AutoCutSettings.fileOps.isExisting(resolvedPath)) {
                        readImageInfo(resolvedPath).let {
                            height = it.height.toFloat()
                            width = it.width.toFloat()
                        }
                    }
                }

                // The content is copied into a cache file so the result carries a local path; a
                // failed copy sets tempPath to null, and the result's path then falls back to
                // pendingPath.
                tempPath = TakoImageUploadAuthConfigCache.getCachePath("")
                var source: InputStream? = null
                var output: FileOutput? = null

                try {
                    source = ContentResolverHelper.openInputStream(resolver, contentUri)
                    output = FileOutput(LocalFile(tempPath))
                    if (source != null) {
                        StreamUtils2.copyStream(source, output)
                    }
                } catch (e: Exception) {
                    tempPath = null
                } finally {
                    CursorCloser.closeQuietly(source)
                    CursorCloser.closeQuietly(output)
                }
            } else if (TextChecks.isNotEmpty(filePath) && AutoCutSettings.fileOps.isExisting(pendingPath)) {
                // In the file branch, MIME type, size and both dimensions all come from decoding
                // the file itself.
                readImageInfo(pendingPath).let {
                    mimeType = it.mimeType
                    fileSize = it.fileSize
                    height = it.height.toFloat()
                    width = it.width.toFloat()
                }
            }

            val status: Int
            val image: BaseImage?

            if (mimeType!!.lowercase(Locale.ROOT) in supportedMimeTypes) {
                if (fileSize >= 20L * 1024 * 1024) {
                    // too large
                    image = null
                    status = 3
                } else if (height > 0f && width > 0f) {
                    status = 0
                    // The uri falls back to pendingUri, and the path to pendingPath when no cache
                    // copy was made.
                    image = BaseImage(
                        width = width.toInt(),
                        height = height.toInt(),
                        source = sourceType,
                        type = 1,
                        fileSize = fileSize,
                        uri = (uri ?: pendingUri).toString(),
                        path = tempPath ?: pendingPath,
                    )
                } else {
                    image = null
                    status = 1
                }
            } else {
                // unsupported type
                image = null
                status = 2
            }

            return TakoPhotoPickResult(status, image)

        } catch (e: Exception) {
            AppHelper.reportException(e)
        }

        return TakoPhotoPickResult(1, null)
    }

    fun toLocalPath(fsPath: String?): String? {
        return when {
            fsPath == null -> null
            fsPath.startsWith("file://") -> fsPath.substring("file://".length)
            fsPath.startsWith("content://") -> UriResolver.resolve(
                AppContextHolder20.appContext(), UriProtector.parse(fsPath)
            )
            else -> fsPath
        }
    }

    /**
     * Non-content paths go through toLocalPath. Content URIs are tried three ways in order: a path
     * rebuilt from display columns under the temp directory, then UriResolver's path, then a copy
     * into a cache file. An empty string is returned when all three fail.
     */
    fun resolvePath(context: Context, fsPath: String?): String {
        if (fsPath == null) return ""
        if (!fsPath.startsWith("content://")) return toLocalPath(fsPath) ?: ""

        val dir = AppHelper.tempDirectory().path
        var cursor: Cursor? = null
        var path: String?

        try {
            val uri = Uri.parse(fsPath)
            cursor = ApiCallHooks.queryContent(
                context.contentResolver, uri, null, null, null, null, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6hxTHGwY3EsTE1ymQnkjy8CFhuIfLqntbAV0ilQ==", null)
            ) ?: return ""

            // Accepted only if the file exists; query errors are swallowed, and the cursor is
            // closed in finally either way.
            path = readDisplayPath(cursor, dir)
            if (path != null && AutoCutSettings.fileOps.isExisting(path)) return path
        } catch (e: Exception) {
            // Ignore
        } finally {
            CursorCloser.closeQuietly(cursor)
        }

        path = toLocalPath(fsPath)
        if (path != null && TextChecks.isNotEmpty(path) && AutoCutSettings.fileOps.isExisting(path)) {
            return path
        }

        // Copy the content into the cache and use that file instead
        val contentUri = UriProtector.parse(fsPath)
        // Copies only when the cache path is non-empty and a stream opens, then returns the cache
        // path.
        val tempPath = TakoImageUploadAuthConfigCache.getCachePath("")
        if (tempPath.isNotEmpty()) {
            var source: InputStream? = null
            var out: FileOutput? = null
            try {
                source = ContentResolverHelper.openInputStream(context.contentResolver, contentUri)
                if (source != null) {
                    out = FileOutput(LocalFile(tempPath))
                    StreamUtils2.copyStream(source, out)
                    return tempPath
                }
            } catch (e: Exception) {
                // Ignore
            } finally {
                CursorCloser.closeQuietly(source)
                CursorCloser.closeQuietly(out)
            }
        }

        return ""
    }

    // Rebuilds the absolute path from the display name and the relative (or legacy absolute) path column
    private fun readDisplayPath(cursor: Cursor, base: String): String? {
        // getColumnIndexOrThrow throws when a column is missing; resolvePath's catch turns that
        // into its next fallback. RELATIVE_PATH is read from Android Q on, the absolute DATA
        // column before that.
        val nameIdx = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
        val pathIdx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
        } else {
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        }

        // An empty cursor yields null.
        if (!cursor.moveToFirst()) return null

        val name = cursor.getString(nameIdx) ?: ""
        var relative = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cursor.getString(pathIdx)
        } else {
            // The base prefix and the name are stripped from the absolute path: with base
            // "/data/tmp", DATA "/data/tmp/pics/a.jpg" and name "a.jpg", this leaves "pics/".
            cursor.getString(pathIdx).replace(base + File.separator, "").replace(name, "")
        }

        val suffix = File.separator + name

        // The name is appended directly after a trailing separator and otherwise after an added
        // one, so "pics/" becomes "pics/a.jpg".
        relative += if (relative.endsWith(File.separator)) name else suffix
        if (relative.isEmpty()) return null
        val normalized: String = PathNormalizer.normalize(base + File.separator + relative) ?: return null
        // After canonicalization the path must lie under base, so "../" segments that climb out of
        // the temp directory give null.
        if (!isInsideDirectory(base, normalized)) return null
        return normalized
    }

    private fun isInsideDirectory(base: String, path: String): Boolean {
        val baseDir = File(base).canonicalFile
        val target = File(path).canonicalFile
        // A separator is appended to base so that "/data/tmp2/x" does not count as inside
        // "/data/tmp", and base itself is not counted as inside.
        return target.path.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Returns a file uri on devices before Android N or for apps targeting below it; otherwise a
     * FileProvider content uri under the authority of the package name plus ".fileprovider".
     */
    fun getFileUri(context: Context, file: LocalFile): Uri {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        }
    }

    fun readImageInfo(path: String): ImageInfo {
        val options = BitmapFactory.Options()
        // Only the header is decoded, which fills the bounds and outMimeType without allocating
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var outWidth = options.outWidth
        var outHeight = options.outHeight
        val orientation = ImageExif(path).getOrientation(1)
        // EXIF orientations 6 and 8 are rotated by 90 degrees, so width and height swap
        if (orientation == 6 || orientation == 8) {
            val temp = outHeight
            outHeight = outWidth
            outWidth = temp
        }
        val mimeType = options.outMimeType
        // File length in bytes, which resolveImage compares against its 20 MiB limit.
        val length = LocalFile(path).length()
        return ImageInfo(length, mimeType, outHeight, outWidth)
    }

    /**
     * Returns ImageInfo(0) for a null context or an unresolvable path; otherwise it reads the
     * resolved file, which may be a cache copy of a content URI.
     */
    fun getImageInfo(context: Context?, path: String?): ImageInfo {
        val result = ImageInfo(0)
        context ?: return result
        val resolvedPath = resolvePath(context, path)
        if (TextChecks.isNotEmpty(resolvedPath) && AutoCutSettings.fileOps.isExisting(resolvedPath)) {
            return readImageInfo(resolvedPath)
        }

        return result
    }

    /**
     * "homework" maps to 2; any other value, null included, takes DefaultSourceType.defaultType().
     */
    fun getSourceType(source: String?): Int {
        return when (source) {
            "homework" -> 2
            else -> DefaultSourceType.defaultType()
        }
    }
}
