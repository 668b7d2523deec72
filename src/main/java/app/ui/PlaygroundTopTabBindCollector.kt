package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene

/**
 * Keeps [view] in sync with [PlaygroundTopTabItem.pageSelected].
 *
 * Runs from the onBindItemView of [DMPlaygroundTopTabScene.PlaygroundTopTabCell].
 */
internal suspend fun DMPlaygroundTopTabScene.PlaygroundTopTabCell.bindPageSelected(
    item: PlaygroundTopTabItem,
    view: TuxTextView,
) {
    // StateFlow collection never completes, so this suspends until the calling coroutine is
    // cancelled.
    item.pageSelected.collect { state ->
        view.isSelected = state.position == bindingAdapterPosition
    }
}
