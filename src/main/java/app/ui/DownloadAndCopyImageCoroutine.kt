/*
 * Downloads one image by URL into a timestamped file in the session AIGC folder and returns its
 * path with its decoded width and height. The callback-based request is bridged to suspension. A
 * missing file, a failed copy or any exception yields null, while the finally block still closes
 * the trace section.
 */
package app.ui

import android.graphics.BitmapFactory
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * 下载远程图片并复制到AIGC目录
 * @param index 索引
 * @param url 图片URL
 * @param creativeInfo 创作信息
 * @param isOutsideRefer 是否为外部参考
 * @return 复制成功时的图片参数，否则为 null
 */
suspend fun downloadAndCopyImage(
    index: Int,
    url: String,
    creativeInfo: CreativeInfo,
    isOutsideRefer: Boolean
): UploadImageParam? {
    TraceSection.reset("DownloadUtils@c1b0.downloadAndCopyImage$2")

    return try {
        // 构建输出路径
        val path = ServiceLocator.get().getCommonServices().getPathService().buildPath(
            creativeInfo,
            PathScene.EDITOR_PRO_AIGC,
            "${System.currentTimeMillis()}_$index",
            true
        )

        // 下载图片文件
        val file = suspendCoroutine<File?> { continuation ->
            val request = ImageRequestFactory.requestFile(
                ImageUrlModels.fromUrl(url)
            )

            // The coroutine stays suspended until the resumer resumes it with the downloaded file
            // or null.
            request.submit(FileResultResumer(continuation))
        }

        if (file == null || !file.exists()) {
            return null
        }

        if (!FileCopyUtils.copy(file.absolutePath, path)) {
            return null
        }

        // 只读取图片尺寸
        val options = BitmapFactory.Options().apply {
            // Only the bounds are decoded, so no pixel buffer is allocated, and outWidth and
            // outHeight carry the size.
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(path, options)

        UploadImageParam(path, options.outWidth, options.outHeight, isOutsideRefer)
    } catch (e: Exception) {
        null
    } finally {
        TraceSection.end("DownloadUtils@c1b0.downloadAndCopyImage$2")
    }
}
