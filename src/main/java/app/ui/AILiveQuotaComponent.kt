package app.ui

import com.ss.android.ugc.aweme.services.external.CacheQuota
import kotlin.jvm.internal.AFwS181S0000000_7

class AILiveQuotaComponent(override val diContainer: DiContainer) : BaseComponent2(), AILiveQuotaV2Api, DiContainerOwner {
    private val source: String by lazy(AFwS181S0000000_7.`get$arr$`(179) as () -> String)
    private var cacheQuota: CacheQuota = getCacheQuota()

    override fun getQuotaLimit() = cacheQuota.getQuotaRemain()

    override val apiComponent: ComponentMarker
        get() = asApiComponent()

    // Reloads the quota and keeps it for later reads of the remaining count
    override fun getCacheQuota(): CacheQuota {
        cacheQuota = AigcQuotaHelper.getCacheQuota(source, true)
        return cacheQuota
    }

    fun asApiComponent(): AILiveQuotaV2Api = this
}
