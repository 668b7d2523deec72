/*
 * Runs the initial scroll once, when items exist and the flag held in `isLastItemFullVisible` is
 * not yet set. It scrolls to (0, 0) unless pending pages and pending items are both zero. Then it
 * sets the flag, so later calls skip this block.
 */
package app.ui

import com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem

internal suspend fun listItemState(
    lazyItems: SingleListBinder<DiffItem>,
    list: CoroutineScopeHolder,
    isLastItemFullVisible: ValueState<Boolean>,
) {
    SectionTrace.begin("MusicListComposableAssem@c9b0.MusicListComposable\$4\$1")
    if (lazyItems.listItemState.isNotEmpty() && !MusicListComposableAssem.isInitialScrollDone(isLastItemFullVisible)) {
        val current = list
        if (!(current.pendingPages() == 0 && current.pendingItems() == 0)) {
            list.scrollTo(0, 0)
        }
        MusicListComposableAssem.setInitialScrollDone(isLastItemFullVisible, true)
    }
    SectionTrace.end("MusicListComposableAssem@c9b0.MusicListComposable\$4\$1")
}
