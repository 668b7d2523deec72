/*
 * Panel page state with loaded inspiration items, a load-more flag and an animation flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

data class InspirationListPage(
    val list: List<InspirationItemData>,
    val enableLoadMore: Boolean,
    val needAnimation: Boolean,
) : PanelState()
