/*
 * Popup filling its parent in both directions (width and height -1, the MATCH_PARENT value) that
 * shows an inflated result layout. After the popup is dismissed, the dismiss callback runs only if
 * the result panel is visible at that moment.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS555S0100000_28

class ResultPopupWindow(context: Context) : ScenePopupWindow() {
    private val resultPanel: ResultPanel by synchronizedLazy(AwS537S0100000_10(this, 1774))

    var onDismissCallback: AwS555S0100000_28? = null

    init {
        contentView = View.inflate(context, R.layout.cu2, null)
        width = -1
        height = -1
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    override fun dismiss() {
        super.dismiss()
        if (resultPanel.isVisible()) {
            onDismissCallback?.invoke()
        }
    }
}
