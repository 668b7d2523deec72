/*
 * Post page state made of the selected tag, the business data and the list state that
 * ExtendedListContract requires.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

internal data class PoiPostPageState(
    val selectedTag: PoiListApi.PostTag? = null,
    val poiBusinessData: PoiBusinessData? = null,
    override val listState: AssemListState<DiffableItem> = AssemListState()
) : ExtendedListContract<PoiPostPageState, DiffableItem>
