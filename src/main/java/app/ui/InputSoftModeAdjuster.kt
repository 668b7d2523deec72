/*
 * The first ancestor tagged "x-overlay-ng" or "overlay" ends the search even when its window is
 * null, in which case no mode is set at all. The input's own window gets the mode only when no
 * such ancestor exists.
 */
package app.ui

import com.zenlafen.xelement.input.LynxUIBaseInput

/** 沿父节点查找 overlay 并设置其窗口的软键盘模式，找不到时设置输入组件自身的窗口。 */
class InputSoftModeAdjuster(val input: LynxUIBaseInput) : AttachedListener {
    override fun setSoftInputMode(mode: Int) {
        var parent = input.parentBaseUI
        while (parent != null) {
            if (parent.tagName == "x-overlay-ng" || parent.tagName == "overlay") {
                parent.window?.setSoftInputMode(mode)
                return
            }
            parent = parent.parentBaseUI
        }
        input.window?.setSoftInputMode(mode)
    }
}
