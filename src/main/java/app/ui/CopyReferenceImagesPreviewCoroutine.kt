/*
 * Copies existing reference images that lie outside the current creative session folder into it,
 * and returns the resulting paths, or null when none are kept. Missing files, and any path whose
 * handling throws inside runCatching, are dropped. Paths already in the session pass through
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 复制参考图片到当前创作会话
 */
suspend fun copyReferenceImagesToCurrentSession(
    _params: List<String>,
    creativeInfo: CreativeInfo
): List<String>? {
    TraceSection.reset("EPAICreatePreviewComponent@19fc.copyReferenceImagesToCurrentSession$2")

    val enterPrisePath = mutableListOf<String>()

    for (x in _params) {
        runCatching {
            val file = FileLocal(x)
            if (file.exists()) {
                val filename = file.name
                val basePath = ServiceLocator.get().getCommonServices()
                    .getPathService()
                    .getBasePath(creativeInfo)

                // 判断路径是否在当前session 文件夹下面
                var finalPath = x

                // A prefix match on the base path string decides whether a copy is needed.
                if (!x.startsWith(basePath)) {
                    finalPath = ServiceLocator.get().getCommonServices()
                        .getPathService()
                        .buildPath(
                            creativeInfo,
                            PathScene.EDITOR_PRO_AIGC,
                            filename,
                            true
                        )

                    val result = FileCopyHelper.copyFile(x, finalPath)
                    // A failed copy falls back to the original path, so the image is still
                    // returned.
                    if (result != "success") {
                        finalPath = x
                    }
                }
                enterPrisePath.add(finalPath)
            }
        }
    }

    val validPaths = enterPrisePath.toSet()
    _params.minus(validPaths)

    val result = if (enterPrisePath.isNotEmpty()) enterPrisePath else null

    TraceSection.end("EPAICreatePreviewComponent@19fc.copyReferenceImagesToCurrentSession$2")
    return result
}
