/*
 * Takes the back key to close the sticker view model's open panel and keyboard, unless editing is
 * in progress.
 */
package app.ui

import android.view.KeyEvent

class BackKeyHandler(
    val presenter: SlotController
) : KeyEventListener {

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false

        // 编辑中不处理
        if (presenter.stickerViewModel.isEditing().value == true) return false

        val panelOpen = presenter.stickerViewModel.isPanelOpen().value
        val keyboardVisible = presenter.stickerViewModel.isKeyboardVisible().value

        // The key passes through only when both states are known to be false; a null state falls
        // through and the key is consumed.
        if (panelOpen == false && keyboardVisible == false) return false

        // 按层级关闭
        if (panelOpen == true) presenter.stickerViewModel.closePanel()
        if (keyboardVisible == true) presenter.stickerViewModel.closeKeyboard()
        return true
    }
}
