/*
 * Handles debounced clicks on the comment keyboard's group icon by opening a group chat screen
 * through IMGroupChatApi and then sending a click report. Each click reads the keyboard's tm()
 * parameters, takes a number from commonModel.reportPanelHeight, and asks PublicGroupEntranceUtils
 * for the total current group count. That count chooses between the group-creation flow and the
 * group-list flow. Both flows get creation and list parameters from CommentGroupEntryFactory, with
 * callbacks bound to the same keyboard assem.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem

class GroupChatIconClickListener(
    private val iconView: TuxIconView,
    private val keyboardAssem: KeyboardIconGroupAssem
) : DebouncedClickListener(200L) {

    override fun onDebouncedClick(view: View?) {
        // A null view ends the click here, before anything is opened or reported.
        view ?: return
        // Only the aid calculation uses this value. Each builder argument below calls tm() again.
        val param = keyboardAssem.tm()

        val commonModel = param?.commonModel
        val count = commonModel?.reportPanelHeight
        // aid falls back to 0 when tm(), its commonModel or reportPanelHeight is null; a height of
        // 320 passes through as 320. Both builders get it as their last argument.
        var aid: Int = if (param == null || commonModel == null || count == null) {
            0
        } else {
            count
        }

        // A missing service result, entrance or commonInfo is treated as zero groups.
        val total = PublicGroupEntranceUtils
            .fetchEntrance(ServiceRegistry5.service)?.commonInfo?.totalCurrentGroupCnt ?: 0L
        // When there is at least one current group, for example a total of 3, the creation flow
        // opens with source "add_group_to_comment", a true flag and no finish callback.
        if (total > 0L) {
            FanGroupChatApiHolder.createWrapper(
                IMGroupChatApi,
                "comment",
                "comment_keyboard",
            ).openGroupChatCreate(
                iconView.context,
                GroupIntegratedParam(
                    mGroupCreationParam = CommentGroupEntryFactory.buildCreationParam(
                        iconView.context,
                        keyboardAssem.tm(),
                        keyboardAssem.tm()?.commonModel?.enterFrom ?: "",
                        "add_group_to_comment",
                        KeyboardIconGroupCallbackOne(keyboardAssem)::onGroupCreated,
                        true,
                        null,
                        aid,
                    ),
                    mChatListParam = CommentGroupEntryFactory.buildListParam(
                        iconView.context,
                        keyboardAssem.tm(),
                        keyboardAssem.tm()?.commonModel?.enterFrom ?: "",
                        KeyboardIconGroupCallbackTwo(keyboardAssem)::onFragmentInited,
                        KeyboardIconGroupCallbackThree(keyboardAssem)::onGroupSelected,
                        aid,
                    )
                )

            )
        } else {
            // When the count is zero, the list flow opens instead, tagged
            // "comment_panel_group_icon", with a false flag and an onCreationFinished callback.
            // Its callbacks come from different holder classes than those in the other branch.
            FanGroupChatApiHolder.createWrapper(
                IMGroupChatApi,
                "comment",
                "comment_keyboard",
            ).openGroupChatList(
                iconView.context,
                GroupIntegratedParam(
                    mGroupCreationParam = CommentGroupEntryFactory.buildCreationParam(
                        iconView.context,
                        keyboardAssem.tm(),
                        keyboardAssem.tm()?.commonModel?.enterFrom ?: "",
                        "comment_panel_group_icon",
                        KeyboardIconGroupCallbackTwo(keyboardAssem)::onGroupCreated,
                        false,
                        KeyboardIconGroupCallbackFour(keyboardAssem)::onCreationFinished,
                        aid,

                        ),
                    mChatListParam = CommentGroupEntryFactory.buildListParam(
                        iconView.context,
                        keyboardAssem.tm(),
                        keyboardAssem.tm()?.commonModel?.enterFrom ?: "",
                        KeyboardIconGroupCallbackThree(keyboardAssem)::onFragmentInited,
                        KeyboardIconGroupCallbackFour(keyboardAssem)::onGroupSelected,
                        aid,
                    )
                )
            )
        }

        // The reporter only fires when a context source is present
        GateEventReporter.sendIconClickEvent(
            keyboardAssem.tm(),
            ChatType.GROUP.value,
            isNotDefault(
                (keyboardAssem.vm().getState() as CommentEvent2).payload,
            )
        )
    }
}
