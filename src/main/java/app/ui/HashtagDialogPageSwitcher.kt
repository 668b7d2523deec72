/*
 * Switches between the pages of the hashtag preview dialog in response to a requested page. FINISH
 * applies the age restriction when the dialog's data channel flags it, then dismisses the dialog
 * without touching fragments. Every other page builds one child fragment transaction: the hashtag
 * and game category lists are shown, or added to container aag on first use, while GO_BACK applies
 * LJIILL to the last child fragment. Each of these branches also sets the hashtag list's user
 * visible hint, and the transaction is finished by a single LJIIIZ call at the end.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.hashtag.PreviewHashtagDialog
import com.ss.android.ugc.tiktok.lite.R

internal class HashtagDialogPageSwitcher(private val dialog: PreviewHashtagDialog) :
    ((HashtagDialogPage) -> Unit) {
    override fun invoke(page: HashtagDialogPage) {
        if (page == HashtagDialogPage.FINISH) {
            val dataChannel = dialog.dataChannel
            if (dataChannel != null) {
                val ageRestricted = dataChannel.get(AgeRestrictedFlag::class.java)
                // The comparison is with Boolean.TRUE, so a missing or false flag skips the
                // restriction.
                if (ageRestricted == java.lang.Boolean.TRUE) {
                    ServiceLocator26.getService(IBroadcastService::class.java)
                        .setAgeRestricted(dialog.dataChannel)
                }
            }
            dialog.dismiss()
            return
        }
        val transaction = dialog.childFragmentManager.beginTransaction()
        when (page) {
            HashtagDialogPage.HASHTAG_LIST -> {
                val hashtagList = dialog.getHashtagListFragment()
                transaction.setCustomAnimations(R.anim.hh, R.anim.he)
                // A fragment that is already added is only shown again, which keeps it from being
                // added to the container twice.
                if (hashtagList.isAdded) {
                    transaction.show(hashtagList)
                } else {
                    transaction.add(R.id.aag, hashtagList)
                }
                dialog.getHashtagListFragment().setUserVisibleHint(false)
            }

            HashtagDialogPage.GAME_CATEGORY_LIST -> {
                val gameCategoryList = dialog.getGameCategoryListFragment()
                transaction.setCustomAnimations(
                    R.anim.hh,
                    R.anim.he
                )
                if (gameCategoryList.isAdded) {
                    transaction.show(gameCategoryList)
                } else {
                    transaction.add(R.id.aag, gameCategoryList)
                }
                // This branch also sets the hint on the hashtag list fragment, not on the game
                // category fragment.
                dialog.getHashtagListFragment().setUserVisibleHint(false)
            }

            HashtagDialogPage.GO_BACK -> {
                val list: List<Fragment?> = dialog.childFragmentManager.fragments
                // The most recently listed child fragment is treated as the top page; an empty
                // list yields null, and the transaction then only carries no operation.
                val topFragment = list.getOrNull(list.size - 1)
                if (topFragment != null) {
                    transaction.setCustomAnimations(R.anim.hd, R.anim.hi)
                    transaction.LJIILL(topFragment)
                }
                // Returning makes the hashtag list visible to the user again, the only branch that
                // sets true.
                dialog.getHashtagListFragment().setUserVisibleHint(true)
            }

            else -> {
                // Pages without their own branch still reach the final LJIIIZ call, with nothing
                // added to the transaction.
                dialog.getHashtagListFragment().setUserVisibleHint(false)
            }
        }
        transaction.LJIIIZ()
    }
}
