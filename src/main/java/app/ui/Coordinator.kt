package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AFwS296S0000000_18
import kotlin.jvm.internal.AFwS323S0000000_6
import kotlin.jvm.internal.AwS314S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS614S0100000_18
import kotlin.jvm.internal.AwS647S0100000_18
import org.json.JSONObject

class Coordinator : AddressEventListener {
    private val loggedNames = ArrayList<String>()
    private val timestampsByName = ConcurrentHashMap<String, Long>()
    private val timestampsById = ConcurrentHashMap<Int, Long>()
    private val shownIds = ArrayList<Int>()
    private val stateByName = ConcurrentHashMap<String, Boolean>()

    private var productId: String? = null

    private var eventCount = 0
    private var started = false
    private var sessionKey = ""
    private var sparkView: SparkView? = null
    var isReady = false

    private val lifecycleListener = SimpleLifecycleListener(
        AFwS247S0000000_18.`get$arr$`(458),
        AwS580S0100000_18(this, 419),
        null
    )

    private val dataListener = LynxRequestHook(
        AFwS247S0000000_18.`get$arr$`(459),
        AwS580S0100000_18(this, 420),
        null
    )

    fun recordFirstShow(brickName: Int) {
        if (!timestampsById.containsKey(brickName)) {
            timestampsById[brickName] = SystemClock.elapsedRealtime()
        }
    }

    fun start(
        fragment: ArgumentFragment,
        accountListener: AccountListener2,
        productId: String,
    ) {
        if (started) return
        started = true

        // 使用 fragment 的 hashCode 生成 sessionKey
        sessionKey = "ec_pdp" + fragment.hashCode()
        this.productId = productId

        val weakRef: WeakReference<ArgumentFragment> = WeakReference(fragment)
        val weakAuth: WeakReference<AccountListener2> = WeakReference(accountListener)

        // 构造 Spark 预加载参数
        val lynxPreloadParams = PdpLynxParams().apply {
            val cfg = PdpLynxConfigLoader.loadConfig()
            hasCachedTemplate = if (cfg != null) cfg.isNotEmpty() else false
            sessionId = sessionKey
            priority = Int.MAX_VALUE
            templateName = "ec_pdp_lynx"
            extras["hide_loading"] = true

            onResult = AwS580S0100000_18(this@Coordinator, 421)
            onStatusChanged = AwS647S0100000_18(this@Coordinator, 21)
            onProgress = AwS614S0100000_18(this@Coordinator, 161)

            callbacks = SparkCallbacks(
                AFwS195S0000000_18.`get$arr$`(482),
                AFwS296S0000000_18.`get$arr$`(14),
                AwS377S0200000_18(fragment, accountListener, 125),
                AFwS323S0000000_6.`get$arr$`(2),
                AFwS247S0000000_18.`get$arr$`(383)
            )
        }

        val preloadParams = SparkPreloadParams()
        preloadParams.hasCache = lynxPreloadParams.hasCachedTemplate
        preloadParams.key = lynxPreloadParams.sessionId
        preloadParams.extraParams = null
        preloadParams.extraCallback = null
        preloadParams.featureFlags = lynxPreloadParams.featureFlags
        preloadParams.priority = lynxPreloadParams.priority
        val lynxViewParams = LynxParamsFactory.create(
            lynxPreloadParams.templateData,
            null,
            null,
            lynxPreloadParams.templateName,
            LinkedHashMap(),
            lynxPreloadParams.onResult,
            lynxPreloadParams.onProgress,
            lynxPreloadParams.onStatusChanged,
            lynxPreloadParams.templateDataSource
        )
        preloadParams.autoLoad = false
        preloadParams.viewCreator = AwS314S0300000_18(lynxPreloadParams, preloadParams, lynxViewParams, 2)

        // 先记录，以便后续 release 清理
        EventDispatcher13.paramsByKey[preloadParams.key] = lynxPreloadParams
        SparkManagerInstance.instance.preload(preloadParams, needPreloadResource = false)

        RequestHookRegistry.register(dataListener)
        RequestHelper.lifecycleListeners.add(lifecycleListener)
        if (lifecycleListener is ForestRequestListener) {
            RequestHelper.forestListeners.add(lifecycleListener)
        }
        EventCenter2.getInstance().register("ec_page_lynx_show", this)
    }

    fun release() {
        // 释放该页面下的 Spark 预加载
        val key = sessionKey
        EventDispatcher13.setsByPage[key]?.forEach { k ->
            SparkManagerInstance.instance.release(k, key)
        }
        EventDispatcher13.setsByPage.remove(key)
        EventDispatcher13.paramsByKey.remove(key)
        SparkManagerInstance.instance.clearChannel(key)

        // 反注册监听器
        synchronized(RequestHookRegistry) {
            runCatching { RequestHookRegistry.hooks.remove(dataListener) }
        }
        RequestHelper.lifecycleListeners.remove(lifecycleListener)
        if (lifecycleListener is ForestRequestListener) {
            RequestHelper.forestListeners.remove(lifecycleListener)
        }

        // 清本地快照
        loggedNames.clear()
        stateByName.clear()
        timestampsByName.clear()
        shownIds.clear()
        timestampsById.clear()
        EventCenter2.getInstance().unregister("ec_page_lynx_show", this)
        eventCount = 0
    }

    override fun onEvent(name: String, param: String) {
        // 事件参数：{"brick_name":int,"product_id":string}
        try {
            val json = JSONObject(param)
            val brickName = json.get("brick_name") as Int
            val productId = json.get("product_id") as String

            // productId 不一致：忽略
            if (productId != this.productId) return

            when (name) {
                "ec_page_lynx_show" -> {
                    if (!shownIds.contains(brickName)) {
                        val endTs = SystemClock.elapsedRealtime()
                        val startTs = timestampsById[brickName] ?: -1L
                        shownIds.add(brickName)
                        EventTracker.track(
                            "rd_tiktokec_pdp_lynx_interaction_dur",
                            InteractionEvent3(endTs, startTs, brickName)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ViewUtils2.reportError(e)
        }
    }

    companion object {
        // 从 scene_data 中解析 brick_name
        @JvmStatic
        fun parseBrickName(url: String): Int {
            return try {
                val sceneData = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(url),
                    "scene_data"
                )
                val jo = JSONObject(sceneData ?: "{}")
                (jo.get("brick_name") as? Int) ?: -1
            } catch (e: Throwable) {
                -1
            }
        }

    }
}
