/*
 * Handles back presses on a bulletin page. While the page is full screen, a back press only
 * returns the page to the normal state and reports a text-editing exit. Otherwise the callback
 * turns itself off and re-dispatches the press so the next handler runs.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment

class BulletinBackPressCallback(
    private val fragment: BulletinPageFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.pageViewModel.isFullScreen()) {
            // Leaving full screen consumes the back press instead of closing the page
            fragment.pageViewModel.setState { copy(pageState = BulletinPageState.NORMAL) }
            BulletinCommentReporter.reportTextEditingExit(
                pageId = fragment.pageId,
                exitAction = "return",
                sourceText = if (fragment.viewModelLazy.value.hasSourceText) {
                    fragment.viewModelLazy.value.sourceText
                } else {
                    null
                },
                reportExtras = fragment.viewModelLazy.value.reportExtras,
                focusRequested = fragment.viewModelLazy.value.focusRequested
            )
        } else {
            // Disabling first stops the dispatcher from routing the re-dispatched press back into
            // this callback, which would loop.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
