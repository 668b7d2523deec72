/*
 * Selection event the result adapter posts to the panel's LiveData, with the chosen item and
 * scroll hints.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

data class AIGCResultPanelSelectEvent(
    val itemModel: EditorProAIGCMediaItemModel?,
    val needMob: Boolean,
    val scrollDy: Int,
    val useLegacySmoothScroll: Boolean,
    val legacySnapToEnd: Boolean,
)
