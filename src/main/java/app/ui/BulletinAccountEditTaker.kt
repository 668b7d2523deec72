/*
 * Hands out a pending bulletin account edit response at most once, matching the identity against
 * the first element of the shared BulletinProfileViewModel.lastEditPair.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse

object BulletinAccountEditTaker2 {
    @JvmStatic
    fun takeBulletinAccountEdit(identity: String?): BulletinAccountEditResponse? {
        if (identity == null) {
            return null
        }
        var response: BulletinAccountEditResponse? = null
        // A match clears the pair so later calls return null, while a mismatch leaves it
        // untouched.
        if ((BulletinProfileViewModel.lastEditPair?.first?.equals(identity) == true)) {
            val lastEditPair = BulletinProfileViewModel.lastEditPair
            if (lastEditPair != null) {
                response = lastEditPair.second
            }
            BulletinProfileViewModel.lastEditPair = null
            return response
        }
        return null
    }
}
