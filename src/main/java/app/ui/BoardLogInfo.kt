/*
 * Holds board, item, anchor and room identifiers with type, source and recommendation details;
 * every field defaults to zero, empty or null.
 */
package app.ui

import com.bytedance.android.livesdk.model.RecommendBoardInfo

data class BoardLogInfo(
    val boardId: Long = 0,
    val boardItemId: Long = 0,
    val anchorId: String = "",
    val roomId: String = "",
    val boardType: String = "",
    val boardSource: String = "",
    val boardRecommendBoardInfo: RecommendBoardInfo? = null,
    var itemType: String? = null,
    val recTemplateId: String? = null // indicate rec template id
)
