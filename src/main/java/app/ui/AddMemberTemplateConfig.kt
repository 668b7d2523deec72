/*
 * Describes how the shared user-selector screen is set up for adding members to an existing
 * conversation, with every property built once from the constructor values while the object is
 * created. The caller's alwaysSelectedAndDisableIdList is passed into the section rules, the
 * friends tab, the search page and the confirm button. As a result, every view works from one
 * shared set of locked ids. The confirm button holds a prepared add-member request whose user list
 * starts empty, and click callbacks that log the finish event.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi
import com.ss.android.ugc.tiktok.lite.R

internal data class AddMemberTemplateConfig(
    override val context: Context,
    val enterFrom: String,
    val enterMethod: String,
    val maxSelectableCount: Int,
    val conversationId: String,
    val withSuggest: Boolean = false,
    val alwaysSelectedAndDisableIdList: List<String>,
    val defaultButtonHint: String,
    val joinGroupSource: JoinGroupSource? = null,
) : UnifiedUserConfig() {

    override val templateName = "AddMemberTemplate"

    /**
     * The bottom sheet comes from buildBottomSheet(), called once during construction, and the
     * list of chosen members is placed at the top.
     */
    override val listConfig = ChatEntranceConfig(
        isEntranceEnabled = true,
        isBeanEnabled = null,
        sheetBuilder = buildBottomSheet(),
        sharePanelConfig = null,
        selectedListPosition = CreationPosition.TOP,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )

    /**
     * Selection allows many users, capped by the caller's maxSelectableCount; the suggest flag
     * here is fixed to true rather than read from the constructor.
     */
    override val sectionConfig = PrivateGroupInteractProtocolConfig(
        selectionMode = SelectionMode2.MULTIPLE,
        maxSelectableCount = maxSelectableCount,
        withSuggest = true,
        defaultFriendsSelected = null,
        defaultIncludeFriends = null,
        alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList
    )

    /**
     * The friends tab reuses the locked id list so that its rows match the section rules above;
     * its own conversationId is left null.
     */
    override val itemList = ContactSelectorConfig(
        friendsTabName = TabKey.TAB_KEY_FRIENDS,
        friendsTabTitle = null,
        contentTabConfig = FriendContentTabConfig(
            templateConfig = ChatSessionUtils.createListConfig(),
            conversationId = null,
            alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList,
            previouslyChattedTail = null,
            previouslyChatted = null,
            selectable = true,
            isAddMemberMode = false,
            extraParams = null,
            conversationExtra = null
        )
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
                // When getBridgeApi() returns null, the safe call leaves bridgeView null, and the
                // search page gets no custom add-member view.
                bridgeView = IMStyleViewBridgeApi.getBridgeApi()?.createAddMemberView()
            },
            isPrivateGroup = true,
            alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList
        )
    )

    /**
     * Both button states start disabled, and the main label is formatted with a count of 0 because
     * nothing is chosen yet. A hint that is not blank selects the POLICY layout, while an empty or
     * whitespace-only hint such as " " gives ONE_BUTTON. getCurrentUserId() is read only once,
     * here during construction, so the inviter in the report data is fixed for the life of this
     * config.
     */
    override val confirmWidget = AddMemberButtonProtocolConfig(
        buttonHint = defaultButtonHint,
        buttonFrontState = ButtonState5(
            buttonStyle = ButtonStyle7.MAIN,
            isButtonEnabled = false,
            buttonText = context.getString(R.string.e8j, 0),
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
        layout = if (!defaultButtonHint.isBlank()) ButtonLayout.POLICY else ButtonLayout.ONE_BUTTON,
        conversationId = conversationId,
        request = AddMemberRequest(
            conversationId = conversationId,
            userIDs = emptyList(),
            reportEventData = GroupChatUtils.buildInviteParams(
                currentInviter = getCurrentUserId(),
                eventInfo = InviteEventInfo(
                    actionType = "finish_add_member",
                    enterFrom = enterFrom,
                    enterMethod = enterMethod
                ),
                joinGroupSource = joinGroupSource,
            )
        ),
        handleSysMessage = false,
        onClickPrimary = { isActionSheet, _, _ ->
            logFinishAddMember(isActionSheet)
        },
        onClickSecondary = { isActionSheet, _, _ ->
            logFinishAddMember(isActionSheet, false)
        },
        summonedIds = alwaysSelectedAndDisableIdList,
        isPublicGroup = false
    )
    /**
     * The title is anchored at START only, and the view mode cannot be switched.
     */
    override val titleConfig = GroupSelectorModel(
        titleDisplay = context.getString(R.string.gq8),
        isViewModeSwitchable = false,
        anchorPositions = java.util.Collections.singleton(AnchorPosition2.START),
        parentSearchShow = false
    )

    /**
     * Search in the bottom bar is always on for this template.
     */
    override val bottomBarConfig = SelectorViewFlags(
        isSearchEnabled = true,
        allowPickDuration = false,
        toastText = context.getString(R.string.gk5)
    )
}
