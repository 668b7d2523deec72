/*
 * Builds the set of configuration objects for a multi-select contact picker used to start a new
 * conversation or group, all derived from one set of constructor values. Each derived property is
 * computed once during construction, in declaration order, from those values. The overridden
 * getters then hand these prebuilt objects to the InviteStateBase contract. Changing a constructor
 * value after construction is only possible through copy, which rebuilds every derived config. The
 * sticky-top uid list and recId feed several configs at once, so they decide disabled entries,
 * data modules and the bottom bar in one place.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feature.newselector.config.newconversation.RecomReasonData

/**
 * Immutable picker settings. Defaults give a full-screen, multi-select picker whose title and
 * confirm text come from string resources of the supplied context.
 */
data class NewConversationTemplateConfig(
    val context: Context,
    val extraETParams: Map<String, Any>? = null,
    val selectorCallback: EventSink3? = null,
    val enterFrom: String,
    val enterMethod: String,
    val bizExtMap: Map<String, String>? = null,
    val showActiveStatus: Boolean = true,
    val defaultSelectedIdList: List<String>? = null,
    val navTitle: String = context.getString(
        com.ss.android.ugc.tiktok.lite.R.string.gk4
    ),
    val groupType: GroupType2 = GroupType2.NORMAL_GROUP_CHAT,
    val enterChatRoomAfterCreatedSuccess: Boolean = true,
    val enterQuickChat: Boolean = false,
    val quickChatViewType: Int = 0,
    val disableMask: Boolean = false,
    val trafficType: String = "",
    val createGroupCallback: ((Conversation?) -> Unit)? = null,
    val confirmButtonText: (Int) -> String = { count ->
        if (count > 0) {
            // A positive count uses the gfa format string with the count as its argument, so three
            // selected ids yield gfa formatted with 3.
            context.getString(
                com.ss.android.ugc.tiktok.lite.R.string.gfa,
                count
            )
        } else {
            // Zero or a negative count falls back to gl, which takes no argument.
            context.getString(
                com.ss.android.ugc.tiktok.lite.R.string.gl
            )
        }
    },
    val enableCreatePrivateChat: Boolean = false,
    val defaultShowKeyboard: Boolean = false,
    val reportShowDismissEvent: Boolean = false,
    val stickyTopUidList: List<String> = emptyList(),
    val stickyTopText: String = "",
    val headerList: List<HeaderConfig> = emptyList(),
    val recId: String? = null,
    val recomReasonData: RecomReasonData? = null,
    val shouldReduceRecom: Boolean = false,
    val sendInviteAfterCreatedSuccess: Boolean = false,
    val isFullScreen: Boolean = true,
    val confirmWidgetManagedExternally: Boolean = false,
    val searchBarManagedExternally: Boolean = false,
    val selectedListPosition: ScrollEdge = ScrollEdge.TOP,
    val joinGroupSource: JoinGroupSource? = null
) : InviteStateBase() {
    // Returned unchanged by getTemplateNameRef.
    override val templateName: String = "NewConversationTemplate"
    // hasRecTabs needs both a non-empty sticky list and recId passing StringParser.isNotEmpty.
    // Unlike the module choice below, it does not look at recomReasonData.
    val contactConfig = NewConversationTemplateSelectorConfig(
        isFullScreen = isFullScreen,
        bottomSheetConfig = ContactSelectorUtils.buildBottomSheet(this),
        itemPanelSlidePosition = selectedListPosition,
        enterFrom = enterFrom,
        enterMethod = enterMethod,
        hasRecTabs = stickyTopUidList.isNotEmpty() && StringParser.isNotEmpty(recId),
        confirmWidgetManagedExternally = confirmWidgetManagedExternally,
        searchBarManagedExternally = searchBarManagedExternally
    )

    // The same sticky uids are passed as disabledIds here and as disabled lists in the tab, search
    // and bottom-bar configs. maxSelectable is one less than what GroupMemberConfigs.DEFAULT_FLAG
    // returns for "default".
    override val pageState = PrivateGroupInteractProtocolConfig(
        selectionMode = SelectionMode2.MULTIPLE,
        maxSelectable = GroupMemberConfigs.DEFAULT_FLAG("default") - 1,
        showCheckbox = showActiveStatus,
        initialSelectedIds = defaultSelectedIdList,
        disabledIds = stickyTopUidList,
        maxReached = null
    )
    val contactListConfig = ContactSelectorConfig(
        initialTab = TabKey.TAB_KEY_FRIENDS,
        profileHeaderConfigs = kotlin.run {
            // Caller headers keep their order and the find-friends header is always appended last.
            // A headerList of two entries therefore yields three headers, with find-friends third.
            val headers = ArrayList<HeaderConfig>()
            headers.addAll(headerList)
            headers.add(
                FindFriendsHeaderConfig(
                    findFriendsText = 0
                )
            )
            headers
        },
        contentTabConfig = FriendContentTabConfig(
            listConfig = ContactSelectorUtils.createListConfig(),
            defaultSelectedList = defaultSelectedIdList,
            rightItemView = null,
            module = if (StringParser.isNotEmpty(recId) && stickyTopUidList.isNotEmpty() && recomReasonData != null)
                ContactModule.CONTACT_MODULE
            else
                ContactModule.RELATION_MODEL,
            disableUidList = stickyTopUidList,
            hideFindFriend = true,
            hideSearch = true,
            stickyTopText = stickyTopText,
            recomReason = recomReasonData
        )
    )
    // dataModule uses the same three-part condition as the friend tab's module above.
    // CONTACT_MODULE is chosen only when recId passes, the sticky list is non-empty and
    // recomReasonData is non-null, so both conditions must be edited together.
    override val pairedConfig = ContextHolder4(
        InvitePermissions(
            isMuliSelect = true,
            isSingleSelect = true
        ),
        FriendSearchConfig(
            productListConfig = ListConfig3().apply {
                needReorder = false
                mode = 2
                // The safe call leaves bridgeData null when getBridgeApi returns null.
                bridgeData = StyleViewBridgeHolder.getBridgeApi()?.getBridgeData()
            },
            isShowEmptyView = true,
            defaultSelectedList = defaultSelectedIdList,
            rightItemView = null,
            dataModule = if (StringParser.isNotEmpty(recId) && stickyTopUidList.isNotEmpty() && recomReasonData != null)
                ContactModule.CONTACT_MODULE
            else
                ContactModule.RELATION_MODEL,
            disableUidList = stickyTopUidList
        )
    )
    // The initial confirm text counts defaultSelectedIdList. A null list counts as zero and so
    // shows the gl text. With shouldReduceRecom false, the secondary button is hidden and disabled
    // and the layout is ONE_BUTTON. With it true, the secondary button shows gu3 and the layout is
    // TWO_BUTTON_B. The bar fills its width only when selectedListPosition is TOP.
    override val bottomBarConfig = CreateGroupPageParams(
        fillBottomBarWidth = selectedListPosition == ScrollEdge.TOP,
        leftButtonState = ButtonState5(
            style = ButtonStyle7.MAIN,
            visible = true,
            text = confirmButtonText(defaultSelectedIdList?.size ?: 0),
            enabled = true,
            hasDot = false
        ),
        rightButtonState = if (!shouldReduceRecom)
            ButtonState5(style = ButtonStyle7.SECONDARY, visible = false, text = "", enabled = false, hasDot = false)
        else
            ButtonState5(style = ButtonStyle7.SECONDARY, visible = true, text = context.getString(com.ss.android.ugc.tiktok.lite.R.string.gu3), enabled = true, hasDot = false),
        layout = if (!shouldReduceRecom)
            ButtonLayout.ONE_BUTTON
        else
            ButtonLayout.TWO_BUTTON_B,
        createGroupRemindStatus = groupType,
        enterChatRoomAfterCreatedSuccess = enterChatRoomAfterCreatedSuccess,
        enterQuickChat = enterQuickChat,
        quickChatViewType = quickChatViewType,
        disableMask = disableMask,
        createGroupTrafficType = trafficType,
        createGroupCallback = createGroupCallback,
        textFormatter = confirmButtonText,
        disableTextExtractors = {
            arrayOf(
                DisableEditTextExtractor.DisableExternalIdExtractor(),
                DisableEditTextExtractor.AuContextExtractor()
            )
        },
        disableAddExtIdUids = stickyTopUidList,
        recMethod = recId,
        shouldReduceRecom = shouldReduceRecom,
        sendInviteAfterCreatedSuccess = sendInviteAfterCreatedSuccess,
        bizExtMap = bizExtMap,
        joinGroupSource = joinGroupSource
    )
    // Exactly one anchor is set: START in full screen, END otherwise.
    override val groupSelectorModel = GroupSelectorModel(
        title = navTitle,
        searchSugStyle = false,
        anchorPositions = setOf(
            if (isFullScreen) AnchorPosition2.START else AnchorPosition2.END
        ),
        hasScrollViewBelow = false
    )
    // isFullScreen is fixed to true here regardless of the constructor's isFullScreen value.
    override val maskConfig = SelectorViewFlags(
        isFullScreen = true,
        showKeyboard = defaultShowKeyboard,
        maskText = context.getString(com.ss.android.ugc.tiktok.lite.R.string.gk5)
    )

    // Each getter returns a prebuilt property, so repeated calls yield the same instances.
    // getInviteOptionsRef maps to pageState, getSelectorSourceRef to contactListConfig,
    // getBaseParams to bottomBarConfig and getEntranceConfigRef to contactConfig.
    override fun getAppContext(): Context = context
    override fun getInviteOptionsRef(): InviteOptions = pageState
    override fun getExtraParamsRef(): Map<String, Any>? = extraETParams
    override fun getSelectorModelRef(): GroupSelectorModel = groupSelectorModel
    override fun getSelectorSourceRef(): SelectorSource = contactListConfig
    override fun getMaskConfigRef(): SelectorViewFlags = maskConfig
    override fun getPairedConfigRef(): ContextHolder4<FriendSearchConfig> = pairedConfig
    override fun getEventSinkRef(): EventSink3? = selectorCallback
    override fun getBaseParams(): BaseCreateGroupParams = bottomBarConfig
    override fun getEntranceConfigRef(): ChatEntranceConfig = contactConfig
    override fun getTemplateNameRef(): String = templateName

    // Copy used when the selector is embedded: confirm widget and search bar are handled by the host.
    override fun withOptions(
        isFullScreen: Boolean,
        selectedListPosition: ScrollEdge,
        selectorCallback: EventSink3?,
        extraETParams: Map<String, Any>?
    ): InviteStateBase = copy(
        extraETParams = extraETParams,
        selectorCallback = selectorCallback,
        isFullScreen = isFullScreen,
        confirmWidgetManagedExternally = true,
        searchBarManagedExternally = true,
        selectedListPosition = selectedListPosition
    )

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
