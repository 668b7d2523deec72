/*
 * Callback object that, by its kind code, either opens a report dialog and logs an API call, or
 * completes a relation search with a user list or an error. The search path turns a
 * RelationSearchResponse into FeedItem7 rows, resumes the waiting coroutine continuation, pushes a
 * new state into RelationSearchVM, tracks the outcome and then lowers the view model's request
 * count. The report path and the search paths share the vm and payload fields, so the constructor
 * used must match the kind.
 */
package Y

import app.ui.AliasPermissionType
import common.Consumer
import common.Continuation
import app.ui.DialogAction3
import app.ui.ErrorResult
import app.ui.ErrorResult4
import app.ui.FeedItem7
import app.ui.KidsApiMonitor
import app.ui.KidsReportHelper
import app.ui.RelationSearchTracker
import common.Result2
import common.SearchMatchType
import app.ui.Success4
import app.ui.SuccessResult5
import app.ui.TraceLogger
import app.ui.UserNicknames
import common.emptyMap
import android.content.Context
import com.ss.android.ugc.aweme.following.model.RelationSearchResponse
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import kotlin.jvm.internal.AwS574S0100000_12

class RelationSearchConsumer : Consumer {
    private val reportId: Long
    /**
     * Holds a Context for kind 0 and a RelationSearchVM for kinds 1 and 2; payload likewise holds
     * a DialogAction3 or a Continuation. A kind that does not match the constructor used fails
     * with a ClassCastException at the cast.
     */
    private val vm: Any?
    private val payload: Any?
    private val kind: Int

    constructor(reportId: Long, vm: RelationSearchVM, payload: Continuation<Any>, kind: Int) {
        this.kind = kind
        this.vm = vm
        this.payload = payload
        this.reportId = reportId
    }

    constructor(context: Context, action: DialogAction3, reportId: Long, kind: Int) {
        this.kind = kind
        this.vm = context
        this.payload = action
        this.reportId = reportId
    }

    private fun onAwameReport(o: Any?) {
        TraceLogger.begin("ReportDialog@eed0.handleAwameReport${'$'}2")
        KidsReportHelper.showAwameReport(
            vm as Context,
            payload as DialogAction3
        )
        KidsApiMonitor.reportApiCall(-1, -1, reportId, "kids_api_report")
        TraceLogger.end("ReportDialog@eed0.handleAwameReport${'$'}2")
    }

    private fun onSearchLoaded(o: Any?) {
        TraceLogger.begin("RelationSearchVM@d9b7.createPowerPageConfig${'$'}1${'$'}onRefresh${'$'}2")
        val result = o as RelationSearchResponse
        val aliasPermissions = result.aliasPermissions
        val permissionMap = if (aliasPermissions != null) {
            // Null permission types become 0, and for a repeated user id the later entry wins, so
            // entries a→2 then a→3 give a=3.
            aliasPermissions.associate { (it.userId ?: "") to (it.aliasPermissionType ?: 0) }
        } else {
            emptyMap()
        }
        result.checkValid()
        val users = result.searchUser
        // When searchUser is null, the current relationState list is reused, so a response without
        // users keeps the list already shown.
        val relationList = if (users != null) {
            users.mapIndexed { index, user ->
                val matchType = SearchMatchType.toSearchType(result.matchBy?.getOrNull(index))
                val permission = permissionMap[user.uid] ?: 0
                // The second argument is true for every match type except NICKNAME.
                val displayName = UserNicknames.getDisplayName(user, matchType != SearchMatchType.NICKNAME)
                FeedItem7(
                    user,
                    index,
                    matchType,
                    displayName,
                    AliasPermissionType.fromCode(permission),
                    0,
                    0,
                    0.0,
                    992
                )
            }
        } else {
            (vm as RelationSearchVM).relationState.value as List<*>
        }
        // Success4 receives only whether the list is empty, not the list itself.
        val result2 = Success4(relationList.isEmpty())
        val cont = payload as Continuation<Any>
        val success = SuccessResult5(relationList)
        Result2.constructor_impl(success)
        cont.resumeWith(success)
        vm as RelationSearchVM
        vm.setState(AwS574S0100000_12(result2, 855))
        // Tracking reads requestCount before the decrement on the next line.
        RelationSearchTracker.trackSearchResult(vm.enterFrom, reportId, result2, vm.requestCount)
        vm.requestCount--
        TraceLogger.end("RelationSearchVM@d9b7.createPowerPageConfig${'$'}1${'$'}onRefresh${'$'}2")
    }

    private fun onSearchFailed(o: Any?) {
        TraceLogger.begin("RelationSearchVM@d9b7.createPowerPageConfig${'$'}1${'$'}onRefresh${'$'}3")
        val throwable = o as Throwable
        // Only Exception instances resume the continuation; any other Throwable still updates
        // state and tracking but leaves the continuation unresumed.
        if (throwable is Exception) {
            val cont = payload as Continuation<Any>
            val failure = ErrorResult4(throwable)
            Result2.constructor_impl(failure)
            cont.resumeWith(failure)
        }
        val result = ErrorResult(throwable)
        vm as RelationSearchVM
        vm.setState(AwS574S0100000_12(result, 856))
        RelationSearchTracker.trackSearchResult(vm.enterFrom, reportId, result, vm.requestCount)
        vm.requestCount--
        TraceLogger.end("RelationSearchVM@d9b7.createPowerPageConfig${'$'}1${'$'}onRefresh${'$'}3")
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> onAwameReport(o)
            1 -> onSearchLoaded(o)
            2 -> onSearchFailed(o)
        }
    }
}
