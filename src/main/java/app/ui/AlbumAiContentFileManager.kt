/*
 * transferToLocal moves an AI item's local media file into the album AI directory for its format,
 * reads its duration and size, and returns a copy that points at the new file. Each failure is
 * logged through ErrorLogHelper and yields null. The one exception is a null directory path, which
 * returns the item unchanged.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.vesdk.VEUtils

object AlbumAiContentFileManager {

    fun transferToLocal(item: AlbumAiContent): AlbumAiContent? {
        // Unknown media type 0 is refused before any path or file work.
        if (item.mediaType == 0) {
            ErrorLogHelper.logResult(
                AlbumAiCategory.logTag,
                "AlbumAiContentFileManager",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("failed to transfer ")
                        .append(item)
                        .append(": unknown mediaType")
                ),
                null
            )
            return null
        }

        val formatStr = MediaTypeNames.nameOf(item.formatCode)
        // The directory is resolved per format name from MediaTypeNames.
        val dir = ServiceLocator30.instance().getServices().getPathService()
            .resolvePath(PathType3.ALBUM_AI, formatStr, true).absolutePath ?: return item

        if (!isLocalFilePath(item.srcUri)) {
            ErrorLogHelper.logResult(
                AlbumAiCategory.logTag,
                "AlbumAiContentFileManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to transfer ").append(
                    item
                ).append(": src uri not existed")),
                null
            )
            return null
        }
        val thumbUri = item.thumbUri
        val srcUri = item.srcUri
        // For localName "t1" the target file name is "t1_ai_local_uri" followed by the extension.
        val uniqueName = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(item.localName).append("_ai_local_uri")
        )
        if (srcUri != null) {
            // The extension keeps its dot: "/d/v.mp4" gives ".mp4", and a path with no dot gives
            // "".
            val extIndex = srcUri.lastIndexOf('.')
            var ext: String = if (extIndex == -1) "" else srcUri.substring(extIndex)
            // 缓存/临时文件没有真实后缀，改用缩略图的后缀
            if (ext == ".cnt" || ext == ".tmp") {
                val parse = UriProtector.parse(thumbUri)
                val lastPathSegment: String? = parse.getLastPathSegment()
                if (lastPathSegment != null) {
                    val extIndex = lastPathSegment.lastIndexOf('.')
                    if (extIndex != -1) {
                        val substring = lastPathSegment.substring(extIndex)
                        if (substring.isNotEmpty()) {
                            ext = substring
                        }
                    }
                }
            }
            val targetPath = "$dir/$uniqueName$ext"
            // Moving is skipped when the file already sits at the target path. Whether the move
            // worked is judged by the local-path test below, not by the move's return value.
            if (srcUri != targetPath) {
                FileUtils5.moveFile(srcUri, targetPath)
            }
            val src = targetPath
            if (isLocalFilePath(src)) {
                // duration & size
                val (duration, width, height) = when (item.mediaType) {
                    // 视频
                    2 -> {
                        val srcVideoInfo = VEUtils.getVideoFileInfo(src)
                        val duration = srcVideoInfo?.duration ?: 0
                        srcVideoInfo?.let {
                            Triple(duration, it.width, it.height)
                        } ?: Triple(duration, 0, 0)
                    }

                    // 图片
                    1 -> {
                        val (width, height) = DisposableUtils.getImageSize(src)
                        Triple(0, width, height)
                    }

                    else -> {
                        Triple(0, 0, 0)
                    }
                }
                // A zero or negative width or height is treated as an unknown size, and no item is
                // returned.
                if (width <= 0 || height <= 0) {
                    ErrorLogHelper.logResult(
                        AlbumAiCategory.logTag,
                        "AlbumAiContentFileManager",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("failed to transfer ")
                                .append(item)
                                .append(": unknown size")
                        ),
                        null
                    )
                    return null
                }
                // Only srcUri, duration, width and height change; every other field is copied from
                // the input.
                val formal = item.copy(
                    srcUri = src,
                    duration = duration,
                    width = width,
                    height = height
                )
                ToolsLog.info(
                    AlbumAiCategory.logTag,
                    "AlbumAiContentFileManager",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("transfer from ")
                            .append(item).append(" to ").append(formal)
                    )
                )
                return formal
            }
        }
        // Reached when srcUri is null or when the target path is not a local file after the move.
        ErrorLogHelper.logResult(
            AlbumAiCategory.logTag,
            "AlbumAiContentFileManager",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("failed to transfer ")
                    .append(item)
                    .append(": transferred uri not existed")
            ),
            null
        )
        return null
    }

}
