/*
 * Switches the wishes settings page between an editing layout and its normal layout as the
 * description field gains or loses focus. On focus loss it may log a save_content event and write
 * the new text into both parallel settings lists at the selected item's index, then push that item
 * through updateGiftPicks. It then clears the selection, detaches itself and hides the keyboard.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2

/**
 * Holds the page whose views and selection it changes, and the field it detaches itself from after
 * focus is lost.
 */
class EditDescriptionFocusListener(val page: ViewerWishesSettingsPageV2, val editText: LiveEditText) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // 修改样式
            page.keyboardHideView.setVisible()
            page.hintView.setGone()
            page.ruleView.setGone()
            page.tipView.setGone()
            page.giftList.setGone()
            page.noticeView.setVisible()
            page.startButton.setGone()
            page.bottomView.setGone()

            // Letting the container wrap its content shrinks it while editing; the loss branch
            // sets a fixed height again.
            val params = page.contentContainer?.layoutParams
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // 恢复样式
            page.keyboardHideView.setGone()
            page.hintView.setVisible()
            page.ruleView.setVisible()
            page.tipView.setVisible()
            page.giftList.setVisible()
            page.noticeView.setGone()
            page.startButton.setVisible()
            page.updateTurnOffButton()

            // 判断是否要保存
            val input = page.descriptionEdit?.text?.toString() ?: ""
            // The index of the settings item whose pageId matches the selected item's, or -1 when
            // settings, the list or a match is missing.
            val index = page.settings?.viewerWishesItems?.findWithIndex { it.pageId == page.selectedItem?.pageId }?.second ?: -1
            // Saving needs a match, a selection and a nonzero itemId; otherwise only the layout is
            // restored.
            if (index >= 0 && page.selectedItem != null && page.itemId != 0L) {
                val giftId = page.selectedItem?.giftId?.toString() ?: "0"
                val giftPrice = page.selectedItem?.giftPrice?.toString() ?: "0"
                val fromId = page.selectedItem?.pageId ?: ""
                val event = WishesSettingsEvent(
                    "save_content",
                    enterFrom = WishesLogHelper.getEnterFrom(page.pageParams),
                    giftId = giftId,
                    giftPrice = giftPrice,
                    fromId = fromId,
                    content = input,
                )
                WishesLogHelper.fillCommonParams(event, page.dataChannel, true)
                WishesEventLogger.log(event)

                if (page.selectedItem?.pageId != input) {
                    updateItemDescription(input, index)
                }

                // Clearing the selection makes a later focus loss without a new selection skip
                // this block.
                page.itemId = 0L
                page.selectedItem = null
            }

            val params = page.contentContainer?.layoutParams
            // For example, a 2000 px screen gives a container height of 1460 px.
            params?.height = (ScreenUtils.getScreenHeight(null) * 0.73f).toInt()

            // Removing the listener limits this handler to one focus cycle, so it must be set
            // again for the next edit.
            editText.onFocusChangeListener = null
            KeyBoardUtil.hideKeyboard(page.context, page.descriptionEdit)
        }
    }

    private fun updateItemDescription(input: String, index: Int) {
        page.settings?.let {
            // The elvis returns also exit when either list is null, so both lists must exist and
            // cover index.
            if (it.isDeleting || index >= (it.viewerWishesItems?.size ?: return) || index >= (it.giftPickWithStatusList?.size ?: return))
                return
            Logger.i("ViewerWishesSettingPresenter", "editItemDescription, description = $input, index = $index")

            // This method never resets the flag, so later calls stop at the guard above until it
            // is cleared.
            it.isDeleting = true

            it.giftPickWithStatusList?.getOrNull(index)?.let { item ->
                item.giftPick?.customizedDesc = input
                item.contentSource = ViewerWishesState.normalizeSource(item.contentSource)
            }
            it.viewerWishesItems?.getOrNull(index)?.let { item ->
                item.giftDescription = input
                // The item is hidden when the entered text equals a recommended performance name.
                item.hidden = it.recommendedPerformanceNames.contains(input)
                item.pageType = ViewerWishesState.normalizeSource(item.pageType)
            }

            it.viewerWishesItems?.getOrNull(index)?.let { item ->
                it.updateGiftPicks(listOf(ViewerWishesState.toUpsertGiftPick(item)), 2, 0, 0L, 0L, "")
            }
        }
    }
}
