/*
 * Builds the analytics fields for incentive tasks and sends the event that fires when the search
 * blank page is entered. reportEnterBlankPage fills a ParamsBuilder with entry, coin-task and
 * session fields. When an incentive detail exists, it adds periodic-task fields through
 * appendPeriodicTaskParams, then hands everything to MobEventTracker under
 * "enter_search_blankpage". appendIncentiveParams lets other callers add the same periodic-task
 * fields to their own builder, behind the same IncentiveTaskFacade checks.
 */
package app.ui

import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo

object IncentiveEventReporter {

    @JvmStatic
    fun appendIncentiveParams(extra: ParamsBuilder) {
        // Both the incentive switch and a non-null detail are required; otherwise the builder is
        // left untouched.
        if (!IncentiveTaskFacade.isIncentiveEnabled()) return
        val detail = IncentiveTaskFacade.getDetailInfo() ?: return
        appendPeriodicTaskParams(extra, detail)
    }

    @JvmStatic
    fun appendPeriodicTaskParams(extra: ParamsBuilder, detail: IncentiveDetailInfo) {
        // Only periodic tasks get these fields, and only while SearchAutoPlayGate is enabled; any
        // other taskType adds nothing, not even task_type.
        if (!SearchAutoPlayGate.isEnabled() || detail.taskType != "periodic_task") {
            return
        }
        extra.putString("task_type", "periodic_search")
        val retentionTaskCount = detail.totalCount
        // A count of zero or below skips all three retention totals, so total_retention_day is
        // never sent without retention_task_count.
        if (retentionTaskCount > 0) {
            extra.putInt(retentionTaskCount, "retention_task_count")
            val totalRetentionDay: String? =
                detail.totalDay?.let {
                    if (it > 0) it.toString()
                    else null
                }
            totalRetentionDay?.let {
                extra.putInt(totalRetentionDay.toInt(), "total_retention_day")
                // The product is taken in Long so it cannot overflow Int; for example, 3 tasks
                // over 7 days gives retention_task_total 21.
                extra.putLong(retentionTaskCount.toLong() * it.toLong(), "retention_task_total")
            }
        }

        val currentRetentionDay =
            detail.finishDay?.let {
                // Unlike the totals, a finish day of 0 is kept, so current_retention_day can be
                // sent as 0.
                if (it >= 0) it.toString()
                else null
            }
        currentRetentionDay?.let {
            extra.putInt(it.toInt(), "current_retention_day")
        }

        val taskContinueStr = detail.durationDay?.let {
            if (it > 0) {
                it.toString()
            } else null
        }
        taskContinueStr?.let {
            extra.putInt(it.toInt(), "total_max_retention_day")
        }
    }

    @JvmStatic
    fun reportEnterBlankPage(
        enterFrom: String?,
        enterFromSub: String?,
        enterMethod: String,
        enterType: String?,
        searchEntrance: String?,
        lastGroupId: String?,
        blankpageId: String?
    ) {
        var enterMethod = enterMethod
        // An empty method falls back to "enter"; the parameter is non-null, so there is no null
        // case to cover.
        if (enterMethod.isEmpty()) {
            enterMethod = "enter"
        }

        val extra = ParamsBuilder()
        extra.putSanitized("enter_from", enterFrom)
        extra.putSanitized("enter_method", enterMethod)
        extra.putSanitized(
            "has_coin_task",
            if (SearchServiceDelegate.hasCoinTask()) "1" else "0"
        )
        SearchIdProvider.getCachedSearchId()?.let {
            extra.putString("end_to_end_search_session_id", it)
        }
        extra.putSanitized("search_keyword", "")
        extra.putSanitized("enter_from_sub", enterFromSub)
        if (IncentiveTaskFacade.isIncentiveEnabled()) {
            val detail =
                IncentiveTaskFacade.getDetailInfo()
            // has_activation_task is "1" whenever the switch is on, even when no detail is found
            // and activation_task_id is null.
            extra.putString("activation_task_id", detail?.taskId)
            extra.putString("has_activation_task", "1")
            detail?.let{
                appendPeriodicTaskParams(extra, detail)
            }
        }
        if (CoinTaskManager.isCoinTaskAvailable()) {
            CoinTaskDataProvider.getCoinTaskParams()?.let(extra::putAllMap)
        }
        enterType?.let { extra.putString("enter_type", it) }
        searchEntrance?.let { extra.putString("search_entrance", it) }
        lastGroupId?.let {
            // last_group_id is kept only when GroupEnterChecker accepts the enter type, which may
            // itself be null here.
            if (enterType.let(GroupEnterChecker::isGroupEnterType)) {
                extra.putString("last_group_id", it)
            }
        }
        blankpageId?.let {
            extra.putString("blankpage_id", it)
        }
        MobEventTracker.trackEventAll("enter_search_blankpage", extra.params)
    }

}
