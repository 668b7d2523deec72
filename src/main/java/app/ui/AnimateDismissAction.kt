/*
 * Sends the tapped feed item and the current edit-box text to the emoji panel callback, then
 * closes whatever is open: the soft keyboard, an expanded panel, or, when the panel is already
 * hidden, the dialog fragment that hosts it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedKeyboardDialogFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem
import com.ss.android.ugc.tools.utils.KeyboardUtils

class AnimateDismissAction(private val assem: CommonFeedKeyboardAssem, private val item: FeedItemData) {

    operator fun invoke() {
        val callback = assem.commonFeedVM.emojiPanelCallback
        callback?.onEmojiClicked(
            item,
            assem.editText?.let {
                EditTextProxy.getText(
                    it,
                    CallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG7GANrqhPBdJyRnNq4Ru18V8onf+waJwi45kVJriW+zQdcnu5BD3JFgFBwRCmyimjYD24c9sPLPP",
                        null
                    )
                )
            }.toString()
        )
        val hidden = HiddenPanelState
        // While a panel is open: hide the keyboard or collapse the panel; once hidden, close the dialog
        if (assem.panelStateVM.currentState.value != hidden) {
            if (assem.panelStateVM.currentState.value is DebugSettings2) {
                KeyboardUtils.hideKeyboard(assem.context, assem.editText)
            } else {
                // Sets the panel state to hidden and passes the current count from observeCount();
                // the cast to Number throws if that value is null.
                assem.panelStateVM.bindItem(hidden, (assem.panelStateVM.observeCount().value as Number).toInt())
            }
        } else {
            val fragment = assem.findFragment()
            if (fragment is CommonFeedKeyboardDialogFragment) {
                if (fragment.isShowing) {
                    fragment.dismiss()
                }
            }
        }
    }
}
