/*
 * Opens the add-member flow for a group conversation from the TikTok social IM store, or reports a
 * failure when the conversation is rejected. The conversation goes through groupInfoHelper checks
 * in order: isOfficial first, then canEdit. Each rejection sets a BUSINESS_FAIL result with its
 * own code on the group chat selector view, and shows a toast when the context resolves to an
 * activity. Otherwise a click event is logged and one of two contact-selector templates is
 * launched: a public-group template with setting-driven tabs and empty-state text when the group
 * is enabled, or a plain add-member template.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R

object GroupMemberInviter {

    /**
     * Built on first access, then reused by every call and by both launch paths below.
     */
    val groupInfoHelper: Lazy<GroupInfoHelper> = lazyNone { GroupInfoHelper() }

    fun inviteMembers(
        context: Context,
        convId: String,
        enterFrom: String,
        enterMethod: String,
        source: JoinGroupSource?
    ) {
        // May be null; the two rejection checks receive it as is, while both launch paths below do
        // nothing for a null conversation.
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(convId)
        when {
            // Checked before canEdit, so a conversation failing both checks reports -10001 rather
            // than -10002.
            groupInfoHelper.value.isOfficial(conversation) -> {
                GroupChatServiceFactory.getGroupChatApi().selectorView.showToast(convId, enterFrom)
                GroupChatServiceFactory.getGroupChatApi().selectorView.onRetry()
                GroupChatServiceFactory.getGroupChatApi().selectorView.setListener(
                    AddMemberResultParams(ResultStatus6.BUSINESS_FAIL, -10001)
                )
                // The failure result is already set even when no activity is found and no toast
                // appears.
                ActivityResolver2.findActivity(context)?.let { activity ->
                    ListenInfo.getValue(groupInfoHelper.value.getMemberLimit(conversation))
                    ToastBuilder6(activity)
                        .apply { text = ServiceRegistry5.getService3().getDisabledText() }
                        .show()
                }
            }
            // Same steps as the branch above, but with code -10002 and a string-resource toast
            // instead of text from a service.
            !groupInfoHelper.value.canEdit(conversation) -> {
                GroupChatServiceFactory.getGroupChatApi().selectorView.showToast(convId, enterFrom)
                GroupChatServiceFactory.getGroupChatApi().selectorView.onRetry()
                GroupChatServiceFactory.getGroupChatApi().selectorView.setListener(
                    AddMemberResultParams(ResultStatus6.BUSINESS_FAIL, -10002)
                )
                ActivityResolver2.findActivity(context)?.let { activity ->
                    ToastBuilder6(activity)
                        .apply { setTextRes(R.string.g98) }
                        .show()
                }
            }
            else -> {
                // Logged before any null check on the conversation, so the click is recorded even
                // when no selector opens.
                IMGroupChatDetailAnalytics.sendPairsEvent(
                    "click_add_member",
                    *arrayOf(
                        "enter_from" to enterFrom,
                        "enter_method" to enterMethod
                    ),
                    secUid = ServiceLocator15.instance.getSecUid()
                )

                // Ids become strings; a null conversation or member list gives an empty list, so
                // the slot count below is then the full capacity.
                val memberIds = conversation?.memberIds
                    ?.map(Long::toString)
                    .orEmpty()
                // Chooses the public-group picker with tabs and access rules; otherwise the plain
                // add-member picker in the else branch.
                if (ServiceRegistry5.getService5().isGroupEnabled(convId)) {
                    conversation?.let { conv ->
                        val convIdStr = conv.conversationId
                        // Slots left are getService1's member count minus current members, clamped
                        // at zero: a count of 500 with 502 members gives -2, stored as 0.
                        val remainingMembers = ServiceRegistry5.getService1().getMemberCount(conv) - memberIds.size
                        val remaining = if (remainingMembers >= 0) remainingMembers else 0
                        val roleValue = ListenInfo.getValue(
                            ServiceRegistry5.getService10().getRole(getCurrentUid(), convIdStr)
                        )
                        val accessType = ServiceRegistry5.getService5().getAccessCriteriaType(convIdStr)
                        val isCampus = ServiceRegistry5.getService5().getGroupSource(conv) ==
                                GroupType2.CAMPUS_GROUP.value
                        val hasPermission = ServiceRegistry5.getService5().hasPermission(conv)
                        // && binds tighter than ||, so a campus group alone is enough; otherwise
                        // permission is required plus any one of: a role other than owner,
                        // EVERYONE or FOLLOWERS access, or the boolean settings flag read here
                        // with default false.
                        val canInvite = isCampus || hasPermission &&
                                (
                                    roleValue != MemberRole2.OWNER.value ||
                                    accessType == AccessCriteriaType.EVERYONE ||
                                    SettingsManager2.getPrimaryProvider().getBoolean(31744, "im_group_chat_sticker_entrance", false, false) ||
                                    accessType == AccessCriteriaType.FOLLOWERS
                                )
                        val inviteEnabled = ServiceRegistry5.getService14().isInviteEnabled(convIdStr)
                        val auditEnabled = ServiceRegistry5.getFeatureService().isFeatureEnabled(
                            "group_chat_operation_audit_request",
                            convIdStr,
                            getCurrentUserId(),
                            false
                        )
                        // Used as a value with no else branch, so these cases cover every
                        // AccessCriteriaType; FOLLOWERS and EVERYONE share one scene key.
                        val sceneKey = when (accessType) {
                            AccessCriteriaType.FOLLOWERS, AccessCriteriaType.EVERYONE -> "follower_fan_group"
                            AccessCriteriaType.SUBSCRIPTION -> "subscriber_fan_group"
                            AccessCriteriaType.CAMPUS -> "campus_group"
                            AccessCriteriaType.LIVE -> "live_fan_group"
                            AccessCriteriaType.UNKNOWN -> ""
                        }
                        // Falls back to DEFAULT_TYPES both as the default passed to the lookup and
                        // when the lookup returns null.
                        val templateTypeMap = SettingsManager.LIZLLL().LJIIIIZZ(
                            "im_public_group_scene_invite_user_type",
                            Map::class.java,
                            InviteUserTypeDefaults.DEFAULT_TYPES
                        ) ?: InviteUserTypeDefaults.DEFAULT_TYPES
                        // Expects scene key to role key to list of numbers; numbers are truncated
                        // to Int and other items dropped, so [2, 3.0, "x"] becomes [2, 3], while a
                        // differently shaped map throws ClassCastException.
                        val normalizedTemplateTypeMap = templateTypeMap.mapValues { (_, roleTypes) ->
                            (roleTypes as Map<*, *>).mapValues { (_, typeList) ->
                                (typeList as List<*>)
                                    .mapNotNull { item -> (item as? Number)?.toInt() }
                            }
                        }
                        // Roles are looked up by their numeric value as a string; a missing scene
                        // or role yields no tabs.
                        val visibleTabTypes = normalizedTemplateTypeMap[sceneKey]?.get(roleValue.toString()) ?: emptyList()
                        val inviteTabInfos = ArrayList<PublicGroupInviteTabInfo>()
                        // Invite type ids from settings select the tabs shown in the picker.
                        val visibleTypePairs = visibleTabTypes.mapNotNull { typeValue ->
                            val tabKey = when (typeValue) {
                                1 -> TabKey.TAB_KEY_SUBSCRIBERS
                                2 -> TabKey.TAB_KEY_LIVE_FANS
                                3 -> TabKey.TAB_KEY_FOLLOWERS
                                4 -> TabKey.TAB_KEY_CAMPUS_MEMBERS
                                else -> null
                            }
                            // Unknown ids are skipped and order is kept, so [3, 9, 1] gives
                            // followers then subscribers, each paired with its original id as the
                            // query type.
                            tabKey?.let { it to typeValue }
                        }
                        // Fetched once and shared by every tab's query params.
                        val accessCriteriaList = ServiceRegistry5.getService14().getAccessCriteria(convIdStr)
                        visibleTypePairs.forEach { (tabKey, typeValue) ->
                            inviteTabInfos.add(
                                PublicGroupInviteTabInfo(
                                    tabKey = tabKey,
                                    tabLabel = TabKeyLabels.getTabLabel(tabKey),
                                    queryParams = InviteQueryParams(
                                        type = typeValue,
                                        publishRegionId = 0L,
                                        accessCriteria = accessCriteriaList,
                                        extra = emptyMap(),
                                        selected = false
                                    )
                                )
                            )
                        }
                        // Unlike sceneKey this has an else branch; CAMPUS and the fallback share
                        // the same title and an empty description.
                        val emptyStatus = when (accessType) {
                            AccessCriteriaType.FOLLOWERS, AccessCriteriaType.EVERYONE -> EmptyStatusInfo(
                                emptyTitle = ViewHelper3.appContext.getString(R.string.ir1),
                                emptyDesc = ViewHelper3.appContext.getString(R.string.ir0)
                            )
                            AccessCriteriaType.SUBSCRIPTION -> EmptyStatusInfo(
                                emptyTitle = ViewHelper3.appContext.getString(R.string.fwb),
                                emptyDesc = ViewHelper3.appContext.getString(R.string.fwc)
                            )
                            AccessCriteriaType.CAMPUS -> EmptyStatusInfo(
                                emptyTitle = ViewHelper3.appContext.getString(R.string.fw_),
                                emptyDesc = ""
                            )
                            AccessCriteriaType.LIVE -> EmptyStatusInfo(
                                emptyTitle = ViewHelper3.appContext.getString(R.string.fwd),
                                emptyDesc = ViewHelper3.appContext.getString(R.string.fwe)
                            )
                            else -> EmptyStatusInfo(
                                emptyTitle = ViewHelper3.appContext.getString(R.string.fw_),
                                emptyDesc = ""
                            )
                        }
                        // Confirm text appears only when invites are enabled and the audit feature
                        // is off; any other combination passes an empty string.
                        val confirmText = if (inviteEnabled && !auditEnabled) {
                            context.getString(R.string.jer)
                        } else {
                            ""
                        }
                        // canInvite is passed as fromBeginning and the clamped slot count as
                        // remainNum.
                        ContactSelectorLauncher.launch(
                            context,
                            PublicGroupInviteTemplateConfig(
                                context = context,
                                enterFrom = enterFrom,
                                enterMethod = enterMethod,
                                convId = convIdStr,
                                memberUserIds = memberIds,
                                remainNum = remaining,
                                tabInfos = inviteTabInfos,
                                emptyStatus = emptyStatus,
                                fromBeginning = canInvite,
                                confirmDesc = confirmText,
                                source = source
                            )
                        )
                    }
                } else {
                    // Skipped entirely when the conversation or its id is null.
                    conversation?.conversationId?.let { convIdStr ->
                        val inviteEnabled = ServiceRegistry5.getService14().isInviteEnabled(convIdStr)
                        val auditEnabled = ServiceRegistry5.getFeatureService().isFeatureEnabled(
                            "group_chat_operation_audit_request",
                            convIdStr,
                            getCurrentUserId(),
                            false
                        )
                        // Capacity here comes from groupInfoHelper rather than getService1 as in
                        // the public-group path; clamping works the same, so a limit of 20 with 25
                        // members leaves 0.
                        val groupCapacity = groupInfoHelper.value.getMemberLimit(conversation)
                        val maxMember = ListenInfo.getValue(groupCapacity)
                        val remainingMembers = maxMember - memberIds.size
                        val remaining = if (remainingMembers >= 0) remainingMembers else 0
                        val confirmText = if (inviteEnabled && !auditEnabled) {
                            context.getString(R.string.jer)
                        } else {
                            ""
                        }
                        ContactSelectorLauncher.launch(
                            context,
                            AddMemberTemplateConfig(
                                context = context,
                                enterFrom = enterFrom,
                                enterMethod = enterMethod,
                                remain = remaining,
                                convId = convIdStr,
                                memberUserIds = memberIds,
                                confirmDesc = confirmText,
                                source = source
                            )
                        )
                    }
                }
            }
        }
    }
}
