/*
 * Reacts to index events from the expanded title list by changing the shared ExpandedTitleModule,
 * which holds the selection, layout, focus and edit-text state. Selecting an index marks the
 * module as selecting and refreshes it. If the text is over the limit and the model's flag is
 * still unset, it also reports an event and shows a toast. Reselecting reverses this: it dismisses
 * the panel popup, swaps the title view for the list, may move the module to a new state and logs
 * a writing-done event before clearing visibility and focus. A bump shifts the selected index and,
 * when expanded content exists, recomputes offset, minimum height and layout from the pending
 * index.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule

class ExpandedTitleCallback(val expandedTitleModule: ExpandedTitleModule) :
    IndexListener2 {

    override fun onItemSelected(index: Int) {
        expandedTitleModule.isSelecting = true
        // The scroll offset counts back from the end of the list and is recomputed only when the
        // index changes. For example, with itemCount 10, selecting index 3 gives 7, while
        // selecting the current index again keeps the previous offset.
        if (expandedTitleModule.selectedIndex != index) {
            expandedTitleModule.scrollOffset = expandedTitleModule.itemCount - index
        }
        expandedTitleModule.selectedIndex = index
        expandedTitleModule.state = 3
        expandedTitleModule.refresh()
        expandedTitleModule.isAnimating = false
        // With the add-post-button feature off, the controller is only made visible. With it on,
        // focus is requested only when the edit text's window currently has focus.
        if (!StudioAddPostButtonWhenEditing.isEnabled()) {
            expandedTitleModule.controller.visibleState.setValue(true)
        } else if (expandedTitleModule.editText.hasWindowFocus()) {
            expandedTitleModule.controller.setFocus(true)
        }
        if (expandedTitleModule.textLength > expandedTitleModule.limit) {
            val model = expandedTitleModule.model
            val editDescMobModel = model.creativeModel.commonMobModel.editDescMobModel
            // The flag lives on the model and is never cleared here, so the over-limit event and
            // toast fire at most once however often selection repeats.
            if (editDescMobModel.isMobTypeMoreThanLimitTriggered.not()) {
                editDescMobModel.isMobTypeMoreThanLimitTriggered = true
                EventTracker.report(
                    "type_more_than_limit_triggered",
                    DescStickerHelper.buildParams(model).params
                )
                val tips = MoreThanLimitTips.getText(expandedTitleModule.limit)
                val activity = expandedTitleModule.activity
                val creativeToastBuilder = CreativeToastBuilder()
                creativeToastBuilder.isCenterToast(ToastCenterConfig.isEnabled())
                creativeToastBuilder.message(tips)
                creativeToastBuilder.isTuxToastLegacy(true)
                ToastHelper.show(activity, 2017, creativeToastBuilder)
                DescStickerHelper.onMoreThanLimitShown(expandedTitleModule.model)
            }
        }
    }

    override fun onItemReselected(index: Int) {
        expandedTitleModule.isSelecting = false
        // descState is cast without a check, so a value that is not a DescPanelState throws
        // ClassCastException here.
        val state = expandedTitleModule.descState.value as DescPanelState
        if (state.popup?.isShowing == true) {
            state.popup?.dismiss()
        }
        val scene = if (expandedTitleModule.scene is EditPostPageScene) {
            "edit_post_page"
        } else {
            "video_post_page"
        }
        UiUtils.setVisibility(View.GONE, expandedTitleModule.view)
        expandedTitleModule.contentGroup?.let { UiUtils.setVisibility(View.GONE, it) }
        UiUtils.setVisibility(View.VISIBLE, expandedTitleModule.listView)
        // The pending flag takes priority: with expanded content it moves the module to state 5
        // and clears the flag. Otherwise an unfocused module with expanded content goes to state
        // 1, loses focus and scrolls the edit text back to the top.
        if (expandedTitleModule.hasExpandedContent() && expandedTitleModule.hasPendingFlag) {
            ExpandedTitleModule.updateState(expandedTitleModule, 5)
            expandedTitleModule.hasPendingFlag = false
        } else if (expandedTitleModule.hasExpandedContent() && !expandedTitleModule.isFocusedState) {
            ExpandedTitleModule.updateState(expandedTitleModule, 1)
            expandedTitleModule.editText.clearFocus()
            expandedTitleModule.editText.setScrollY(0)
        }
        if (!expandedTitleModule.isFocusedState) {
            val model = expandedTitleModule.model
            // The state is captured before logging, so the callback records this value even if the
            // state changes before the callback runs. onDescWritingDone runs inside that callback,
            // after desc_state is added.
            val editState = expandedTitleModule.state
            val onWritingDone: () -> Unit = { expandedTitleModule.onDescWritingDone() }
            DescStickerHelper.logWritingEvent(
                model,
                "post_description_writing_done",
                true,
                scene
            ) {
                it.putInt(editState, "desc_state")
                onWritingDone()
            }
        }
        // Visibility and focus are cleared last, whichever branch ran above.
        expandedTitleModule.controller.visibleState.setValue(false)
        expandedTitleModule.controller.setFocus(false)
    }

    override fun onItemSelectedBump(times: Int) {
        // times is added without clamping, so the selected index can go past either end here.
        expandedTitleModule.selectedIndex += times
        if (expandedTitleModule.hasExpandedContent()) {
            expandedTitleModule.scrollOffset =
                expandedTitleModule.itemCount - expandedTitleModule.selectedIndex
            // Offset and minimum height come from pendingIndex, not selectedIndex, and the layout
            // is updated before the pending index is applied.
            val computeOffset = expandedTitleModule.computeOffset(expandedTitleModule.pendingIndex)
            val computeMinHeight = expandedTitleModule.computeMinHeight(computeOffset)
            expandedTitleModule.updateLayout(computeOffset)
            expandedTitleModule.contentView.setMinHeight(computeMinHeight)
            expandedTitleModule.applyIndex(expandedTitleModule.pendingIndex)
        }
    }
}
