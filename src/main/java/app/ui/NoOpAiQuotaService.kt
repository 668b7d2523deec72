/*
 * Implements the AI quota service with fixed answers: no quota, zero remaining, and no effect from
 * updates, refreshes or clears.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache
import com.ss.android.ugc.aweme.aikit.api.create.QuotaRequestParam
import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene

object NoOpAiQuotaService : AIQuotaService {
    /**
     * Returns a new cache holding only the current time, never null.
     */
    override fun getCache(source: Source): QuotaCache? = QuotaCache(
        null,
        null,
        null,
        null,
        System.currentTimeMillis()
    )

    override suspend fun queryQuota(source: Source): Int = 0

    override fun hasQuota(source: Source): Boolean = false

    override fun updateQuota(source: Source, quota: Int?, expireTsp: Int?) = Unit

    /**
     * The callback is never invoked, so callers waiting on it get no result.
     */
    override fun refreshQuota(
        source: Source,
        scene: AITheaterCreationRootScene,
        callback: (Int) -> Unit
    ) = Unit

    override fun clearQuota(source: Source) = Unit

    override fun updateRequestParams(param: Map<Source, QuotaRequestParam>) = Unit
}
