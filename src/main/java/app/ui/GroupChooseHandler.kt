/*
 * Presents the end-of-live group picker. Setting the main button action takes the first item of
 * the current page; if that item carries a Conversation, it builds a LiveInviteTemplateConfig from
 * the group's members, remaining capacity and the invite types in the TimeRangeInvitePolicy param,
 * and launches the contact selector. It then tallies the public and private groups in the end-live
 * invite section for an analytics event, and moves the sheet to SuccessSheetState. Every step goes
 * through pendingActions.owner and is skipped while it is null. dispatchActionEvent refreshes the
 * main button from the current result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R

class GroupChooseHandler(
    chat: BaseInviteTemplate,
    presenterConfig: TimeRangeInvitePolicy
): BaseContactPresenter(chat, presenterConfig) {

    /**
     * Lazy, so the param is read from the policy only when the first selection is handled.
     */
    private val paramsProvider = lazy { presenterConfig.param }

    override fun setAction(sink: ButtonState) {
        super.setAction(sink)
        this.pendingActions.owner?.apply {
            this.getCurrentPage()?.items?.firstOrNull()?.let { item ->
                pendingActions.owner?.fragment?.context?.let { context ->
                    (item.extras["key_conversation"] as? Conversation)?.let { conversation ->
                        val params = paramsProvider.value
                        val chatId = conversation.conversationId
                        val shortId = conversation.conversationShortId
                        // A null member list becomes empty, which makes restLimit equal the whole
                        // member limit.
                        val members = conversation.memberIds ?.let { list -> list.map { id -> id.toString() } } ?: kotlin.collections.emptyList()
                        // Free seats, clamped at zero: a limit of 500 with 498 members gives 2,
                        // while 510 members gives 0.
                        val restLimit = (ConfigManager.getMemberLimitService().getMemberLimit(conversation) - members.size).let { if (it < 0) 0 else it }
                        val isPublicGroup = ConfigManager.getPublicGroupService().isPublicGroup(conversation)
                        // Without params, these fixed enter values are used.
                        val enterFrom = params?.enterFrom ?: "chat"
                        val enterMethod = params?.enterMethod ?: "new_group_chat"
                        // groups that are not public only offer the top guest invite type
                        val invites = params?.let {
                            // Pairs the kept type codes with the param's time range and room id,
                            // and is null when params or its inviteTypeList is null. Each code is
                            // cast to Number, so the list must hold numeric codes. For a group
                            // that is not public, only codes whose tab key is
                            // TAB_KEY_LIVE_TOP_GUEST survive.
                            it.inviteTypeList?.let { list ->
                                (if (isPublicGroup) list else list.filter { item ->
                                    ContactIdResolver.tabKeyForType((item as Number).toInt()) == TabKey.TAB_KEY_LIVE_TOP_GUEST
                                }) to (it.timeRange to it.roomId)
                            }
                        }
                        // When invites is null, the time range and room id are read straight from
                        // params, and are null only if params is null.
                        val listIds = ContactIdResolver.resolveInviteItems(invites?.first, shortId, invites?.second?.first ?: params?.timeRange, invites?.second?.second ?: params?.roomId, null)
                        val emptyStateText = ChatSessionUtils.buildEmptyStateText()
                        val buttonLayout = ButtonState(
                            listKind = ListKind.MAIN,
                            showDivider = false,
                            text = context.getString(R.string.fws),
                            enabled = true,
                            forceHighlight = false
                        )
                        // The button receives the context and conversation id through lambdas that
                        // capture the values taken above.
                        val chatInfoButton = ChatInfoButton(
                            mainButton = buttonLayout,
                            secondaryButton = ButtonState(
                                listKind = ListKind.SECONDARY,
                                showDivider = false,
                                text = "",
                                enabled = false,
                                forceHighlight = false
                            ),
                            layout = ButtonLayout.ONE_BUTTON,
                            conversation = conversation,
                            contextProvider = { context },
                            idProvider = { chatId }
                        )
                        val config = LiveInviteTemplateConfig(
                            context = context,
                            enterFrom = enterFrom,
                            preChooseMethod = enterMethod,
                            chatId = chatId,
                            curMembers = members,
                            curMemberLimit = restLimit,
                            listIds = listIds,
                            emptyStateText = emptyStateText,
                            isFullScreenFlag = false,
                            closeBtnVisible = false,
                            isPublickGroup = isPublicGroup,
                            creationPosition = CreationPosition.BOTTOM,
                            customBottomButton = chatInfoButton,
                            tag = { if (isPublicGroup) "public_group" else "group" },
                            trackBehavior = if (isPublicGroup) "public_group" else "group"
                        )
                        // The selector is launched before the statistics below are gathered; the
                        // counting does not affect the launched config.
                        ContactSelectorLauncher.launch(context, config)
                        var totalNum = 0
                        var canInviteNum = 0
                        var altTotalNum = 0
                        var altCanInviteNum = 0
                        var position = 0
                        this@GroupChooseHandler.pendingActions.owner?.apply {
                            // If the current page has no section for the end-live invite tab, the
                            // loop is skipped and every counter, as well as position, stays 0.
                            this.getCurrentPage()?.sections?.get(TabKey.TAB_KEY_END_LIVE_INVITE_GROUPS.value)
                                ?.forEachIndexed { index, item ->
                                (item.extras["key_conversation"] as? Conversation)?.let {
                                    // position records the index of the clicked conversation; with
                                    // no match it stays 0, and with repeated ids the last match
                                    // wins.
                                    if (conversation.conversationId == it.conversationId) {
                                        position = index
                                    }
                                    val public = ConfigManager.getPublicGroupService().isPublicGroup(it)
                                    // A group counts as full once memberCount reaches its limit:
                                    // 500 of 500 is full and is left out of the available count.
                                    val fulled = it.memberCount >= ConfigManager.getMemberLimitService().getMemberLimit(it)
                                    if (public) {
                                        totalNum++
                                        if (!fulled) canInviteNum++
                                    } else {
                                        altTotalNum++
                                        if (!fulled) altCanInviteNum++
                                    }
                                }
                            }
                        }
                        // If the analytics service lookup yields null, no event is logged;
                        // enter_from comes from the list presenter rather than from params.
                        pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.logEvent(
                            "group_choose_page_click",
                            "enter_from" to this@GroupChooseHandler.chatContext.getFactory().getListPresenter().enterFrom,
                            "pub_chat_list" to totalNum.toString(),
                            "avl_pub_chat_list" to canInviteNum.toString(),
                            "pri_chat_list" to altTotalNum.toString(),
                            "avl_pri_chat_list" to altCanInviteNum.toString(),
                            "conversation_id" to conversation.conversationId,
                            "chat_type" to if (isPublicGroup) "public_group" else "group",
                            "group_type" to ConfigManager.getPublicGroupService().groupTypeOf(conversation.conversationId),
                            "chat_num" to conversation.memberCount.toString(),
                            "chat_pos" to position.toString(),
                            commonParams = ServiceLocator.instance.getCommonParams()
                        )
                    }
                    // This sits outside the Conversation check, so the sheet moves to
                    // SuccessSheetState whenever a first item and a context exist, even if that
                    // item has no conversation.
                    this@GroupChooseHandler.pendingActions.owner?.navigateTo(SuccessSheetState, null)
                }
            }
        }
    }

    override fun dispatchActionEvent(result: ListResult) {
        // A null item list leaves the button untouched.
        val items = result.items ?: return
        // The second argument is true only when the result holds exactly one item; the label uses
        // the same string resource as the default main button in the template configs.
        pendingActions.owner?.submitItems(
                ModelEvent(
                    ListKind.MAIN,
                    items.size == 1,
                    pendingActions.owner?.fragment?.getString(R.string.tyx),
                    java.lang.Boolean.TRUE,
                    null
                ),
                effect = false
        )
    }
}
