package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMVibeFeedService

/**
 * Vibe Feed 服务单例持有者
 */
internal object IMVibeFeedServiceHolder {

    /**
     * The lookup runs once on first access; Kotlin's default synchronized lazy gives concurrent
     * first callers the same instance.
     */
    val serviceLazy: Lazy<IMVibeFeedService> = lazy {
        ServiceManager.get().getService(IMVibeFeedService::class.java)
    }

    /**
     * 获取 Vibe Feed 服务实例
     *
     * @return IMVibeFeedService 实例
     */
    @JvmStatic
    fun getService(): IMVibeFeedService = serviceLazy.value
}
