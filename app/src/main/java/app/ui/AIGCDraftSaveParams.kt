/*
 * Bundles the values needed to save a draft; only shoot way, creative model and cover path may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class AIGCDraftSaveParams(
    val aigcBusinessKey: BusinessKey,
    val source: Source,
    val creativeInfo: CreativeInfo,
    val mediaPathList: List<String>,
    val shootWay: String?,
    val creativeModel: CreativeModel?,
    val coverPath: String?,
)
