package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS199S0000000_21

object EffectCreatorAbUtil {
    val initFlag = AtomicBoolean(false)
    val lazyArray = Get1.lazy(AFwS199S0000000_21.`get$arr$`(40))
    var cachedResult: Boolean? = null

    @JvmStatic
    fun isEffectCreatorAvailable(): Boolean {
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        val isLoaded = service?.isPluginAvailable(null) ?: false
        if (!isLoaded) return false
        val cache = cachedResult
        if (cache != null) {
            return cache
        }
        // Only a successful lookup of the implementation class is cached
        val serviceClass = runCatching {
            Class.forName("com.ss.android.ugc.aweme.effectcreator.EffectCreatorServiceImpl")
        }.getOrNull()
        if (serviceClass != null) {
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
                "EffectCreatorAABUtil",
                "aneOptEnable true, cache value"
            )
            cachedResult = true
            return true
        }
        return false
    }
}
