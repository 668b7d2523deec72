package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS285S0000000_8
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object PdpLynxPreloadHelper {
    val prefetching: AtomicBoolean = AtomicBoolean(false)
    val setupDone: AtomicBoolean = AtomicBoolean(false)
    val allPreloadedFlag: AtomicBoolean = AtomicBoolean(false)
    val geckoChannels: MutableSet<String> = LinkedHashSet()
    val renderCards: ArrayList<LynxCardModel> = ArrayList()

    private val lazyFlag = LazyFactory2.lazyOf(AFwS195S0000000_18.`get$arr$`(540))
    private val hybridServiceLazy = LazyFactory2.lazyOf(AFwS176S0000000_2.`get$arr$`(877))
    private val preDecodeCacheLazy = LazyFactory2.lazyOf(AFwS195S0000000_18.`get$arr$`(541))
    private val containerTagLazy = LazyFactory2.lazyOf(AFwS195S0000000_18.`get$arr$`(542))
    private val preloadTagLazy = LazyFactory2.lazyOf(AFwS195S0000000_18.`get$arr$`(539))
    val preloadScope: PrefetchExceptionHandler = PrefetchExceptionHandler(CoroutineExceptionHandler.Key, 1)
    val integrateTag = AFwS285S0000000_8.`get$arr$`(4)

    var geckoCheckCount: Int = 0
    var preDecodeEnabled: Boolean = false
    var preCreateEnabled: Boolean = false
    var reuseContainerEnabled: Boolean = false

    fun allCardsPreloaded(): Boolean {
        for (card in renderCards) {
            val s = card.schema ?: continue
            if (s.isEmpty()) continue
            val s2 = card.schema
            val createEnabled = preCreateEnabled
            var preloaded = false
            if (createEnabled) {
                preloaded = LynxPreloader.isPreloaded("pdp_integrate_lynx_air", s2)
            }
            var cached = false
            if (!preloaded && reuseContainerEnabled) {
                cached = CacheManagerHolder.INSTANCE.findCache("pdp_integrate_lynx_air", s2) != null
            }
            if (!preloaded && !cached) return false
        }
        return true
    }

    fun hybridService(): IHybridDependencyService {
        return hybridServiceLazy.value as IHybridDependencyService
    }

    fun preDecodeCache(): ConcurrentHashMap<String, PdpLynxPreloadVo> {
        return preDecodeCacheLazy.value as ConcurrentHashMap<String, PdpLynxPreloadVo>
    }

    fun getPreDecodeVo(s: String): PdpLynxPreloadVo? {
        return if (preDecodeEnabled) preDecodeCache()[s] else null
    }

    fun reportPreloadResult(
        type: String,
        result: Int,
        preloadScene: Int,
        channel: String? = null,
        schema: String? = null,
        geckoFrom: String? = null,
        errorCode: Int? = null,
        errorMsg: String? = null
    ) {
        val params = mutableMapOf<String, Any>(
            "type" to type,
            "result" to result,
            "preload_scene" to preloadScene
        )
        if (channel != null) {
            params["channel"] = channel
        }
        if (schema != null) {
            params["schema"] = schema
        }
        if (geckoFrom != null) {
            params["gecko_from"] = geckoFrom
        }
        if (errorCode != null) {
            params["error_code"] = errorCode
        }
        if (errorMsg != null) {
            params["error_msg"] = errorMsg
        }
        EventLogger.logEvent("rd_tiktokec_pdp_preload_resource", params)
    }
}
