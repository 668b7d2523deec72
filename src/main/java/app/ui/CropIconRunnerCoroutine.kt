/*
 * Checks a list of image entries, then starts one concurrent crop per entry that has creator data
 * and a category, skipping entries whose category is already cropped from the same path in the
 * draft. Each crop runs through async in the caller's scope, and the call waits for all of them.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CropIconRunnerCoroutine(
    private val iconPaths: List<EditImage>?,
    private val uploader: IconUploader,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (iconPaths.isNullOrEmpty()) {
            ToolsLog.error(LogChannel.DEFAULT, "AmeEffectPublisher", "CropIconTask, empty iconPath")
            return
        }

        // Stops only when not one path exists on disk; a list where some files are missing still
        // goes on.
        if (iconPaths.none { LocalFile(it.url.path).exists() }) {
            ToolsLog.error(LogChannel.DEFAULT, "AmeEffectPublisher", "CropIconTask, iconPath file not exits or it's a dir")
            return
        }

        // A single directory anywhere in the list stops the whole run, even if the other entries
        // are valid files.
        if (iconPaths.any { LocalFile(it.url.path).isDirectory() }) {
            ToolsLog.error(LogChannel.DEFAULT, "AmeEffectPublisher", "CropIconTask, iconPath file not exits or it's a dir")
            return
        }

        val jobs = mutableListOf<Deferred<Unit>>()
        iconPaths.filter { iconPath ->
            val imgCreatorData = iconPath.effectImgCreatorData ?: return@filter false
            val category = imgCreatorData.iconCategoryType ?: return@filter false

            // 避免重复裁剪
            val item = uploader.draft.iconItems.find { it.iconType == category }
            item == null || item.iconPath != iconPath.url.path
        }.forEach { iconPath ->
            iconPath.effectImgCreatorData?.let { imgCreatorData ->
                imgCreatorData.iconCategoryType?.let { category ->
                    jobs.add(
                        scope.async {
                            CropIconChildCoroutine(uploader, category, iconPath, imgCreatorData)()
                        },
                    )
                }
            }
        }
        // Suspends until every crop finishes; a failed crop makes this call throw.
        jobs.awaitAll()
    }
}
