/*
 * Watches a view's layout changes for the group creation form. When measureHeight is set, it
 * records the view's on-screen Y position into accessLevelIndex while that field is still 0. When
 * the bound container is the form's focused container, keyboard padding is applied and the bottom
 * edge moved down, it changes the edit text height by that amount.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationFormAssem

/**
 * 监听布局变化：按需记录视图在屏幕上的纵坐标；
 * 当 [container] 为当前容器且下边界变大时，延后调整编辑区高度。
 */
internal class GroupCreationLayoutListener(
    private val measureHeight: Boolean,
    private val formAssem: GroupCreationFormAssem,
    private val container: FrameLayout?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (measureHeight) {
            val vm = formAssem.publicGroupVM
            // A value of 0 means "not recorded yet", so a recorded screen Y of 0 is captured again
            // on the next layout.
            if (vm.accessLevelIndex == 0) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                vm.accessLevelIndex = location[1]
            }
            val height = v.height
        }
        val innerFramge = container ?: return
        if (formAssem.focusedContainer != innerFramge) return
        if (!formAssem.keyboardPaddingApplied) return
        val diff = bottom - oldBottom
        if (diff == 0) return
        // For example, a bottom that goes from 800 to 950 posts setEditTextHeight(150); a
        // shrinking bottom does nothing.
        if (diff > 0) {
            formAssem.editorView?.let { HandlerHook.viewPost(it, Runnable { formAssem.setEditTextHeight(diff) }) }
        }
    }
}
