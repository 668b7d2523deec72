/*
 * Decides whether the public-group creation sheet can open, based on the result of an entrance
 * query. processPublicGroupCreation fetches the entrance check result. It stops early when
 * creation is not allowed, or when the requested category and type have no matching entrance.
 * Otherwise it builds enriched params through PublicGroupCreationParamFactory.withEntranceInfo,
 * then either launches a list-full dialog action or shows the creation sheet and posts a creation
 * event. Exceptions are swallowed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance
import com.ss.android.ugc.aweme.publicgroup.fragment.PublicGroupCreationFragment

class ProcessPublicGroupCreation(
    private val params: PublicGroupParams,
    private val context: Context,
    private val enterFrom: String,
    private val fromPage: String,
    private val loadingDialog: LoadingDialog
) {
    suspend fun processPublicGroupCreation() {
        TraceSection.begin("CreatePublicGroupPreCheckHelper@7239.processPublicGroupCreation\$1")
        try {
            val entranceRes = GroupEntranceManager.queryEntranceCheckResult(
                PublicGroupServices.getGroupService().getEntranceQueryParam()
            )
            val entranceCommon = entranceRes.entranceCommon
            // A missing entranceCommon is handled the same as canCreate being false: only the
            // step-one action runs and no sheet appears.
            if (entranceCommon == null || !entranceCommon.canCreate) {
                CoroutineLauncher.withContext(IoDispatcher.instance, PublicGroupCreationStepOneLambda(loadingDialog, null))
                return
            }
            // A specific entrance is required only when both category and type are given;
            // otherwise entrance stays null and the totals decide.
            val listPage = StringUtils.isNotEmpty(params.groupCreationParam.groupCategory) && StringUtils.isNotEmpty(params.groupCreationParam.groupType)
            var entrance: GroupEntrance? = null
            if (listPage) {
                entrance = entranceRes.entranceList.firstOrNull {
                    it.type.groupCategory == params.groupCreationParam.groupCategory && it.type.groupType == params.groupCreationParam.groupType
                }
            }
            // The requested category and type pair matched no entrance, so the step-two action
            // runs instead of building params.
            if (listPage && entrance == null) {
                CoroutineLauncher.withContext(IoDispatcher.instance, PublicGroupCreationStepTwoLambda(loadingDialog, null))
                return
            }
            val newParams = PublicGroupCreationParamFactory.withEntranceInfo(entrance, params, context)
            // With a list page, the matched entrance's counters decide; for example,
            // currentGroupCnt 5 with groupCntLimit 5 counts as full.
            val isFull = if (listPage) {
                (entrance?.currentGroupCnt ?: 0) >= (entrance?.groupCntLimit ?: 0)
            } else {
                // Without a list page, the totals across all groups on entranceCommon are
                // compared.
                entranceCommon.totalCurrentGroupCnt >= entranceCommon.groupCntLimit
            }
            if (isFull) {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(IoDispatcher.instance),
                    null,
                    null,
                    ShowGroupListFullDialogAction(newParams, enterFrom, fromPage, null),
                    3
                )
            } else {
                PublicGroupCreationFragment.vmSupport
                PublicGroupCreationSheet.showPublicGroupCreation(context, newParams, enterFrom, fromPage)
                EventBus.post(PublicGroupCreationEvent.instance)
            }
        } catch (e: Exception) {
        } finally {
            // The closing step runs on every path, including early returns and failures.
            CoroutineLauncher.withContext(IoDispatcher.instance, PublicGroupCreationStepFourLambda(loadingDialog, null))
            TraceSection.end("CreatePublicGroupPreCheckHelper@7239.processPublicGroupCreation\$1")
        }
    }
}
