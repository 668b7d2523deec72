/*
 * Reacts to the keyboard on the image create fragment. When the keyboard shows, it marks the
 * fragment as edit-focused, raises the input layout by the keyboard height, sets the bottom layout
 * margin to 8 dp, and pushes editFocus true to the input bar and view model. When the keyboard
 * hides, it reverses each of these steps.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragment

/**
 * 编辑页面键盘回调
 */
class EditFocusController(private val fragment: TakoImageCreateFragment) : KeyboardCallback {

    /**
     * 记录底部功能按钮区域正常展示时的padding
     */
    private val defaultPadding = fragment.bottomPadding

    /**
     * 输入条唤起回调
     */
    override fun onKeyboardShown(keyboardHeight: Int) {
        // The editFocused flag turns repeated show callbacks into no-ops, so a later change in
        // keyboard height is not applied.
        if (fragment.editFocused.not()) {
            fragment.editFocused = true
            // 输入区域底部间距设为键盘高度
            fragment.inputLayout?.setBottomMargin(keyboardHeight)
            fragment.bottomLayout?.setBottomMargin(DimensionUtils2.toPx(DpConverter2.dpToPx(8)))
            fragment.inputBar?.setEditFocus(true)
            fragment.bottomInputVM.setState { copy(editFocus = true) }
        }
    }

    /**
     * 输入条收起回调
     */
    override fun onKeyboardHidden() {
        if (fragment.editFocused) {
            fragment.editFocused = false
            fragment.inputLayout?.setBottomMargin(0)
            // This restores the padding captured when the controller was created.
            fragment.bottomLayout?.setBottomMargin(defaultPadding)
            fragment.inputBar?.setEditFocus(false)
            fragment.bottomInputVM.setState { copy(editFocus = false) }
        }

    }

    override fun onKeyboardRelease() {}
}
