/*
 * Copies a source image into the advanced-mobile-effect workspace under a prefixed name, then on
 * the IO dispatcher decodes it, resizes it in place and renames it with a "_crop" suffix before
 * the extension. The outcome is a CropResult that carries either the final path or a failure
 * message, plus the elapsed milliseconds since the call began.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun makeUploadEffectIcon(srcPath: String, prefix: String): CropResult<String> {
    TraceSection.begin("MobileEffectUtilKt@ccb6.makeUploadEffectIcon\$2")
    // Timing starts before the workspace lookup and copy, so every reported costTime includes
    // them.
    val costTimeOnStart = System.currentTimeMillis()
    val iconDir = ServiceLocator.get().environment().pathService
        .getWorkspaceDir(EffectPathType.ADVANCED_MOBILE_EFFECT, "", true)
    // Keeps the text after the last slash. With no slash, lastIndexOf returns -1 and the whole
    // path is kept, e.g. "a/b.png" gives "b.png".
    val srcName = srcPath.substring(srcPath.lastIndexOf("/") + 1)
    val workPath = PathHelper.resolveFile(iconDir, prefix + srcName).absolutePath

    FileCopier.copy(srcPath, workPath)
    val cropResult: CropResult<String> = withContext(Dispatchers.IO) {
        TraceSection.begin("MobileEffectUtilKt@ccb6.cropIconAndRename\$2")
        // An icon that was already cropped is used as it is.
        val result: CropResult<String> = if (workPath.endsWith("_crop"))
            CropResult(
                succeeded = true,
                path = workPath,
                costTime = System.currentTimeMillis() - costTimeOnStart
            )
        else
            BitmapSaver.decodeCoverBitmap(workPath)?.run {
                // The resize result is not checked; only the rename outcome decides success.
                BitmapSaver.resizeAndSave(this, workPath, null)
                // Puts the suffix before the last dot, e.g. "dir/p_icon.png" becomes
                // "dir/p_icon_crop.png".
                val insetIndex = workPath.lastIndexOf('.')
                val renamePath =
                    workPath.substring(0, insetIndex) + "_crop" + workPath.substring(
                        insetIndex,
                        workPath.length
                    )
                val renameSucceeded = FileCopier.rename(workPath, renamePath)

                val costTime = System.currentTimeMillis() - costTimeOnStart

                when (renameSucceeded) {
                    true -> CropResult(
                        succeeded = true,
                        path = renamePath,
                        costTime = costTime
                    )

                    false -> CropResult(
                        succeeded = false,
                        path = null,
                        message = "rename fail.",
                        costTime = costTime
                    )
                }

            } ?: CropResult(
                succeeded = false,
                path = null,
                message = "decode fail.",
                costTime = System.currentTimeMillis() - costTimeOnStart
            )
        TraceSection.end("MobileEffectUtilKt@ccb6.cropIconAndRename\$2")
        result
    }
    TraceSection.end("MobileEffectUtilKt@ccb6.makeUploadEffectIcon\$2")
    return cropResult
}
