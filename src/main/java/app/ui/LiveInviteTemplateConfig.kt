/*
 * Builds the selector setup for inviting users from a live session into a conversation, with one
 * tab-based section for each entry in tabInfoList. Each tab runs its own invite-list request from
 * cursor 0, and the tab's request wrapper supplies the page size, extras, criteria, ranking score
 * and on-air flag. The caller may pass in a ready confirm widget; when it passes null, a default
 * invite button is built with a non-silent add-member request. Properties are initialized in
 * declaration order, and titleConfig reads listConfig, so listConfig must stay declared above it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest
import com.ss.android.ugc.tiktok.lite.R

internal data class LiveInviteTemplateConfig(
    override val context: Context,
    val enterFrom: String,
    val enterMethod: String,
    val conversationId: String,
    val alwaysSelectedAndDisableIdList: List<String>,
    val maxSelectableCount: Int,
    val tabInfoList: List<LiveInviteTabInfo>,
    val emptyStatusInfo: EmptyStatusInfo,
    val isFullScreen: Boolean,
    val needSearch: Boolean,
    val isPublicInvite: Boolean,
    val selectedListPosition: CreationPosition,
    val confirmWidgetProtocolConfig: ShareActionItem?,
    val logFinishAddBizExtra: ((BaseInviteTemplate) -> Map<String, String>)?,
    val chatType: String?,
) : UnifiedUserConfig() {

    override val templateName = "live_invite_template"

    /**
     * The entrance is enabled only in full-screen mode, and titleConfig reads this flag back to
     * choose its anchor. With the 70% cap, a screen height of 2400 gives a maximum of 1680;
     * toInt() truncates, so a height of 2001 gives 1400 rather than 1400.7.
     */
    override val listConfig = ChatEntranceConfig(
        isEntranceEnabled = isFullScreen,
        isBeanEnabled = null,
        sheetBuilder = SheetConfig7(false, 0).apply {
            isDraggable = false
            setState(1)
            showHandle = true
            // The sheet takes at most 70% of the screen height.
            maxHeight = (ErrorCodeUtils.getScreenHeight(this@LiveInviteTemplateConfig.context) * 0.7).toInt()
        },
        sharePanelConfig = null,
        selectedListPosition = selectedListPosition,
        enterFrom = enterFrom,
        enterMethod = enterMethod,
    )

    override val sectionConfig = LiveInviteInteractProtocolConfig(
        selectionMode = SelectionMode2.MULTIPLE,
        maxSelectableCount = maxSelectableCount,
        alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList
    )

    /**
     * An empty tabInfoList produces no sections, and the tabs keep the order of the list. Each
     * section id is the tab's tabKey value, the tab's since value becomes lastRankingScore and its
     * flag becomes isOnAir. A null chatType falls back to "fan_group" for every tab.
     */
    override val itemList = SingleSectionSelectorConfig(
        sections = tabInfoList.map { tabInfo ->
            InviteGroupParams(
                sectionConfig = ContentTabDataProtocolConfig(
                    tabTitle = tabInfo.tabName,
                    sectionId = tabInfo.tabKey.value
                ),
                ctdsConfig = LiveInviteCTDSProtocolConfig(
                    templateConfig = ChatSessionUtils.createListConfig(),
                    alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList,
                    queryParams = GroupInviteListRequest(
                        cursor = 0,
                        pageSize = tabInfo.requestWrapper.pageSize,
                        extras = tabInfo.requestWrapper.extras,
                        criteria = tabInfo.requestWrapper.criteria,
                        lastRankingScore = tabInfo.requestWrapper.since,
                        isOnAir = tabInfo.requestWrapper.flag,
                    ),
                    noDataStatusInfo = emptyStatusInfo,
                    itemViewStyle = if (tabInfo.requestWrapper.pageSize == 3) {
                        // A tab with pageSize 3 gets the HIGHER item style, and any other size,
                        // such as 20, falls through to NORMAL.
                        ContactVariant.HIGHER
                    } else {
                        ContactVariant.NORMAL
                    },
                    conversationId = conversationId,
                    tabName = tabInfo.tabName,
                    chatType = chatType ?: "fan_group",
                    liveStyle = true
                )
            )
        }
    )

    override val pageConfig = ContextHolder4(
        permissions = InvitePermissions(
            canSearch = true,
            showRecommendList = true
        ),
        config = FriendSearchConfig(
            pageConfig = ListConfig3().apply {
                showHeader = false
                displayType = 2
                // When getBridgeApi() returns null, bridgeView stays null and the search page has
                // no custom live-invite view.
                bridgeView = IMStyleViewBridgeApi.getBridgeApi()?.createLiveInviteView()
            },
            isPrivateGroup = false,
            alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList
        )
    )

    /**
     * A non-null confirmWidgetProtocolConfig replaces the whole default button. In that case the
     * request, logging callbacks and public flag below apply only when the caller passes null. The
     * default reports the join type as send_invite and always uses
     * JoinGroupSource.ADD_MEMBER_LIVE_END, whatever enterFrom is. Its isPublicGroup follows
     * isPublicInvite, and both button states start disabled.
     */
    override val confirmWidget = confirmWidgetProtocolConfig ?: LiveInviteButtonProtocolConfig(
        buttonFrontState = ButtonState5(
            buttonStyle = ButtonStyle7.MAIN,
            isButtonEnabled = false,
            buttonText = context.getString(R.string.fws),
            isTextInBold = true,
            showButtonShadow = false
        ),
        buttonBackState = ButtonState5(
            buttonStyle = ButtonStyle7.SECONDARY,
            isButtonEnabled = false,
            buttonText = "",
            isTextInBold = false,
            showButtonShadow = false
        ),
        layout = ButtonLayout.ONE_BUTTON,
        conversationId = conversationId,
        request = AddMemberRequest(
            conversationId = conversationId,
            userIDs = emptyList(),
            reportEventData = GroupChatUtils.buildInviteParams(
                currentInviter = getCurrentUserId(),
                joinType = "send_invite",
                eventInfo = InviteEventInfo(
                    actionType = "finish_add_member",
                    enterFrom = enterFrom,
                    enterMethod = enterMethod
                ),
                joinGroupSource = JoinGroupSource.ADD_MEMBER_LIVE_END,
            ),
            isSilent = false
        ),
        handleSysMessage = false,
        onClickPrimary = { isActionSheet, _, _ ->
            logFinishAddMember(isActionSheet)
        },
        onClickSecondary = { isActionSheet, _, _ ->
            logFinishAddMember(isActionSheet, false)
        },
        summonedIds = alwaysSelectedAndDisableIdList,
        isPublicGroup = isPublicInvite
    )

    /**
     * The anchor is START when the full-screen entrance is on and END otherwise. This works only
     * because listConfig is declared above and is already set when this initializer runs.
     */
    override val titleConfig = GroupSelectorModel(
        titleDisplay = context.getString(R.string.tyw),
        isViewModeSwitchable = false,
        anchorPositions = java.util.Collections.singleton(if (listConfig.isEntranceEnabled) AnchorPosition2.START else AnchorPosition2.END),
        parentSearchShow = false
    )

    /**
     * Search in the bottom bar follows needSearch, while the search page's permissions above
     * always allow search.
     */
    override val bottomBarConfig = SelectorViewFlags(
        isSearchEnabled = needSearch,
        allowPickDuration = false,
        toastText = context.getString(R.string.gk5)
    )
}
