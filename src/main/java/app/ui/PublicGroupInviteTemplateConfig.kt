/*
 * Assembles the selector configuration for inviting people to a public group, with one tab per
 * entry in tabInfoList and an optional friends tab at the end. Each tab, the invite options, the
 * search state and the bottom sheet all receive the same alwaysSelectedAndDisableIdList object.
 * The conversation id feeds both the list request and the send request. Properties initialise in
 * declaration order, and footerConfig relies on this because it reads stateHandler, which is
 * declared above it.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

data class PublicGroupInviteTemplateConfig(
    override val context: Context,
    val enterFrom: String,
    val enterMethod: String,
    val conversationId: String,
    val alwaysSelectedAndDisableIdList: MutableList<String>,
    val maxSelectableCount: Int,
    val tabInfoList: MutableList<PublicGroupInviteTabInfo>,
    val emptyStatusInfo: EmptyStatusInfo,
    val hasFriendsTab: Boolean,
    val defaultButtonHint: String,
    val joinGroupSource: JoinGroupSource?
) : ChatSessionBase<FriendSearchConfig>() {
    override val tag: String = "public_group_invite_template"

    override val stateHandler: ChatEntranceConfig = ChatEntranceConfig(
        true,
        null,
        ContactSelectorUtils.buildBottomSheet(this),
        null,
        CreationPosition.TOP,
        enterFrom,
        enterMethod
    )

    /**
     * maxSelectableCount and the fixed id list are passed through unchanged; this class does not
     * check them against each other.
     */
    override val inviteOptions: InviteOptions = PublicGroupInviteOptions(
        SelectionMode2.MULTIPLE,
        maxSelectableCount,
        alwaysSelectedAndDisableIdList
    )

    override val repository: SingleSectionSelectorConfig = run {
        val list = arrayListOf<InviteGroupParams<ContentTabKeyConfig>>()
        // Tabs appear in the same order as tabInfoList. An empty tabInfoList leaves only the
        // friends tab, or no tab at all when hasFriendsTab is false.
        for (tab in tabInfoList) {
            val contentTabDataProtocolConfig = ContentTabDataProtocolConfig(tab.tabName, tab.tabKey.value)
            // Every request uses groupId 0 and takes inviteType, extraParams and accessCriteria
            // from the tab's own requestWrapper. Only the conversation id is shared across tabs.
            val publicGroupInviteTasConfig = PublicGroupInviteCTDSProtocolConfig(
                ContactSelectorUtils.buildListConfig(),
                alwaysSelectedAndDisableIdList,
                config = GroupInviteListRequest(
                    groupId = 0,
                    inviteType = tab.requestWrapper.inviteType,
                    // null when the conversation id is not numeric
                    conversationShortId = runCatching { CastLongProtector.parseLong(conversationId) }.getOrNull(),
                    extraParams = tab.requestWrapper.extraParams,
                    accessCriteria = tab.requestWrapper.accessCriteria
                ),
                emptyStatusInfo = emptyStatusInfo,
                tabType = if (tab.requestWrapper.inviteType == 3) {
                    // Only inviteType 3 maps to HIGHER; any other value, including unknown ones,
                    // falls through to NORMAL.
                    ContactVariant.HIGHER
                } else {
                    ContactVariant.NORMAL
                }
            )
            list.add(InviteGroupParams(contentTabDataProtocolConfig, publicGroupInviteTasConfig))
        }

        // When present, the friends tab is always last, and its label comes from TabKeyLabels
        // instead of from tabInfoList.
        if (hasFriendsTab) {
            list.add(
                InviteGroupParams(
                    ContentTabDataProtocolConfig(
                        TabKeyLabels.getTabLabel(TabKey.TAB_KEY_FRIENDS),
                        TabKey.TAB_KEY_FRIENDS.value
                    ),
                    FriendContentTabConfig(
                        ContactSelectorUtils.buildListConfig(),
                        null,
                        alwaysSelectedAndDisableIdList,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    emptyList()
                )
            )
        }
        SingleSectionSelectorConfig(list)
    }

    override val animHandler: SelectorViewFlags = SelectorViewFlags(
        true,
        false,
        context.getString(R.string.gk5)
    )

    override val contextHolder: ContextHolder4<FriendSearchConfig> = ContextHolder4(
        InvitePermissions(allowConferencePermission = true, allowFriendPermission = true),
        FriendSearchConfig(
            ListConfig3(
                needReorder = false,
                mode = 2,
                extraInfo = IMStyleViewBridgeApi.getInstance()?.getViewStyleClass()
            ),
            true,
            null,
            alwaysSelectedAndDisableIdList,
            null,
            null
        )
    )

    /**
     * AccountHelper.getCurrentUid is read once, when this property initialises, so the send
     * request carries the account active at construction. The event info records enterFrom and
     * enterMethod under "finish_add_member".
     */
    override val dialogConfig: BottomSheetConfig = AddMemberButtonProtocolConfig(
        defaultButtonHint = defaultButtonHint,
        primaryButton = BottomActionButton(
            BottomButtonSemantic.MAIN,
            false,
            context.getString(R.string.fws),
            true,
            false
        ),
        secondaryButton = BottomActionButton(
            BottomButtonSemantic.SECONDARY,
            false,
            "",
            false,
            false
        ),
        layoutMode = if (defaultButtonHint.isNotBlank()) {
            // A non-blank hint, such as "Join us", selects POLICY. An empty or whitespace-only
            // hint selects ONE_BUTTON.
            BottomLayoutMode.POLICY
        } else {
            BottomLayoutMode.ONE_BUTTON
        },
        conversationId = conversationId,
        sendConfig = PullRequest2(
            conversationId,
            emptyList(),
            GroupChatUtils.buildInviteParams(
                AccountHelper.getCurrentUid(),
                "send_invite",
                InviteEventInfo("finish_add_member", enterFrom, enterMethod),
                joinGroupSource,
                2
            ),
            false
        ),
        showTabNameInLabel = false,
        primaryClick = { view ->
            var suffix = ""
            if (defaultButtonHint.isNotBlank()) {
                // The suffix follows the same isNotBlank test as layoutMode, so POLICY layout
                // always pairs with "_message" and ONE_BUTTON with an empty suffix.
                suffix += "_message"
            }
            PublicGroupInvitation.onPrimaryButtonClick(view, suffix)
        },
        secondaryClick = { view ->
            PublicGroupInvitation.onSecondaryButtonClick(view)
        },
        queryParams = alwaysSelectedAndDisableIdList,
        showTabTopTextPermission = true
    )

    override val footerConfig: GroupSelectorModel = GroupSelectorModel(
        context.getString(R.string.gs2),
        false,
        Collections.singleton(
            if (stateHandler.isEntranceEnabled) {
                AnchorPosition2.START
            } else {
                AnchorPosition2.END
            }
        ),
        false
    )

    /**
     * Both getters compute on every access and return null each time.
     */
    override val eventHandler: EventSink3?
        get() {
            return null
        }
    override val extras: Map<String, Any>?
        get() {
            return null
        }
}
