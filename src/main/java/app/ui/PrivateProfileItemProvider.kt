/*
 * Appends a profile-share entry when the current item is an ordinary, publicly visible post. It is
 * skipped on the publish share panel, for story posts and self-only posts, when nobody is logged
 * in, for accounts flagged as accurately private, and whenever IM is available. Unlike the repost
 * and story sections, it does not change insertedCount.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage

object PrivateProfileItemProvider : SuggestionSection {

    override fun addItems(contactContext: ContactContext, addedList: List<IMContact>, contacts: List<IMContact>, configSource: SharePanelConfigSource, isLongPressPanel: Boolean, sp: SharePackage) {
        if (sp.extras.getString("enter_from") != "publish_share_panel") {
            val aweme = ShareServiceHolder.INSTANCE.getAwemeFromPackage(sp)
            if (aweme != null && !StoryFeedHelper.isStoryAweme(aweme) && !AwemeVisibilityCheck.isSelfOnly(aweme)) {
                // The account service is cast to its concrete implementation to reach the
                // user-state methods used next.
                val accountUserService = AccountServiceLocator.getAccountUserService() as AccountUserServiceImpl
                if (accountUserService.isLogin()) {
                    val currentUser = accountUserService.getCurUser()
                    if (currentUser != null && !currentUser.isAccuratePrivateAccount() && !ImServiceLocator.getImServiceProvider().isImAvailable()) {
                        (addedList as ArrayList<IMContact>).add(ProfileShareItem())
                    }
                }
            }
        }
    }
}
