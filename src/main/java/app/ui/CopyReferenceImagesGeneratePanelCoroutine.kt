/*
 * Copies existing reference images that lie outside the current creative session folder into it,
 * and keeps in-session paths as they are. It then asks the presenter to remove every input path
 * that did not end up in the kept list. Each path is handled inside runCatching, so an exception
 * drops only that path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 复制参考图片到当前创作会话，并把未能保留的图片交给 presenter
 */
suspend fun copyReferenceImagesToCurrentSession(
    _params: List<String>,
    creativeInfo: CreativeInfo,
    presenter: AigcPanelPresenter
): List<String>? {
    TraceSection.reset("EditorProAIGCGeneratePanelComponent@7123.copyReferenceImagesToCurrentSession$2")

    val enterPrisePath = mutableListOf<String>()

    for (x in _params) {
        runCatching {
            val file = FileLocal(x)
            if (file.exists()) {
                val filename = file.name
                val basePath = ServiceLocator.get().getCommonServices()
                    .getPathService()
                    .getBasePath(creativeInfo)

                // Check if path is already in current session folder
                var finalPath = x

                // A plain string prefix test against the session base path.
                if (!x.startsWith(basePath)) {
                    val copiedPath = ServiceLocator.get().getCommonServices()
                        .getPathService()
                        .buildPath(
                            creativeInfo,
                            PathScene.EDITOR_PRO_AIGC,
                            filename,
                            true
                        )

                    // On a non-success copy result, the original outside path is kept instead.
                    if (FileCopyHelper.copyFile(x, copiedPath) == "success") {
                        finalPath = copiedPath
                    }
                }
                enterPrisePath.add(finalPath)
            }
        }
    }

    val validPaths = enterPrisePath.toSet()
    // For inputs [a in session, b copied to c, d missing], the kept list is [a, c] and this yields
    // [b, d].
    val changedImages = _params.minus(validPaths)

    presenter.removeReferenceImages(changedImages)

    val result = if (enterPrisePath.isNotEmpty()) enterPrisePath else null

    TraceSection.end("EditorProAIGCGeneratePanelComponent@7123.copyReferenceImagesToCurrentSession$2")
    return result
}
