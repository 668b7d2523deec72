/*
 * Starts a live-group invite flow limited to the live top guest tab. Public-group entrance
 * validity sets the template's check flags and also picks the launcher: when valid, the open
 * platform wrapper shows the invite with public-group creation and mention params taken from the
 * template; otherwise the template goes straight to the contact selector.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.tiktok.lite.R

object LiveTopGuestInviter {

    fun openLiveGuestInvite(context: Context, buildParam: CreatorGroupBuildParam) {
        // Also feeds isCheck and entranceValid, so the template and the branch below always agree.
        val creatable = ServiceRegistry5.getService16().isEntranceValid(
            GroupCompositeType(GroupCategory.PUBLIC_GROUP.value, "", AccessCriteriaType.UNKNOWN.value)
        )
        val openPlatformExtra = mapOfPairs(
            "open_platform_biz_scene" to "live",
            "open_platform_biz_line" to "live_endpage",
            "open_platform_source" to "schema"
        )
        val enterFrom = buildParam.enterFrom
        val enterMethod = buildParam.enterMethod
        // Only the live top guest tab opens this flow.
        val tabType = buildParam.inviteTypeList?.firstOrNull { InviteTabHelper.tabKeyForType(it) == TabKey.TAB_KEY_LIVE_TOP_GUEST }
        // Either return inside the arguments ends the call before the template exists: when no
        // invite type maps to the top guest tab, or when no tab info is built for it.
        val template = LiveCreateGroupTemplateConfig(
            context = context,
            extra = openPlatformExtra,
            null,
            isCheck = creatable,
            entranceValid = creatable,
            backFinish = ScrollEdge.BOTTOM,
            false,
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            tabInfo = ListUtils10.firstOrNull(
                InviteTabHelper.buildLiveTabInfos(
                    types = listOf(tabType ?: return),
                    publishRegionId = 0L,
                    timeRange = buildParam.timeRange,
                    roomId = buildParam.roomId,
                    liveTabTitle = context.getString(R.string.gvh)
                )
            ) ?: return,
            groupBuildParam = buildParam,
            null,
            liveGroupCallback = true,
            null,
            { },
            callbackInstance = OrderSubmitCallback4(context)
        )
        if (creatable) {
            // Enter fields and the invite flag come from the template, so both param groups match
            // what the selector was configured with.
            val groupParamsInviteNum = PublicGroupParams(
                creationParam = PublicGroupCreationParam(
                    enterFrom = template.enterFrom,
                    enterMethod = template.enterMethod,
                    groupType = GroupCategory.PUBLIC_GROUP.value,
                    actionConfig = CreateGroupActionConfig(
                        actionType = CreateGroupActionType.NONE.value,
                        enterFrom = template.enterFrom,
                        mCallback = InviteConversationCallback(context, buildParam)
                    ),
                    hasInvite = template.inviteEnabled,
                    groupCategory = GroupCategory.PUBLIC_GROUP
                ),
                mentionParams = MentionParams(
                    enterFrom = template.enterFrom,
                    enterMethod = template.enterMethod,
                    inviterId = getCurrentUserId(),
                    inviteType = template.inviteEnabled,
                    mGroupCategory = GroupCategory.PUBLIC_GROUP.value
                )
            )

            // Scene, line and source repeat the open_platform values in openPlatformExtra.
            FanGroupOpenPlatformWrapper(
                bizScene = "live",
                bizLine = "live_endpage",
                source = "schema"
            ).showGroupInvite(context, groupParamsInviteNum, template)
        } else {
            ContactSelectorLauncher.launch(context, template)
        }
    }
}
