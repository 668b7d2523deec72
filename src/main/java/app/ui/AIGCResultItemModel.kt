/*
 * Holds the data for one result row: its cover paths, title, panel type, generated media, function
 * entries and top-bar covers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

data class AIGCResultItemModel(
    val firstCoverPath: String?,
    val lastCoverPath: String?,
    val itemName: String?,
    val panelType: CreationType,
    val aigcMediaList: List<EditorProAIGCMediaItemModel>,
    val functionList: List<AigcFunctionItemModel>,
    val topBarCoverPaths: List<String>,
)
