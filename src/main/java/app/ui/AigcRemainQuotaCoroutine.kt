/*
 * Fetches a source's remaining AIGC quota, caches and persists it in QuotaCacheStore, and falls
 * back to defaults when data is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache

/**
 * 从 AigcQuotaManager.getRemainQuotaFromServer() 的协程体中提取
 */
suspend fun AigcRemainQuotaCoroutine(
    it: Source
): kotlin.Int {
    TraceLogger.begin("AIGCQuotaManager@7d8a.getRemainQuotaFromServer$2")
    try {
        // Sources without registered request parameters return -1 without fetching.
        val param = QuotaCacheStore.requestParams[it] ?: return -1
        val remainQuota = try {
            val quotaResult = AsyncTaskManagerProvider.get()?.fetchRemainQuota(
                param.aigcIds,
                param.jobType ?: "",
                param.businessScene ?: ""
            )
            // Building the cache calls getCurrentUserId first, so a user switch clears the map
            // before this entry is added.
            QuotaCache(QuotaCacheStore.getCurrentUserId(), quotaResult, param, it.source, System.currentTimeMillis())
                .also { cache ->
                    QuotaCacheStore.cacheBySource[it] = cache
                    QuotaCacheStore.persist()
                }.quotaResult?.quotaRemain ?: param.expireDefaultValue
        } catch (e: Exception) {
            null
        }
        // A failed fetch with no default returns 5.
        return remainQuota ?: param.expireDefaultValue ?: 5
    } finally {
        TraceLogger.end("AIGCQuotaManager@7d8a.getRemainQuotaFromServer$2")
    }

}
