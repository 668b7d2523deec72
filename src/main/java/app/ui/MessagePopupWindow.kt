/*
 * Full-screen popup over a message that tells its anchor view about dismissal.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ss.android.ugc.tiktok.lite.R

class MessagePopupWindow(context: Context, private val anchorView: View) : ScenePopupWindow() {

    init {
        contentView = View.inflate(context, R.layout.cu2, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
    }

    private val viewRef = lazyValue {
        ViewRef(anchorView)
    }

    override fun dismiss() {
        super.dismiss()
        // After the popup closes, a still-valid anchor is cast to ReactionPanelView and sent
        // DISMISS; any other view type would fail the cast.
        viewRef.value?.takeIf { it.isValid() }?.view?.let { (it as ReactionPanelView).handleAction(MenuActionType.DISMISS) }
    }
}
