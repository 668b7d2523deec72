/*
 * Handles a choice in the not-interested dialog: it reports the chosen reason, closes the dialog,
 * hides the anchor view, shows a toast, saves the aweme for the logged-in user when feedback is
 * enabled, and sets an unchanged copy of the view-model state.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM
import com.ss.android.ugc.tiktok.lite.R

class NotInterestedClickListener(
    val aweme: Aweme,
    val keyword: String,
    val searchPosition: String,
    val isSensitive: Boolean,
    val anchorView: View,
    val viewModel: SearchRelatedSuggestionVM
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog item index maps to a reason label; any index outside 0 to 3 is reported as
        // "undefined".
        val reason = when (which) {
            0 -> "Not interested"
            1 -> "Unrelated content"
            2 -> "Inappropriate content"
            3 -> "others"
            else -> "undefined"
        }
        SearchReporter2.report(aweme, reason, keyword, searchPosition, isSensitive)
        dialog.dismiss()
        ViewUtils5.setVisibility(View.GONE, anchorView)
        ToastBuilder6(anchorView)
            .setText(R.string.ad5)
            .show()
        viewModel.operatorLazy
            .let { operatorLazy ->
                val operator: SuggestionFeedbackOperator = operatorLazy.value.operator as SuggestionFeedbackOperator
                // Saving needs both a logged-in user and FeedbackSwitch enabled; the current user
                // id from userService is passed along with the aweme.
                if (operator.userService.isLogin() && FeedbackSwitch.isEnabled()) {
                    NotInterestedStore.save(aweme, operator.userService.getCurUserId())
                }
            }
        viewModel.setState { copy() }
    }
}
