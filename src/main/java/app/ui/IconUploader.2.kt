/*
 * Crops one icon on the IO dispatcher and records it in the shared draft, replacing any earlier
 * entry of the same category.
 */
package app.ui

import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconUploader(
    val taskId: String,
    val draft: EffectPrepareConfig,
) {

    suspend fun crop(iconType: EffectIconType, iconPath: String, iconId: String) {
        // 可能同时发起多个CropIconTask，每次拼上新的UUID得到独立的id
        val compositeTaskId = String.format(Locale.getDefault(), "%s:%s", taskId, UUID.randomUUID())
        val result = withContext(Dispatchers.IO) {
            EffectIconCropper.crop(iconPath, compositeTaskId)
        }

        ToolsLog.info(
            LogChannel.DEFAULT,
            "AmeEffectPublisher",
            "CropIconTask, success ${result.succeeded && !result.data.isNullOrEmpty()}, duration ${result.costMs}",
        )

        // Builds a new list without this category instead of editing in place, so a failed crop
        // also leaves no stale entry for it.
        draft.iconItems = ArrayList(draft.iconItems).apply {
            removeAll { it.iconType == iconType }
        }
        if (result.succeeded && !result.data.isNullOrEmpty()) {
            draft.iconItems.add(
                EffectIconItem(
                    iconType,
                    iconPath,
                    result.data ?: "",
                    iconId,
                ),
            )
        }
        // With parallel crops, whichever finishes last sets the stored crop result.
        draft.taskState.cropIconResult = result
    }
}
