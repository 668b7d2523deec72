/*
 * Builds the selector rows for invite lists and decides, per user, whether that user can be
 * invited. buildInviteItems keeps only IMUsers with a non-empty uid and follow status 2. It puts
 * one section header in front and maps each kept user to a contact row. Each row's selected and
 * disabled state come from selectedIds and isVisibleFor.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi
import com.ss.android.ugc.tiktok.lite.R

object InviteItemFactory {

    /**
     * Returns true when the share panel's extra params map this uid to true. Otherwise it returns
     * false only when the collaborative collection flag is on and the config reports isFullyLaunch
     * as 0. A null config therefore allows the user.
     */
    fun isVisibleFor(uid: String): Boolean {
        val api = pluggableSpi(IInternalShareApi::class.java)
        if (api != null && api.getSharePanelService()?.getExtraParams()?.get(uid) == true) {
            return true
        }
        // Restricted only while collaborative collections are enabled but not fully launched.
        if (CollaborativeCollectionFlags.enabled.value as Boolean) {
            if (CollaborativeCollectionFlags.getConfig()?.isFullyLaunch == 0) {
                return false
            }
        }
        return true
    }

    fun buildInviteItems(
        context: Context,
        selectedIds: List<String>?,
        contacts: List<IMContact>,
    ): List<SelectorItem> {
        // Empty input yields no header. Non-empty input with no followed users still yields the
        // header alone.
        if (contacts.isEmpty()) return emptyList()

        val imUsers = contacts.filterIsInstance<IMUser>()
        val followed = imUsers.filter { StringUtils.isNotEmpty(it.uid) && it.followStatus == 2 }

        val items = ArrayList<SelectorItem>()
        items.add(
            SectionHeaderItem(
                title = context.getString(R.string.gvh),
                action = null,
                extension = 6,
            )
        )
        items.addAll(
            followed.map { user ->
                val disabledByOtherSelection =
                    selectedIds != null && selectedIds.isNotEmpty() && !ListUtils17.containsUid(selectedIds, user.uid)
                SelectorContactItem(
                    pageInfo = PageInfo5(
                        type = ContentPageType.TYPE_CONTENT_PAGE,
                        tabKey = TabKey.TAB_KEY_COLLECTION_INVITE_FRIEND.getValue(),
                    ),
                    variant = ContactVariant.NORMAL,
                    itemId = "private",
                    id = user.uid ?: "",
                    avatar = user.displayAvatar,
                    name = UserNicknames.getNicknameOf(UserNicknames, user, user.displayName) ?: "",
                    shortUid = user.uniqueId,
                    showSelection = true,
                    selectable = true,
                    extras = mapOf(
                        "index" to (user.initialLetter ?: ""),
                        "index_tag" to "a_to_z",
                        "contact" to user,
                    ),
                    isSelected = selectedIds != null && ListUtils17.containsUid(selectedIds, user.uid),
                    disabled = disabledByOtherSelection || !isVisibleFor(user.uid ?: ""),
                    requestZhenci = !isVisibleFor(user.uid ?: ""),
                    inviteDirectly = false,
                    customVerify = VerifyBadgeBinder.isVerified(user.customVerify, user.enterpriseVerifyReason),
                )
            }
        )
        return items
    }
}
