/*
 * Intercepts Spark routes whose URL carries an ec_native_prefetch_key and feeds prefetched data
 * into the Lynx page opened for that key. handleSparkContext reads the PrefetchCache record, or
 * builds data from the LRU inject config, then registers a pending entry with its timeout and
 * attaches the key binder and data injector. When the view loads, onViewLoaded consumes the record
 * and pushes template data or a built result map through PrefetchRegistry.finish. If nothing is
 * cached yet, it parks a weak view reference that ReuseCheckAction uses once the data arrives.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.router.RouteIntent
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSparkLruInjectConfig
import com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// Spark 路由拦截器：为 Lynx 页面注入预取数据
object LynxViewRegistry : _0aXw() {

    // 使用 LinkedHashMap 保持插入顺序
    val viewRefs = mutableMapOf<String, WeakReference<LynxView>>()

    /**
     * Weak keys let an entry disappear once its LynxView is garbage collected; a value is null
     * when the page URL had no reuse key.
     */
    val viewKeys = WeakHashMap<LynxView, String?>()

    // 使用 Lazy 避免类加载时就读取配置
    val lruConfig: Map<String, EcomSparkLruInjectConfig.EcomSparkLruInjectModel> by lazy {
        // Fetched once, on first access, and that same result serves every later lookup.
        EcomSparkLruInjectConfig.getConfigMap()
    }
    /**
     * ReuseCheckAction posts view updates here when skipQueue is set.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Shared with ReuseCheckAction, which calls finish on it after a late update.
     */
    internal val prefetchRegistry = PrefetchRegistry()

    init {
        // Runs when the object is first touched, so later cache arrivals are checked against views
        // parked in viewRefs.
        PrefetchCache.listeners.add(ReuseCheckAction())
    }

    /**
     * Values over 10 characters are cut, e.g. "abcdefghijk" becomes "abcde..."; a 10-character
     * value stays whole. The output looks like {"a":"1", "b":"2"}.
     */
    fun Map<*, *>.formatMap(): String {
        return this.map { (k, v) ->
            val valStr = v.toString()
            // 过长的值只保留前 5 个字符
            val displayValue = if (valStr.length > 10) {
                "${valStr.take(5)}..."
            } else {
                valStr
            }
            "\"$k\":\"$displayValue\""
        }.joinToString(", ", prefix = "{", postfix = "}")
    }

    /**
     * Prepared data is reduced to its monitor-map size and whether a reuse key exists; raw data
     * goes through formatMap.
     */
    fun PrefetchRecord?.describe(): String {
        if (this == null) return "null"
        val dataSummary = (data ?: emptyMap<String, Any>()).formatMap()

        val congSummary = preparedData?.let {
            "{templateData:true, monitorSize:${it.monitorData.size}, reuseKeyPresent:${it.reuseKey != null}}"
        } ?: "null"

        return "{dataMap:$dataSummary, preparedData:$congSummary}"
    }

    /**
     * A null receiver or a URL without the parameter yields null, which makes matchInterceptRules
     * return false.
     */
    fun String?.reuseKey(): String? {
        return this?.toUri()?.safeQueryParameter("ec_native_prefetch_key")
    }

    fun onViewLoaded(view: LynxView, reuseKey: String) {
        val entry = prefetchRegistry.pending[reuseKey]
        // The entry exists only if handleSparkContext registered this key; otherwise the load time
        // is not recorded.
        entry?.viewLoadSuccessTime = System.currentTimeMillis()
        // Removing the record means each cached prefetch is consumed by one view only.
        val record = PrefetchCache.prefetchDataMap.remove(reuseKey)
        // No usable data yet: a weak reference lets ReuseCheckAction push the data when
        // PrefetchCache later receives it.
        if (record == null || (record.preparedData == null && record.data == null)) {
            PrefetchOptConfig.warmUp()
            viewRefs[reuseKey] = WeakReference(view)
            return
        }

        PrefetchOptConfig.warmUp()

        val prepared = record.preparedData
        // Prepared data wins over the raw map: its template data is used as is and its monitor
        // data is merged into the entry's metrics.
        val templateData = if (prepared != null) {
            PrefetchOptConfig.warmUp()

            prepared.reuseKey?.let { key ->
                EcLynxNetReuseHandler.getInstance().reuse(key)
            }
            prefetchRegistry.updateMetrics(reuseKey, prepared.monitorData)
            prepared.templateData
        } else null

        if (templateData != null) {
            // The update runs inside finish, which also cancels the timeout; finish runs it only
            // while a pending entry for this key exists.
            prefetchRegistry.finish(reuseKey , "internal_load_network") {
                view.updateData(templateData)
            }
            return
        }

        val result = buildResultData(reuseKey, record, "internal_load_network")
        prefetchRegistry.finish(reuseKey , "internal_load_network") {
            view.updateData(result)
        }
    }

    /**
     * Used by onViewLoaded, handleSparkContext and ReuseCheckAction, each passing its own
     * dataType. The record's data is copied first, so adding dataFrom, header, metrics and the
     * timing flag leaves the cached map untouched.
     */
    fun buildResultData(
        reuseKey: String,
        record: PrefetchRecord,
        dataType: String
    ): MutableMap<String, Any> {
        // 使用 mutableMapOf 并处理空数据
        val resultData = record.data?.toMutableMap()
            ?: mutableMapOf()

        // 将 responseHeaders 转换为 Map<String, String>
        val headerMap = try {
            // If a header name repeats, associate keeps the last value.
            record.responseHeaders.associate { it.name to it.value }
        } catch (e: Exception) {
            PrefetchOptConfig.warmUp()
            // A failing conversion drops only the headers; dataFrom and metrics are still added.
            emptyMap()
        }

        resultData["dataFrom"] = dataType
        resultData["header"] = headerMap

        // 提取复用键
        headerMap["ec_lynx_net_reuse_key"]?.let { reuseKey ->
            EcLynxNetReuseHandler.getInstance().reuse(reuseKey)
        }
        val innerMetric = ChunkMetricsBuilder.build(
            record.responseExtraInfo,
            record.responseHeaders,
            null,
            null,
            false
        )
        // The same map is merged into the pending entry's metrics before it is handed to the page.
        innerMetric["ec_prefetch_callback_time"] = record.createTime
        prefetchRegistry.updateMetrics(reuseKey, innerMetric)
        resultData["metrics"] = innerMetric

        resultData["__lynx_timing_flag"] = "_update_timing_from_server"
        return resultData
    }

    /**
     * 准备 TemplateData
     */
    fun prepareTemplateData(tag: String, record: PrefetchRecord): TemplateData? {
        // Null when the record holds only raw data; handleSparkContext then falls back to
        // buildResultData.
        val prepared = record.preparedData ?: return null

        PrefetchOptConfig.warmUp()

        prepared.reuseKey?.let {
            EcLynxNetReuseHandler.getInstance().reuse(it)
        }
        // handleSparkContext passes the reuse key as tag, so this looks up the pending entry by
        // that key.
        prefetchRegistry.updateMetrics(tag, prepared.monitorData)
        return prepared.templateData
    }

    override fun handleSparkContext(sparkContext: SparkContext, url: String?) {
        super.handleSparkContext(sparkContext, url)

        // A resolvable route tag and a reuse key are both required; otherwise only the base
        // handling runs.
        val tag = EcRouteResolver.resolveRoute(url?.toUri(), false, false) ?: return
        val reuseKey = url.reuseKey() ?: return
        // Read without removing, so onViewLoaded can still consume the same record later.
        val record = PrefetchCache.prefetchDataMap[reuseKey]

        val config = if (record != null) {
            val preparedData = prepareTemplateData(reuseKey, record)

            // Raw data is built only when no template data was prepared; with template data the
            // dataMap stays empty.
            val extraInfo: Map<String, Any> = if (preparedData == null) {
                buildResultData(reuseKey, record, "init_network")
            } else {
                emptyMap()
            }

            PrefetchConfig(
                dataMap = extraInfo,
                dataInfo = emptyMap(),
                type = PrefetchEventType.REAL_TIME,
                templateData = preparedData?.apply { LJIILIIL("dataFrom", "init_network") }
            )
        } else {
            // No record yet: use values cached under this route's LRU inject config, marked as
            // CACHE.
            buildCachedDataConfig(tag, sparkContext, url)
        }

        // Starts the 20 s timeout for this key and captures the ec_lynx_open_id used for perf
        // metrics.
        prefetchRegistry.register(reuseKey, url.orEmpty(), tag)
        PrefetchOptConfig.warmUp()

        sparkContext.LJJJJLL(LynxViewKeyBinder())
        sparkContext.LJJJJLI(PrefetchDataInjector(reuseKey, config, sparkContext))
        // Only the cache path fills dataInfo, so this runs only when cached values were found.
        if (config.dataInfo.isNotEmpty()) {
            sparkContext.LJJL(config.dataInfo, "lru_with_template_data")
        }
    }

    private fun buildCachedDataConfig(
        routeTag: String,
        context: SparkContext,
        url: String?
    ): PrefetchConfig {
        // An unknown route tag yields empty maps.
        val cachedDataConfig = lruConfig[routeTag]
        val cacheData = linkedMapOf<String, String>()
        val dataInfo = linkedMapOf<String, String>()

        cachedDataConfig?.cache?.forEach { injectItem ->
            if (injectItem.subChannel.isNotNullOrEmpty() && injectItem.subChannel !in url.orEmpty()) {
                return@forEach
            }

            // A null or "user_id" key uses the default; otherwise the URL query wins over
            // extraRuntimeInfo, e.g. key "shop_id" with "?shop_id=42" gives "42".
            val userIdValue = when {
                injectItem.key == null || injectItem.key == "user_id" ->
                    EcomCacheManager.DEFAULT_KEY

                else -> {
                    val queryValue = url.orEmpty().toUri().getQueryParameter(injectItem.key)
                        ?: context.extraRuntimeInfo[injectItem.key]

                    queryValue?.toString() ?: EcomCacheManager.DEFAULT_KEY
                }
            }

            // Scenes with no cached value are left out of both maps.
            EcomCacheManager.getCachedValue(injectItem.scene, userIdValue)?.let { cachedValue ->
                cacheData[injectItem.scene] = cachedValue
                dataInfo["scene: ${injectItem.scene}"] = "key: ${injectItem.key}"
            }
        }

        return PrefetchConfig(
            dataMap = cacheData,
            dataInfo = dataInfo,
            type = PrefetchEventType.CACHE
        )
    }

    override fun matchInterceptRules(url: String?): Boolean {
        return url.reuseKey().isNotNullOrEmpty()
    }

    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        return intent?.url.reuseKey().isNotNullOrEmpty()
    }
}
