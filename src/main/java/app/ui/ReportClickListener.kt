/*
 * Handles a choice in the report dialog: it reports the reason with isSensitive false, closes the
 * dialog, saves the aweme with penetrateInfo, shows a toast on the activity and sends search-word
 * feedback to the comment top-bar service.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.services.ICommentTopBarAbilityService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class ReportClickListener(
    val fragment: Fragment,
    val activity: HostActivity,
    val aweme: Aweme,
    val keyword: String,
    val searchPosition: String,
    val penetrateInfo: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Same index-to-reason mapping as NotInterestedClickListener; any index outside 0 to 3
        // becomes "undefined".
        val reason = when (which) {
            0 -> "Not interested"
            1 -> "Unrelated content"
            2 -> "Inappropriate content"
            3 -> "others"
            else -> "undefined"
        }
        SearchReporter2.report(aweme, reason, keyword, searchPosition, false)
        dialog.dismiss()
        NotInterestedStore.save(aweme, penetrateInfo)
        ToastBuilder6(activity)
            .setText(R.string.ad5)
            .show()
        // pluggableSpi may return null, and then no feedback call is made.
        pluggableSpi(ICommentTopBarAbilityService::class.java)?.onSearchWordFeedback(
            CommentBizType.SEARCH.value,
            fragment,
            searchPosition
        )
    }
}
