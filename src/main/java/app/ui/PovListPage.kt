/*
 * One loaded page of POV items, as a PovPageState, with flags for load-more and animation.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo

data class PovListPage(
        val items: List<PovItemInfo>,
        val canLoadMore: Boolean,
        val needAnimation: Boolean
) : PovPageState()
