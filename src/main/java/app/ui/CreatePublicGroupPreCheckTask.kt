/*
 * Prepares and launches public group creation from an open-platform request. It queries the group
 * entrance list, stops early when no entrance can create or none matches, then turns a count-limit
 * flag and optional business criteria into a pre-check parameter. Parameters are copied twice: one
 * copy is launched, and the other, with open-platform display flags, is placed in a shared map
 * under a fresh key that also tags the selector data source. Selector data is preloaded before the
 * route or page opens, and the trace span is closed on each return path.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment
import com.ss.android.ugc.tiktok.im.contact.selector.api.service.IContactSelectorAPI
import java.util.UUID

internal class CreatePublicGroupPreCheckTask(
    private val strictMatch: Boolean,
    private val params: PublicGroupParams,
    private val context: Context,
    private val openPlatformParams: OpenPlatformCommonParams,
    private val inviteState: InviteStateBase,
) {

    suspend fun run() {
        TraceLogger.begin("CreatePublicGroupPreCheckHelper@7239.preCheckPublicGroupCreation\$2")

        // 1. 查询可建群入口
        val entranceCheckResult = GroupEntranceManager.queryEntranceCheckResult(
            PublicGroupServices.getEntranceService().getEntranceList()
        )
        val entranceList = entranceCheckResult.entranceList
        // When no entrance allows creation the task returns without launching anything, so the
        // trace span has to be closed here because the final end call is never reached.
        if (entranceList.none { it.canCreate }) {
            TraceLogger.end(
                "CreatePublicGroupPreCheckHelper@7239.preCheckPublicGroupCreation\$2"
            )
            return
        }

        // Strict matching takes the first entrance whose category and type equal the requested
        // ones, without checking canCreate. Otherwise the first creatable entrance is taken,
        // whatever type was requested.
        val finalGroupIdentity = if (strictMatch) {
            entranceList.firstOrNull {
                it.type.groupCategory == params.groupCreationParam.groupCategory
                        && it.type.groupType == params.groupCreationParam.groupType
            }
        } else {
            entranceList.firstOrNull { it.canCreate }
        }

        // Under strict matching no entrance may match the request, and the flow then stops the
        // same way as the empty case above.
        if (finalGroupIdentity == null) {
            TraceLogger.end(
                "CreatePublicGroupPreCheckHelper@7239.preCheckPublicGroupCreation\$2"
            )
            return
        }

        // Counts are summed over all entrances, not just the chosen one. For example, counts 2 and
        // 3 with a limit of 5 give 5 >= 5, so the limit is flagged as reached. With no common
        // block the limit is taken as 0.
        val groupCntLimitExceed = entranceList.sumOf { it.currentGroupCnt } >= (entranceCheckResult.common?.groupCntLimit ?: 0L)

        // 2. 校验准入条件
        val criteriaCollections = entranceCheckResult.criteriaCollections
        val businessType = params.groupCreationParam.businessType
        // Business criteria are looked up only under strict matching with a known business type,
        // as the chosen entrance's collection whose collectionId equals that type. In every other
        // case null is used, and the meta info builder also receives that null.
        val criteriaCollection = if (strictMatch && businessType != BusinessType.UNKNOWN.value) {
            finalGroupIdentity.accessCriteriaCollections?.run {
                firstOrNull { it.collectionId == businessType }
            }
        } else {
            null
        }

        val preCheckParam = PublicGroupCreationPreCheckParam(
            criteriaCollections = criteriaCollections,
            businessType = businessType,
            businessCriteriaCollection = criteriaCollection,
            metaInfo = PublicGroupServices.getMetaInfoService().buildMetaInfo(
                context,
                criteriaCollection
            )
        )

        // This copy, carrying the pre-check result and the limit flag, is the one passed to the
        // route or page launch.
        val originalParams = params.copy(
            groupCreationParam = params.groupCreationParam.copy(
                preCheckParam = preCheckParam,
                isGroupCntLimitReached = groupCntLimitExceed,
            )
        )

        // Millisecond time plus a random UUID keeps keys distinct across runs. The same key
        // indexes the pending params map, the selector data source and the protocol map.
        val originalParamsKey = "${System.currentTimeMillis()}-${UUID.randomUUID()}"
        // Built from originalParams so it keeps the pre-check fields, and adds the open-platform
        // panel and editor settings on top.
        val paramsForOpenGroupCreation = originalParams.copy(
            groupCreationParam = originalParams.groupCreationParam.copy(
                showInviteEntry = true,
                panelHeightRatio = 16,
                panelCornerRadius = 12,
                defaultShowOnProfile = true,
                showGroupAvatarEditor = true,
                showGroupNameEditor = true,
                fromOpenPlatform = true
            )
        )
        UnifiedGroupCreationLauncher.pendingParamsForOpenGroupCreation[originalParamsKey] =
            paramsForOpenGroupCreation

        //初始化建群选择器
        val onlyCreateGroup = originalParams.groupCreationParam.isFullScreen
        // Each selector data source receives the key and wraps whatever source the invite state
        // supplies, which may be null.
        val createDataSource: (SelectorDataSource?) -> SelectorDataSource = {
            GroupCreationSelectorDataSource(originalParamsKey, it)
        }
        val onAllDataSource = createDataSource(inviteState.getDataSource())
        val scrollEdge = (ScrollEdge.BOTTOM)
        // Using plus lets the three open-platform entries replace any preset entries that have the
        // same keys.
        val presetExtraParams = (inviteState.getPresetExtraParams() ?: emptyMap()).plus(
            mapOf(
                "open_platform_biz_scene" to openPlatformParams.bizScene,
                "open_platform_biz_line" to openPlatformParams.bizLine,
                "open_platform_source" to openPlatformParams.source
            )
        )
        val chatContext = ContactSelectorLauncher.createChatContext(
            inviteState.withParams(
                onlyCreateGroup, scrollEdge, onAllDataSource, presetExtraParams
            )
        )

        //预加载选择器数据
        val dataSource = pluggableSpiForReal(IContactSelectorAPI::class.java)
            ?.createDataSource(chatContext)
        // If the selector service or its data source is missing, nothing is stored under the key
        // and both preload calls are skipped.
        dataSource?.let {
            AbsContactSelectorFragment.protocolMap[originalParamsKey] = it
        }
        dataSource?.protocolHolder?.prepare()
        dataSource?.protocolHolder?.start()

        //打开建群页面
        try {
            // isFullScreen selects the route launch, and otherwise the page launch is used. Both
            // receive the key along with originalParams.
            if (originalParams.groupCreationParam.isFullScreen) {
                UnifiedGroupCreationLauncher.openUnifiedGroupCreationRoute(
                    context,
                    originalParamsKey,
                    openPlatformParams.bizLine,
                    openPlatformParams.bizScene,
                    originalParams
                )
            } else {
                UnifiedGroupCreationLauncher.openUnifiedGroupCreationPage(
                    context,
                    originalParamsKey,
                    openPlatformParams.bizLine,
                    openPlatformParams.bizScene,
                    originalParams
                )
            }
        } catch (e: Exception) {
            // A failed launch removes the entries stored under the key from both pending maps. The
            // exception is not rethrown, so the trace end below still runs.
            UnifiedGroupCreationLauncher.pendingParamsAfterSelected.remove(originalParamsKey)
            UnifiedGroupCreationLauncher.pendingParamsForOpenGroupCreation.remove(originalParamsKey)
        }

        TraceLogger.end(
            "CreatePublicGroupPreCheckHelper@7239.preCheckPublicGroupCreation\$2"
        )
    }
}
