/*
 * Copies a draft media file from its current location to the path that the merger computes for the
 * destination creative, and reports the outcome as a pair. The pair holds an error-code object and
 * a path. A code of 0 with a null path means the file was rejected or did not need to move. A
 * nonzero code with an empty path means failure. A code of 0 with the new path means the copy
 * succeeded. Checks run in a fixed order: path validity, existence, path change, free space, file
 * creation, copy, and then a length comparison.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import java.io.IOException
import java.nio.channels.FileChannel

object DraftFileRestorer {
    /**
     * 迁移文件, 并返回新的地址, 三层嵌套：
     * 1. 拒绝非法文件
     * 2. 判断更换路径是否有必要
     * 3. 更换路径
     */
    fun restoreFile(
        path: String,
        srcInfo: CreativeInfo,
        dstInfo: CreativeInfo,
        merger: CreativeMerger
    ): Pair<DraftFileRestoreException, String?> {
        //检查当前媒体文件是否有效

        if (path.isEmpty() || path.startsWith("http")) {
            return Pair(DraftFileRestoreException(0, null, "Unknown"), null)
        }

        // Any path that starts with one of the listed prefixes is turned away the same way as a
        // remote URL: code 0 and no path.
        for (prefix in CoroutineSuspendHelper.blockedPrefixes) {
            if (path.startsWith(prefix)) {
                return Pair(
                    DraftFileRestoreException(0, null, "Unknown"),
                    null
                )
            }
        }

        // A directory is logged with the current stack trace, then rejected with code 0 and a null
        // path, so callers keep the original path.
        if (LocalFile(path).isDirectory()) {
            (ServiceManager.get().getService(IToolsDebugGpService::class.java) as IToolsDebugGpService).isOpen()
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("Forbid use CreativePath on directory !!!, trace : ")
                    .append(Log.getStackTraceString(RuntimeException()))
            ).also { msg ->
                ErrorLogger5.logMessage(msg)
                DraftLog.logError(msg)
            }
            return Pair(DraftFileRestoreException(0, null, "Unknown"), null)
        }

        // A missing source fails with -502, and the message uses the path resolved against the
        // source creation id.
        if (!CacheCleaner2.isExistingLocalPath(path)) {
            return Pair(
                DraftFileRestoreException(
                    -502,
                    RuntimeException(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("path : ")
                                .append(CreationPathResolver.resolveCreationPath(path, srcInfo.creationId))
                        )
                    ),
                    "Unknown"
                ),
                ""
            )
        }

        //媒体文件路径需要变更
        val dstPath = merger.merge(path, srcInfo, dstInfo)

        // Nothing is copied when the merger keeps the same path, so code 0 with a null path tells
        // the caller to leave the path as it is.
        if (path == dstPath) {
            return Pair(
                DraftFileRestoreException(0, null, "Unknown"),
                null
            )
        }

        //源磁盘文件大小
        val srcFileLength = if (path.startsWith("http")) {
            0L
        } else {
            UriUtils6.fileLength(path)
        }

        // 磁盘剩余空间大小
        val dstFileAvailable = CreativeFieldValidator.availableBytes()

        val detailMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("dstPath : ").append(dstPath)
                .append(" ; availableBytes : ").append(dstFileAvailable)
                .append(" ; srcFileLength : ").append(srcFileLength)
        )

        // 磁盘剩余空间大小，小于媒体文件大小，保存草稿失败
        if (dstFileAvailable < srcFileLength) {
            return Pair(
                DraftFileRestoreException(
                    -553,
                    SaveErrorMessage(detailMsg),
                    "Unknown"
                ),
                ""
            )
        }

        val dstFile = LocalFile(dstPath)

        // The destination file must be created before its output channel is opened. If creation
        // fails, the result is -506, with the message resolved against the destination creation
        // id.
        if (!CacheCleaner2.smartCreateNewFile(dstFile)) {
            // 目标文件创建失败
            return Pair(
                DraftFileRestoreException(
                    -506,
                    RuntimeException(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("path : ")
                                .append(CreationPathResolver.resolveCreationPath(dstPath, dstInfo.creationId))
                        )
                    ),
                    "Unknown"
                ),
                ""
            )
        }

        // 未进行拷贝就返回正常
        var copyResult = Pair(DraftFileRestoreException(0, null, "Unknown"), dstPath)
        // Both channels are declared outside the try block, so the finally block can close
        // whichever of them was opened, even if a later step throws.
        var fis: FileChannel? = null
        var fos: FileChannel? = null
        try {
            fis = UriUtils6.openInputStream(0, path)?.channel
            if (fis != null) {
                val fileOutput = FileOutput(dstPath)
                fos = fileOutput.channel
                var transfered = 0L
                // 分段多次执行transfer，直到写完源文件的全部大小
                if (Draft2GFileGate.isEnabled()) {
                    val dataSize: Long = fis.size()
                    // FileChannel.transferTo may move fewer bytes than asked, so each pass resumes
                    // at the running offset. For example, with 10 MB, a first pass of 8 MB leads
                    // to a second call at offset 8 MB for the remaining 2 MB.
                    while (transfered < dataSize) {
                        transfered += fis.transferTo(transfered, dataSize - transfered, fos)
                    }
                } else {
                    // A single transfer call with no retry; the size comparison below still checks
                    // how many bytes reached the destination.
                    fis.transferTo(0L, fis.size(), fos)
                }
            } else {
                throw IOException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("optInputStream() is null ... , fileDes : ").append(path)))
            }
        } catch (e: Exception) {
            // Any exception thrown while opening or copying replaces the optimistic result with
            // -550 and an empty path.
            copyResult = Pair(DraftFileRestoreException(-550, e, "Unknown"), "")
        } finally {
            CreativeFieldValidator.closeQuietly(fis)
            CreativeFieldValidator.closeQuietly(fos)
        }

        if (copyResult.first.isSuc()) {
            // 对比文件大小
            val dstFileLength = LocalFile(dstPath).length()
            // The destination length is compared with the source length measured before the copy,
            // and a mismatch becomes -551 with the space and length details.
            if (srcFileLength != dstFileLength) {
                copyResult = Pair(
                    DraftFileRestoreException(
                        -551,
                        RuntimeException(detailMsg),
                        "Unknown"
                    ),
                    ""
                )
            }
        }
        return copyResult
    }
}
