/*
 * Handles the leave-group action from group settings. It logs the click, looks up the conversation
 * and shows a non-cancelable sheet whose confirm button calls LeaveGroupManager.leaveGroup. The
 * owner of a group that isJoinable rejects gets one title and message; everyone else gets the
 * DialogConfig3 texts.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R

class LeaveGroupAction2(
    val groupId: String,
    val mentionRepository: MentionRepository,
    val groupInfoHelper: GroupInfoHelper
) : Function2<Any?, Activity?, Unit> {
    override fun invoke(fragment: Any?, activity: Activity?) {
        // Without an activity nothing happens, not even the click log.
        activity ?: return
        IMGroupChatDetailAnalytics.logEvent(
            "click_leave_group",
            arrayOf(
                kotlin.Pair("enter_from", "group_setting")
            ),
            ServiceLocator15.getI18nService()
        )
        // When the store has no conversation for groupId, only the click is logged and no sheet
        // appears.
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(groupId)?.let { conversation ->
            if (
                mentionRepository.indexOfMention(AccountUtils.getCurrentUserIdLong(), groupId) ==
                MemberRole2.OWNER.value &&
                !groupInfoHelper.isJoinable(conversation)
            ) {
                // Reached when indexOfMention for the current user equals the OWNER role value and
                // the group is not joinable.
                val textSheetBuilder = TextSheetBuilder(activity)
                textSheetBuilder.cancelable = false
                textSheetBuilder.setTitleRes(R.string.eo4)
                textSheetBuilder.setMessageRes(R.string.eo2)
                DialogHelper.addButtons(textSheetBuilder) {
                    it.addButton(R.string.jea) {
                        LeaveGroupManager.leaveGroup(
                            activity,
                            conversation,
                            groupId,
                            "group_setting"
                        )
                    }
                    // The second button runs an empty action.
                    it.addButton(R.string.eqr) {}
                }
                DialogShower3(textSheetBuilder).show()
            } else {
                // DialogConfig3 supplies the message and confirm-text resource ids; the confirm
                // text is the same R.string.jea used in the owner sheet.
                val title = AppContextHolder4.getStringOrEmpty(R.string.jir)
                val dialogConfig = DialogConfig3(title)
                val sheet = TextSheetBuilder(activity)
                sheet.cancelable = false
                sheet.setTitle2(title)
                sheet.setMessageRes(dialogConfig.subtitle)
                DialogHelper.addButtons(sheet) {
                    it.addButton(dialogConfig.confirmText) {
                        LeaveGroupManager.leaveGroup(
                            activity,
                            conversation,
                            groupId,
                            "group_setting"
                        )
                    }
                    it.addButton(R.string.eqr) {}
                }
                DialogShower3(sheet).show()

            }
        }
    }
}
