/*
 * Suspend function that sums free_up_space over local_draft rows matching the normal filter,
 * sub-type and item filter for a nav state. It stores the total in the loader's freeUpSpace and
 * returns it as a Result, so a query failure is logged rather than thrown.
 */
package app.ui

import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FreeUpSpaceQuery(
    @JvmField val navState: DraftBoxNavState,
    @JvmField val loader: DraftLoader,
    @JvmField val subType: DraftSubTypeQueryParam,
    @JvmField val itemFilter: DraftFilterQueryParam,
) : suspend (CoroutineScope) -> Result<Long> {

    override suspend fun invoke(scope: CoroutineScope): Result<Long> {
        TraceLogger.begin("DraftLoader@8d42.getTotalPageFreeUpSpace\$2")
        val result = runCatching {
            val loadParams = DraftQueryParams(
                navState,
                filterType = DraftFilterType.NORMAL,
                subType = subType,
                itemFilter = itemFilter
            )
            // Holds the sum that the row callback passed to rawQuery writes. It stays 0 if the
            // callback never sets it.
            val valueRef = Ref.LongRef()
            val query = StringBuilder()
            query.append("select sum(free_up_space) from local_draft")
            val condition = DraftQuerySql.whereClause(loadParams)
            // Appends the filter suffix, built from loadParams and its WHERE clause, to the
            // aggregate select.
            query.append(DraftQuerySql.querySuffix(loadParams, condition))
            CursorUtils.rawQuery(query.toString(), AwS569S0100000_7(valueRef, 698))
            valueRef.element
        }
        val loader = this.loader
        // On failure, freeUpSpace keeps its previous value.
        result.onSuccess { loader.freeUpSpace = it }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            ToolsLog.error(
                DraftState.logTag,
                "DraftLoader",
                "getTotalPageFreeUpSpace: $exception"
            )
        }
        TraceLogger.end("DraftLoader@8d42.getTotalPageFreeUpSpace\$2")
        return result
    }

}
