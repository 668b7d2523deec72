/*
 * Suspend function that queries the count and size of drafts matching a sub-type and item filter
 * under the default nav state. It bypasses the cache, includes free space, and wraps sizeSink as
 * the row callback.
 */
package app.ui

import kotlin.jvm.internal.AwS569S0100000_7
import kotlinx.coroutines.CoroutineScope

class MemorySizeQuery(
    @JvmField val loader: DraftLoader,
    @JvmField val subType: DraftSubTypeQueryParam,
    @JvmField val filters: DraftFilterQueryParam,
    @JvmField val sizeSink: DraftCallback3,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("DraftLoader@8d42.queryDraftMemorySize\$2")
        val navState = DraftQuerySql.defaultNavState()
        val loadParams = DraftQueryParams(
            navState,
            noCache = true,
            filterType = DraftFilterType.NORMAL,
            subType = subType,
            itemFilter = filters,
            includeFreeSpace = true
        )
        val countAndSize =
            CursorUtils.queryCountAndSize(loadParams, AwS569S0100000_7(sizeSink, 0))
        // Only the second element of the pair is returned. The first is dropped.
        val obj: Any? = countAndSize.second
        TraceLogger.end("DraftLoader@8d42.queryDraftMemorySize\$2")
        return obj
    }

}
