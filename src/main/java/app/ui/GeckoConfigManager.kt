/*
 * Loads and caches config for the hybrid mall channel. Two JSON files in the channel directory are
 * each read once. One becomes a GeckoInfo holding A/B card values, channel values and request
 * params. The other becomes a string injection map. Lazy values use volatile fields with
 * double-checked locking on this object, so only the first caller does the file work. Per-channel
 * GeckoItem entries live in a concurrent map, and useGeckoFlag decides whether lookups are per
 * channel or fixed to the mall channel.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.zenlafen.tasm.LynxEnv
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.Default
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.GeckoConfigData
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.utils.MMKConfigData
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONException
import org.json.JSONObject

object GeckoConfigManager {
    @Volatile
    private var injectionMap: Map<String, String>? = null
    private var lastSearchHistory = ""

    /**
     * This is read once, on first use, and the choice then holds for the life of this object.
     */
    private val useGeckoFlag: Boolean by lazy {
        EnablePerfHelper.useGecko()
    }

    @Volatile
    private var cacheKey: Long? = null

    @Volatile
    private var channelEnabled: Boolean? = null

    @Volatile
    private var geckoConfig: GeckoInfo? = null

    /**
     * Entries are keyed by channel, added on the first fetch and never removed here, so later
     * changes to a channel are not seen.
     */
    val geckoInfoCache: ConcurrentHashMap<String, GeckoItem> by lazy {
        ConcurrentHashMap<String, GeckoItem>()
    }
    
    val lynxVersion = LynxEnv.inst().lynxVersion

    /**
     * Builds the value injected as ttmall_search_params from the feed anchor text and the search
     * history. Both services are fetched with !!, so a missing service throws
     * NullPointerException.
     */
    @Throws(JSONException::class)
    fun buildSearchParams(): String {
        val jsonObject = JSONObject()
        val fromGroupId =
            ServiceManager.get().getService<ICommonFeedApiService?>(ICommonFeedApiService::class.java)!!
                .getAnchorText()
        jsonObject.put("fromGroupId", if (fromGroupId.isEmpty()) "" else fromGroupId)
        val historyList =
            ServiceManager.get().getService<ISearchService?>(ISearchService::class.java)!!.getHistoryList()
        jsonObject.put("historyList", historyList)
        return ViewUtils5.toJsonString(jsonObject)
    }

    /**
     * When the file is missing, logs the path and returns null, which parseGeckoConfig treats as
     * an empty config.
     */
    fun readGeckoConfigJson(): String? {
        val geckoConfigJsonPath =
            ChannelParser.getChannelDir(GeckoEnv.getAccessKey(), "tiktok_ecom_hybrid_mall") + "/config/gecko_config.json"
        val geckoConfigFile = LocalFile(geckoConfigJsonPath)
        if (geckoConfigFile.exists()) {
            return FileWriter.readFile(geckoConfigFile)
        } else {
            PerfLogger.getInstance()
                .checkLocalTestFor("loadMMKGeckoConfigJson, file not exist. geckoConfigJsonPath=>" + geckoConfigJsonPath)
            return null
        }
    }


    /**
     * The path is logged on every call, and a missing file returns null without further logging.
     */
    fun readInjectionJson(): String? {
        val channelDir =
            ChannelParser.getChannelDir(GeckoEnv.getAccessKey(), "tiktok_ecom_hybrid_mall")
        val geckoInjectionJsonPath: String = "$channelDir/config/injection.json"
        PerfLogger.getInstance()
            .checkRelease("geckoInjectionJsonPath=>$geckoInjectionJsonPath")

        val geckoInjectionJsonFile = LocalFile(geckoInjectionJsonPath)
        if (geckoInjectionJsonFile.exists()) {
            return FileWriter.readFile(geckoInjectionJsonFile)
        }
        return null
    }

    /**
     * parseGeckoConfig returns a GeckoInfo on every path, even for a missing file or bad JSON, so
     * the first result, empty or not, stays cached.
     */
    fun loadGeckoConfig(): GeckoInfo? {
        if (geckoConfig == null) {
            synchronized(this) {
                if (geckoConfig == null) {
                    geckoConfig = parseGeckoConfig(readGeckoConfigJson())
                }
            }
        }
        return geckoConfig
    }

    /**
     * A null parse result, caused by no file, bad JSON or no localStorageKey, leaves injectionMap
     * unset. Each later call then reads the file again, and the caller gets an empty map.
     */
    fun loadInjection(): Map<String, Any> {
        if (injectionMap == null) {
            synchronized(this) {
                if (injectionMap == null) {
                    injectionMap = parseInjectionData(readInjectionJson())
                }
            }
        }

        return injectionMap ?: mapOf()
    }

    /**
     * isOffline is filled from checkChannelEnabled, so it carries the channel's enabled state. The
     * item is cached per channel on the first call.
     */
    fun fetchGeckoInfoByChannel(channel: String): GeckoItem {
        val geckoInfoMap = geckoInfoCache

        geckoInfoMap.get(channel)?.let {
            PerfLogger.getInstance()
                .checkRelease("fetchGeckoInfoByChannel, channel=" + channel + ", res=" + it)
            return it
        }

        val isOffline = ChannelParser.checkChannelEnabled(channel)
        val cacheKey = ChannelParser.getChannelCacheKey(GeckoEnv.getAccessKey(), channel)
        val geckoInfo = GeckoItem(isOffline, cacheKey)
        geckoInfoMap.put(channel, geckoInfo)

        PerfLogger.getInstance()
            .checkRelease("fetchGeckoInfoByChannel, channel=" + channel + ", res=" + geckoInfo)
        return geckoInfo
    }


    @OptIn(ExperimentalStdlibApi::class)
    private fun parseInjectionData(jsonStr: String?): Map<String, String>? {
        if (jsonStr == null) {
            return null
        }

        try {
            var injectionConfig: MMKConfigData? = null
            try {
                // Both branches give the reflected Type of MMKConfigData, and typeOf is used only
                // when the protector config enables it. as? leaves null for any other result.
                injectionConfig =
                    JsonMapUtils.getGson().fromJson<Any>(
                        jsonStr,
                        ServiceLocator.getProtectorConfig()?.takeIf { it.kotlinTypeOfEnable }?.let {
                            typeOf<MMKConfigData>().javaType
                        } ?: object : TypeToken<MMKConfigData>() {}.type
                    ) as? MMKConfigData
            } catch (e: s) {
                // Malformed config is treated as absent
            }
            val default: Default? = injectionConfig?.getDefault()
            val localStorageKey = default?.localStorageKey
            // A missing or empty localStorageKey list returns null, even when customInjectKey has
            // entries.
            if (default != null && localStorageKey != null && localStorageKey.isNotEmpty()) {
                val injectionData: MutableMap<String, String> = HashMap<String, String>()
                for (k in localStorageKey) {
                    injectionData.put(k, MMKStorageUtil.getString(k, ""))
                }
                // Only the two recognised custom keys add entries, and other names are skipped. If
                // buildSearchParams throws, the outer catch turns the result into null.
                for (ik in default.customInjectKey) {
                    if ("ttmall_search_params" == ik) {
                        injectionData.put(ik, buildSearchParams())
                    }
                    if ("ttmall_search_user_action" == ik) {
                        val userAction: String? =
                            ActionUtils.getInstance().getRecord(EcomUserActions.get())
                        injectionData.put(ik, userAction?.takeIf { it.isNotEmpty() } ?: "")
                    }
                }
                return injectionData
            }
        } catch (e: Exception) {
            PerfLogger.getInstance()
                .checkThrowable("exception in parsing injection data=" + e.message)
        }
        return null
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun parseGeckoConfig(jsonStr: String?): GeckoInfo? {
        if (jsonStr == null) {
            PerfLogger.getInstance().checkThrowable("preload resource is null")
            return GeckoInfo(null, null, null)
        }

        try {
            var geckoInjectionConfig: GeckoConfigData? = null
            try {
                geckoInjectionConfig =
                    JsonMapUtils.getGson().fromJson<Any>(
                        jsonStr,
                        ServiceLocator.getProtectorConfig()?.takeIf { it.kotlinTypeOfEnable }?.let {
                            typeOf<GeckoConfigData>().javaType
                        } ?: object : TypeToken<GeckoConfigData>() {}.type
                    ) as? GeckoConfigData
            } catch (e: s) {
                // Malformed config is treated as absent
            }

            // Each map is created only when its section exists, so an absent section reaches
            // GeckoInfo as null, not as an empty map.
            var cardMap: MutableMap<String?, MutableMap<String?, Any?>?>? = null
            if ((geckoInjectionConfig?.abKeyModel?.card) != null) {
                cardMap = LinkedHashMap()
            }
            var channelMap: MutableMap<String?, Any?>? = null
            if ((geckoInjectionConfig?.abKeyModel?.channel) != null) {
                channelMap = LinkedHashMap<String?, Any?>()
            }
            geckoInjectionConfig?.abKeyModel?.card?.entries?.forEach {
                val items = LinkedHashMap<String?, Any?>()
                // Keys whose config value is null are left out. Card entries keep their JSON order
                // and are still stored when every key is dropped.
                it.value?.forEach { key ->
                    ConfigManager.get().getConfigValue(key, true)
                        ?.let { configValue -> items[key] = configValue }
                }
                cardMap?.put(it.key, items)
            }
            geckoInjectionConfig?.abKeyModel?.channel?.forEach {
                ConfigManager.get().getConfigValue(it, true)
                    ?.let { configValue -> channelMap?.put(it, configValue) }
            }

            return GeckoInfo(cardMap, channelMap, geckoInjectionConfig?.requestParams)
        } catch (e: Throwable) {
            PerfLogger.getInstance()
                .checkThrowable("exception in parsing gecko config data=" + e.message)
        }
        return GeckoInfo(null, null, null)
    }

    /**
     * With the flag off, the channel argument is ignored and the mall channel's key is looked up
     * once and shared. A null result is looked up again on the next call.
     */
    fun resolveCacheKey(channel: String): Long? {
        return if (!useGeckoFlag) {
            if (cacheKey == null) {
                synchronized(this) {
                    if (cacheKey == null) {
                        cacheKey = ChannelParser.getChannelCacheKey(GeckoEnv.getAccessKey(), "tiktok_ecom_hybrid_mall")
                    }
                }
            }
            cacheKey
        } else {
            fetchGeckoInfoByChannel(channel).cacheKey
        }
    }

    /**
     * With the flag off, the argument is ignored and the mall channel's state is cached after the
     * first check.
     */
    fun isChannelEnabled(channel: String): Boolean {
        return if (!useGeckoFlag) {
            if (channelEnabled == null) {
                synchronized(this) {
                    if (channelEnabled == null) {
                        channelEnabled = ChannelParser.checkChannelEnabled("tiktok_ecom_hybrid_mall")
                    }
                }
            }
            channelEnabled == true
        } else {
            fetchGeckoInfoByChannel(channel).isOffline
        }
    }
}
