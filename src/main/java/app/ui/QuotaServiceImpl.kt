package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.CacheQuota
import com.ss.android.ugc.aweme.services.external.IAIGCQuotaService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import kotlin.jvm.internal.AFwS181S0000000_7

class QuotaServiceImpl : IAIGCQuotaService {
    private val managerLazy = LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(454))

    override fun cacheQuota(
        business: String,
        quota: Int?,
        quotaRemain: Int?
    ) {
        val mgr = (managerLazy.value as QuotaCacheManager)
        mgr.storeQuota(business, quota, quotaRemain)
    }

    override suspend fun checkQuotaBeforeGenerate(
        business: String, scene: RefreshQuotaScene
    ): Pair<Int?, String?>? {
        val quota = (managerLazy.value as QuotaCacheManager)
        return quota.checkQuotaBeforeGenerate(business)
    }

    override fun getQuotaCache(business: String, sync: Boolean): CacheQuota {
        val mgr = (managerLazy.value as QuotaCacheManager)

        if ((business.length != 0) && mgr.getCacheEntry(business) != null) {
            synchronized(mgr) {
                mgr.getCacheEntry(business)
                    ?.getCacheQuota()
                    ?.let { cacheQuota ->
                        if (mgr.isCacheValid(business)) {
                            return cacheQuota
                        }
                    }
                ToolsLog.error(
                        "AIGCQuotaManager",
                        buildString {
                            append(business)
                            .append(
                                ", invalid quota"
                            )
                        }
                    )
                val quota = mgr.getCacheEntry(business)?.getQuota() ?: 0
                if (sync) {
                    mgr.refreshQuota(
                        business,
                        RefreshQuotaScene.INVALID_REFRESH
                    )
                }

                return CacheQuota(
                    quota,
                    quota,
                    null,
                    pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId() ?: "",
                    true
                )
            }
        }

        return CacheQuota(
            0, 0, null, pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId() ?: "", true
        )
    }

    override fun refreshQuotaCache(business: String, scene: RefreshQuotaScene) {
        val mgr = (managerLazy.value as QuotaCacheManager)
        mgr.refreshQuota(business, scene)
    }

    override fun refreshQuotaCacheIfNeed(business: String, scene: RefreshQuotaScene) {
        val mgr = (managerLazy.value as QuotaCacheManager)
        if ((business.length != 0) && mgr.getCacheEntry(business) != null && mgr.needsInitialRefresh) {
            mgr.refreshQuota(business, scene)
            mgr.needsInitialRefresh = false
        }
    }
}
