package app.ui

import android.graphics.RectF

/**
 * Selection state and pre-selected box data of the find-similar flow.
 */
data class SmartSearchMobFindSimilarData(
    val isSelected: Boolean = false,
    val visualPreSelectBoxId: String? = null,
    val visualPreSelectBoxRank: Int? = null,
    val visualPreSelectBoxTosKey: String? = null,
    val visualPreSelectBoxRegion: RectF? = null,
)
