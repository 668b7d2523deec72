/*
 * List view-model state for the new-style drama center.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterFilterOption

/**
 * By default the list is empty and the more, latest and refresh loads start AsyncUninitialized.
 * Filter options are keyed by string and, like the filter text and initial category id, start as
 * null until loaded. Being a data class, the state is meant to be replaced through copy rather
 * than changed in place.
 */
data class MiniDramaCenterNewStyleState(
    override val listState: ListState5<DiffItem> = ListState5(),
    override val loadMoreState: AsyncState<LoadResult2> = AsyncUninitialized,
    override val loadLatestState: AsyncState<LoadResult2> = AsyncUninitialized,
    override val refreshState: AsyncState<LoadResult2> = AsyncUninitialized,
    val filterOptionList: Map<String, List<MiniDramaCenterFilterOption>>? = null,
    val filterText: String? = null,
    val initCategoryId: String? = null
) : ListViewModelState<MiniDramaCenterNewStyleState, DiffItem>
