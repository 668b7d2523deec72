/*
 * Drives the add-members picker for an existing group. dispatchActionEvent counts selected items
 * that are not always disabled and sets only the main button from that count. On an enabled,
 * non-loading main press, setAction drops people already in the group. It then either sends all
 * remaining ids at once or splits the IMUser contacts by mutual follow and sends each group with
 * its own source and toast settings. sendInvites builds a PullRequest and passes it to
 * loadMembers.
 */
package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * 群聊邀请Presenter
 */
class GroupMemberAddPresenter(
    inviteTemplate: BaseInviteTemplate,
    configParam: LiveInviteButtonProtocolConfig
) : BaseContactPresenter(inviteTemplate, configParam) {
    private val roomId: String? by LazyFactory.create { inviteTemplate.roomId }
    private val pullRequest: PullRequest? by LazyFactory.create { configParam.pullRequest }
    //开启了具有标签Always选中的选项,添加确定按钮
    private val isEnableAlwaysSelected: Boolean? by LazyFactory.create { configParam.enableAlwaysSelectedButtonState() }
    private val groupName: String? by LazyFactory.create { configParam.groupNameContent() }
    private val listCountTextLazy: (Int) -> String? by LazyFactory.create {
        inviteTemplate.getListCountText(configParam)
    }

    private val extraLazy: List<Pair<String, String>?>? by LazyFactory.create { configParam.extraPair() }
    /**
     * Ids of people already in the group; selected items whose contactId is listed are never sent.
     */
    private val existingMemberIds: List<String> by LazyFactory.create { configParam.existingMemberIds() }
    private val useSplitInvite: Boolean by LazyFactory.create { configParam.useSplitInvite() }

    /**
     * Button type of the latest setAction, reported by every sendInvites call.
     */
    private var currentTab: ButtonStyle? = null

    override fun dispatchActionEvent(currentState: ContactListState) {
        // Items flagged isAlwaysDisable are left out of the count; a null selection leaves the
        // buttons untouched.
        val totalItems = currentState.selectedItems?.let { items ->
            items.filter { !it.isAlwaysDisable }
        } ?: return

        // Confirm is set only when the flag is true; false or null leaves it as it was.
        isEnableAlwaysSelected?.let {
            if (it) pendingActions.viewActions?.setConfirmEnabled(
                totalItems.isNotEmpty(),
                false
            )
        }

        val textForUi = listCountTextLazy.invoke(totalItems.size)

        // Enabled once at least one counted item remains, with the text built for that count.
        val mainUpdate = ButtonStateUpdateEvent(
            ButtonStyle.MAIN,
            totalItems.isNotEmpty(),
            textForUi,
            true,
            null
        )
        pendingActions.viewActions?.submitMainItem(mainUpdate, false)
    }

    override fun setAction(buttonState: ButtonState) {
        super.setAction(buttonState)
        currentTab = buttonState.type
        /*
         * 点击邀请状态下
         * */
        if (currentTab == ButtonStyle.MAIN && !buttonState.isLoading && buttonState.isEnabled) {
            /* 当前标签已选的数据*/
            val currentTabSelectedList =
                pendingActions.viewActions?.getSelectionState()?.items ?: return
            //过滤群聊里已存在的人
            val filteredMembers: MutableList<SelectorContactItem> =
                currentTabSelectedList.filter { contactItem: SelectorContactItem? ->
                    !existingMemberIds.contains(contactItem!!.contactId)
                }.toMutableList()
            // Both maps are built once from the filtered members and passed unchanged to every
            // sendInvites call below.
            val conversationId = ContactExtraUtils.conversationIdMap(filteredMembers)
            val groupType = ContactExtraUtils.groupTypeMap(filteredMembers)
            // Split mode sends the contactId of every filtered item, so items without an IMUser
            // contact are kept here but dropped on the other path.
            if (useSplitInvite) {
                /// 不需要按互关状态拆分选中的人
                val allSelectedIds = filteredMembers.map { it.contactId }
                //邀请进群
                sendInvites(
                    allSelectedIds, conversationId, "", true, null, null, groupType,
                    ""
                )
            } else {
                val imUserList =
                    filteredMembers.mapNotNull { seed -> (seed.extras["contact"] as? IMUser)   }
                    /// 按互关状态拆分
                val split: Pair<List<BaseContact>, List<BaseContact>> = imUserList.partition { seed2 ->
                    IMUser.isMutualFollow(seed2.followStatus)
                }
                val mutualFollowBaseContactList = split.first
                val nonMutualFollowBaseContactList = split.second

                // Contacts with a null uid are dropped. E.g. three picks with two mutual follows
                // and one not give two sendInvites calls, labelled muf and non_muf; an empty
                // result gives no call.
                val mutualFollowIdList = mutualFollowBaseContactList.mapNotNull { seed3 -> seed3.uid }
                val nonMutualFollowIdList = nonMutualFollowBaseContactList.mapNotNull { seed4 ->  seed4.uid  }
                // When both groups exist only the mutual-follow call shows the success toast; the
                // other uses source send_invite and tryDegradeFirst false.
                if (mutualFollowIdList.isNotEmpty() && nonMutualFollowIdList.isNotEmpty()) {
                    //邀请进群
                    sendInvites(
                        mutualFollowIdList, conversationId, "", true, null, null,
                        groupType, "muf"
                    )
                    //起聊
                    sendInvites(
                        nonMutualFollowIdList, conversationId,
                        "send_invite", false, null, false, groupType,
                        "non_muf"
                    )
                }

                if (mutualFollowIdList.isNotEmpty() && nonMutualFollowIdList.isEmpty()) {
                    //邀请进群
                    sendInvites(
                        mutualFollowIdList, conversationId, "", true, null, null,
                        groupType, "muf"
                    )
                }

                if (mutualFollowIdList.isEmpty() && nonMutualFollowIdList.isNotEmpty()) {
                    // When every contact is a non-mutual follow, the success toast is shown with
                    // text from SuccessToastTextFunctionAlt.
                    val toastText = SuccessToastTextFunctionAlt(this)
                    //起聊
                    sendInvites(
                        nonMutualFollowIdList, conversationId,
                        "send_invite", true, toastText, false, groupType,
                        "non_muf"
                    )
                }
            }
        }
    }

    fun sendInvites(
        idListToSend: List<String>,
        conversationId: Map<String, String>,
        source: String,
        needShowSuccessToast: Boolean,
        successToastText: ((count: Int) -> String)?,
        tryDegradeFirst: Boolean?,
        groupType: Map<String, String>,
        existingMfList: String
    ) {
        // With two sendInvites calls per press this is reported twice.
        InviteTabHelper.submitSelectionChange(context, currentTab, clicked = true)
        // Degrade flag example: an explicit false stays false; null takes request.flag, and
        // becomes true when there is no configured request or its flag is null.
        val request = pullRequest
        // resolve final degrade flag in order: argument -> request.flag -> true
        val degradeFlag = tryDegradeFirst ?: (request?.flag ?: true)

        val groupNameLocal = groupName ?: ""
        val pullRequest2 =              if (request != null) {
                // copy existing request and override fields
                val originalExtras = request.extras ?: emptyMap()
                // A new LinkedHashMap copies the configured extras, so adding a:join_source, done
                // only for a non-empty source, leaves the original map unchanged.
                request.copy(
                    conversationName = groupNameLocal,
                    uidList = IdListParser.parseIdList(idListToSend),
                    extras = LinkedHashMap<String, String>(originalExtras).apply {
                        if (source.isNotEmpty()) {
                            put("a:join_source", source)
                        }
                    },
                flag = degradeFlag
                )
            } else {
                // build a new PullRequest
                val infoA = InviteEventInfo(
                    eventName = "finish_add_member",
                    source = context.getFactory().getTrackParams().source,
                    eventBizParam = context.getFactory().getTrackParams().bizParam
                )
                // Without a configured request, the extras come from buildInviteParams with a
                // finish_add_member event and the factory's track source and biz params.
                PullRequest(
                    conversationName = groupNameLocal,
                    uidList = IdListParser.parseIdList(idListToSend),
                    extras = GroupChatUtils.buildInviteParams(
                        enterFrom = GroupChatEventContext.getEnterFrom(),
                        source = source,
                        eventInfo = infoA,
                        externalParams = null
                    ),
                    flag = degradeFlag
                )
            }
        IMGroupChatApi.init()?.getGroupChatConfig()?.preload()

        // The outcome is handled by GroupSendCallbackB, which is given the toast flag and text,
        // both maps, the ids sent and the muf/non_muf label.
        GroupChatServiceLocator.instance.loadMembers(
            pullRequest2,
            callback = GroupSendCallbackB(
                this,
                needShowSuccessToast,
                conversationId,
                groupType,
                idListToSend,
            existingMfList,
            successToastText,

            )
        )
    }

}
