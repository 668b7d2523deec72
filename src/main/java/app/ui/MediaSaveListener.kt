/*
 * Copies a finished media download into the shared DCIM/Camera collection through MediaStore and
 * then asks the media scanner to index the new entry. Each callback logs first. Failure and
 * success are forwarded to an inner listener held by a weak reference, so a listener that has
 * already been collected simply misses them. On success the inner listener is told before the copy
 * starts, and isImage picks the image or video collection. The local source file is deleted only
 * after a copy that threw nothing, while external storage reads as mounted.
 */
package app.ui

import android.app.Application
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * 媒体文件下载成功后保存到系统相册的下载监听器。
 *
 * 下载完成后将文件写入系统图片或视频目录（DCIM/Camera），并发送媒体扫描广播；
 * 下载结果通过弱引用转发给内部监听器。
 *
 * @property listenerRef 内部 [IDownloadListener] 的弱引用，用于转发下载结果。
 * @property context 应用 [Application]，用于访问 ContentResolver 和发送广播。
 * @property filePath 已下载文件在本地的路径，下载成功后将此文件复制到系统相册。
 * @property isImage 当前下载文件是否为图片；true 表示保存到图片目录，false 保存到视频目录。
 */
class MediaSaveListener(
    @JvmField val listenerRef: WeakReference<IDownloadListener>,
    @JvmField val context: Application,
    @JvmField val filePath: String,
    @JvmField val isImage: Boolean,
) : AbsDownloadListener() {

    /**
     * 下载开始时调用，仅输出调试日志。
     */
    override fun onStart(downloadInfo: DownloadInfo?) {
        // 输出下载开始的调试日志。
        BulletinUtils.logBoardVerbose(
            msg = "startDownload mainThreadListener onStart",
        )
    }

    /**
     * 当文件下载失败时调用。
     *
     * 输出日志；若下载信息中 MIME 类型为空，则按 [isImage] 补全为图片或视频类型，
     * 再将失败事件转发给内部监听器。
     */
    override fun onFailed(downloadInfo: DownloadInfo?, e: BaseException?) {
        BulletinUtils.logBoardVerbose(
            msg = "startDownload mainThreadListener onFailed",
        )
        // Only a null or empty MIME type is filled in. For example, a null type becomes image/webp
        // when isImage is true and video/mp4 when it is false, while a type that is already set is
        // left as it is. A null downloadInfo skips this step and is forwarded as null.
        if (!(downloadInfo?.mimeType ?: "").isNullOrEmpty()) {
        } else if (downloadInfo != null) {
            downloadInfo.mimeType = if (isImage) {
                "image/webp"
            } else {
                "video/mp4"
            }
        }
        // The weak reference may already be cleared, and then the failure is dropped, because
        // nothing here keeps the inner listener alive.
        listenerRef.get()?.onFailed(downloadInfo, e)
    }

    /**
     * 当文件下载成功完成时调用。
     *
     * 先将成功事件转发给内部监听器，再把下载的媒体文件复制到系统相册目录（DCIM/Camera），
     * 在外部存储已挂载时删除源文件，最后发送媒体扫描广播。
     * 复制或删除过程中出现异常时记录日志。
     */
    override fun onSuccessed(downloadInfo: DownloadInfo?) {
        BulletinUtils.logBoardVerbose(
            msg = "startDownload mainThreadListener onSuccessed",
        )
        // The inner listener hears of success before the copy and source deletion below run. At
        // that moment the file at filePath still exists and no gallery entry has been made yet.
        listenerRef.get()?.onSuccessed(downloadInfo)
        // Application is a ContextWrapper, so the listener's own context is handed to the local
        // save functions, which still check it for null.
        val context: ContextWrapper? = this.context
        val fp = MediaHelper
        val srcPath = this@MediaSaveListener.filePath
        val isImage = this@MediaSaveListener.isImage
        // This is read after the inner listener has run. saveImage writes this value, which may be
        // null, as the row's MIME type, while saveVideo ignores it.
        val mimeType = downloadInfo?.mimeType
        // Inserts a new row named after the source file into the primary external image
        // collection, streams the source file into that row, and then broadcasts a media scan for
        // the new URI. Every early return skips the scan.
        fun saveImage(
            context: ContextWrapper?,
            srcPath: String,
            mimeType: String?,
        ) {
            val fileName = LocalFile(path = srcPath)
                .name
            // The DCIM/Camera folder under the external storage root is created up front, so the
            // absolute DATA path used on older releases points into an existing folder. A failed
            // mkdirs is not checked.
            val dir = LocalFile(
                path = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(ViewUtils5.externalStorageDir().path)
                        .append('/')
                        .append(Environment.DIRECTORY_DCIM).append("/Camera")
                )
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // This is the relative location given to MediaStore, for example DCIM/Camera/, since
            // DIRECTORY_DCIM is DCIM.
            val path = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(Environment.DIRECTORY_DCIM).append("/Camera/")
            )
            // No row is inserted when there is no context or the source path yields no file name.
            if (context == null || fileName.isNullOrEmpty() || path.isNullOrEmpty()) {
                return
            }
            var insertPath = path
            if (!insertPath.endsWith("/")) {
                insertPath += "/"
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // DATE_TAKEN is the current wall-clock time in milliseconds, not the time the media
            // was captured.
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            // From Android Q onward the location is set as RELATIVE_PATH on the primary external
            // volume. Older releases need an absolute DATA path instead, built from the storage
            // root, the relative path and the file name and passed through toDataPath.
            val uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, insertPath)
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    val dataPath = fp.toDataPath(path = ViewUtils5.externalStorageDir().path + "/" + insertPath + "/" + fileName)
                    values.put(MediaStore.Video.Media.DATA, dataPath)
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            val contentResolver = context.contentResolver
            // The insert goes through ApiCallHooks with an encoded argument. A null result means
            // no row was created, so nothing is copied or scanned.
            val insertUri = ApiCallHooks.insert(
                contentResolver = contentResolver, url = uri, values = values,
                encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1k/Ne6UW04IjNZvl4seofPiUHtBYHch7zHDXmmIqPQzuJtvng7Q=", null)
            )
            if (insertUri == null) {
                return
            }
            // The source is read through CacheFileInputStream and written to the new row's output
            // stream. Any exception is only logged, and the probe and scan steps below still run
            // on an entry that may be incomplete.
            try {
                val out = ContentResolverHelper.openOutputStream(
                    contentResolver = contentResolver,
                    insertUri = insertUri
                )
                fp.copyStream(`is` = CacheFileInputStream(srcPath), out = out)
                // The source is removed only when its path is non-empty and the copy above
                // returned without throwing.
                if (!TextUtils.isEmpty(srcPath)) {
                    // 读取存储状态失败时不删除源文件，直接继续媒体扫描
                    val mounted = try {
                        Environment.MEDIA_MOUNTED == ViewUtils5.externalStorageState()
                    } catch (e: Exception) {
                        false
                    }
                    if (mounted) {
                        val file = LocalFile(
                            path = srcPath
                        )
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            // Opening the new entry read-only checks that MediaStore can serve it. A missing file
            // or a null descriptor ends the save without a scan broadcast.
            val assetFileDescriptor: AssetFileDescriptor? = try {
                ContentResolverHelper.openAssetFileDescriptor(
                    contentResolver = contentResolver,
                    url = insertUri,
                    mode = "r"
                )
            } catch (e: FileNotFoundException) {
                return
            }
            if (assetFileDescriptor == null) {
                return
            }
            try {
                // The descriptor serves only as a probe, so it is closed at once and any close
                // failure is ignored.
                assetFileDescriptor.close()
            } catch (e: IOException) {
            }
            // The scan intent carries the content URI of the inserted row rather than a file path.
            ApiCallHooks.sendBroadcast(
                context = context,
                intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insertUri),
                encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1k/Ne6UW04IjNZvl4seofPiUHtBYHch7zHDXmmIqPQzuJtvng7Q=", null)
            )
        }

        // Follows the same steps as saveImage, but the row goes into the video collection and its
        // MIME type is always video/mp4, whatever type the download reported.
        fun saveVideo(context: ContextWrapper?, srcPath: String) {
            val fileName = LocalFile(path = srcPath)
                .name
            val dir = LocalFile(
                path = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(ViewUtils5.externalStorageDir().path).append('/')
                        .append(Environment.DIRECTORY_DCIM).append("/Camera")
                )
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val path = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(Environment.DIRECTORY_DCIM).append("/Camera/")
            )
            if (context == null || fileName.isNullOrEmpty() || path.isNullOrEmpty()) {
                return
            }
            var insertPath = path
            if (!insertPath.endsWith("/")) {
                insertPath += "/"
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            val uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, insertPath)
                    // On Q and later the row lands in the primary volume's video collection.
                    // Earlier releases use the external video content URI together with an
                    // absolute DATA path.
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    val dataPath = fp.toDataPath(path = ViewUtils5.externalStorageDir().path + "/" + insertPath + "/" + fileName)
                    values.put(MediaStore.Video.Media.DATA, dataPath)
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
            val contentResolver = context.contentResolver
            val insertUri = ApiCallHooks.insert(
                contentResolver = contentResolver, url = uri, values = values,
                encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1k/Ne6UW04IjNZvl4seofPiUHtBYHch7zHDXmmIqPQzuJtvng7Q=", null)
            )

            if (insertUri == null) {
                return
            }
            try {
                val out = ContentResolverHelper.openOutputStream(insertUri = insertUri, contentResolver = contentResolver)
                // As in saveImage, a copy failure is only logged. The source file then stays in
                // place, and the probe and scan still follow.
                fp.copyStream(`is` = CacheFileInputStream(srcPath), out = out)
                if (!TextUtils.isEmpty(srcPath)) {
                    // 读取存储状态失败时不删除源文件，直接继续媒体扫描
                    val mounted = try {
                        Environment.MEDIA_MOUNTED == ViewUtils5.externalStorageState()
                    } catch (e: Exception) {
                        false
                    }
                    if (mounted) {
                        val file = LocalFile(
                            path = srcPath
                        )
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            val assetFileDescriptor: AssetFileDescriptor? = try {
                ContentResolverHelper.openAssetFileDescriptor(
                    contentResolver = contentResolver, url = insertUri, mode = "r"
                )
            } catch (e: FileNotFoundException) {
                return
            }
            if (assetFileDescriptor == null) {
                return
            }
            try {
                assetFileDescriptor.close()
            } catch (e: IOException) {
            }
            ApiCallHooks.sendBroadcast(
                context = context,
                intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insertUri),
                encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1k/Ne6UW04IjNZvl4seofPiUHtBYHch7zHDXmmIqPQzuJtvng7Q=", null)
            )
        }

        val type = mimeType
        // The collection is chosen by the isImage flag given at construction, not by the
        // downloaded MIME type. For example, a download flagged as an image but typed video/mp4
        // still goes to the image collection, carrying that type.
        if (isImage) {
            saveImage(context, srcPath, type)
        } else {
            saveVideo(context, srcPath)
        }
    }
}
