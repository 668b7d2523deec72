/*
 * Handles key events for the quick comment panel: when swipe-down is enabled, no search page is
 * showing and the input panel is open, Back closes the panel on key-up and consumes both the down
 * and up events.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

class BackKeyListener11(private val panelState: QuickCommentHostContext, private val context: Context) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (panelState.getEnableSwipeDown()) {
            val searchService = pluggableSpi(ISearchService::class.java)
            val isSearching: Boolean = searchService != null && searchService.isSearchPageShowing(context)
            if (!isSearching && panelState.isInputPanelShowing() && keyCode == KeyEvent.KEYCODE_BACK && !panelState.isBackKeyPending) {
                if (event!!.getAction() == KeyEvent.ACTION_UP) {
                    panelState.dismissWith("back_pressed")
                }
                return true
            }
        }
        // Otherwise the event is consumed only if a back key was pending, and the flag is cleared
        // so it affects just this one event.
        val keyEventHasHandle: Boolean = panelState.isBackKeyPending
        panelState.isBackKeyPending = false
        return keyEventHasHandle
    }
}
