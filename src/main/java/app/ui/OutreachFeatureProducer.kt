/*
 * Answers named feature queries with app-install checks, account-active flags, or maps built from
 * the installed-app and outreach-timing configs. getFeatureInternal looks up a cache rule for the
 * feature name in the optimize config. If the rule has an active time, it builds a key from the
 * name and the listed JSON values and returns any stored result younger than that many seconds.
 * Otherwise it computes the value and, under that key, stores it with the current time.
 * enableProducer registers the object as an app-log listener only on its first call.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.spi.OutreachOperationService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object OutreachFeatureProducer : FeatureProducer(), AppLogFeatureService {
    /**
     * A new empty set is returned on each call, so no event names are kept between calls.
     */
    override fun events(): MutableSet<String> = CopyOnWriteArraySet<String>()
    private val operationService: OutreachOperationService?
            by LazyFactory2.lazy { ServiceManager.get().getService(OutreachOperationService::class.java) }
    private var producerName: String? = "f_m2"

    override fun getProducerName(): String? {
        return producerName
    }

    override fun setProducerName(name: String?) {
        producerName = name
    }

    override fun enableProducer(producerName: String?) {
        // The flag makes registration happen once; later calls do nothing, whatever producerName
        // they pass.
        if (enableOnce) {
            enableOnce = false
            FeatureServiceManager.getFeatureServiceManager().addAppLogListener(OutreachFeatureProducer)
        }
    }

    /**
     * Initialized when the object is created, so it is true before enableProducer first runs.
     */
    private var enableOnce = true

    // 内存缓存容器
    private val resultCache = ConcurrentHashMap<FeatureCacheKey, FeatureCacheValue>()

    override fun handleAppLogEvent(s: String, params: FeatureParams) {
    }

    override fun getFeatureInternal(
        featureName: String,
        json: JSONObject?,
        source: String?,
        code: ReturnCode?
    ): Any? {
        code?.code = 200

        // The first rule with a matching featureName wins; with no rule list or no match, nothing
        // is read from or written to the cache.
        val cacheConfig = OptimizeConfigHolder3.getConfig().cacheConfigs?.find { it.featureName == featureName }
        val expireSeconds = cacheConfig?.activeTime
        val cacheKey = if (cacheConfig != null && expireSeconds != null) {
            // Keys absent from json are dropped and a null json gives an empty list. For example,
            // paramKeys [a, b] with only b present gives the same key as only a holding that
            // value.
            val paramValues = cacheConfig.paramKeys?.mapNotNull { json?.opt(it) } ?: emptyList()
            FeatureCacheKey(featureName, paramValues)
        } else {
            null
        }

        if (cacheKey != null && expireSeconds != null) {
            val cachedValue = resultCache[cacheKey]
            if (cachedValue != null) {
                val elapsedTime = System.currentTimeMillis() - cachedValue.timestamp
                // activeTime is in seconds. With 30, a value stored 29,999 ms ago is returned, and
                // one stored 30,000 ms ago is recomputed and overwritten below rather than
                // removed.
                if (elapsedTime < expireSeconds * 1000) {
                    // The stored value may itself be null, for example for an unknown feature
                    // name, and is returned as is.
                    return cachedValue.value
                }
            }
        }

        code?.code = 200

        val dataMap = when (featureName) {
            "is_app_installed" -> {
                // org.json's optString gives an empty string for a missing key, so packageName is
                // null only when json is null.
                val packageName = json?.optString("package_name")
                if (packageName != null) {
                    SignalLogger.logDebug("FeatureName.IS_APP_INSTALLED is $packageName")
                    // A missing operation service reports false instead of failing.
                    operationService?.checkAppInstalled(AppContextHolder20.context, packageName) ?: false
                } else {
                    SignalLogger.logDebug("FeatureName.IS_APP_INSTALLED packageName is null")
                    false
                }
            }
            "is_m2_lite_installed" -> operationService?.checkInstalled(AppContextHolder20.context, true) ?: false
            "is_m2_installed" -> operationService?.checkInstalled(AppContextHolder20.context, false) ?: false
            "is_m2_lite_account_active" -> M2LiteAccountActiveFlag.value
            "is_m2_account_active" -> M2AccountActiveFlag.value
            "installed_app_check_config" -> {
                // With static config on, the lazily built map is computed once from the config and
                // then reused. Every caller gets that same mutable instance, even after the
                // holder's config changes.
                if (OptimizeConfigHolder3.getConfig().enableStaticConfig) {
                    installedAppCheckLazy
                } else {
                    val appCheckList = mutableListOf<Map<String, Any>>()
                    // A null config or empty list yields an "apps_to_check" entry with an empty
                    // list; missing ids or package names become empty strings.
                    if (InstalledAppCheckConfigHolder.installedAppCheckConfig != null && !InstalledAppCheckConfigHolder.installedAppCheckConfig?.appsToCheck.isNullOrEmpty()) {
                        InstalledAppCheckConfigHolder.installedAppCheckConfig?.appsToCheck?.forEach { app ->
                            val map = mutableMapOf<String, Any>()
                            map["app_id"] = app.appId ?: ""
                            map["package_name"] = app.packageName ?: ""
                            appCheckList.add(map)
                        }
                    }
                    mutableMapOf("apps_to_check" to appCheckList)
                }

            }
            "outreach_timing_config" -> {
                if (OptimizeConfigHolder3.getConfig().enableStaticConfig) {
                    timingConfigLazy
                } else {
                    val timingMap = mutableListOf<Map<String, Any>>()
                    // Only non-null fields are copied, so an entry map may lack some of the four
                    // keys.
                    if (OutreachTimingConfigProvider.config != null && !OutreachTimingConfigProvider.config?.outreachTimingConfig.isNullOrEmpty()) {
                        OutreachTimingConfigProvider.config?.outreachTimingConfig?.forEach { entry ->
                            val map = mutableMapOf<String, Any>()
                            entry.timingKey?.let {
                                map["timing_key"] = it
                            }
                            entry.outreachType?.let {
                                map["outreach_type"] = it
                            }
                            entry.frequency?.let {
                                map["frequency"] = it
                            }
                            entry.extConfig?.let {
                                map["ext_config"] = it
                            }
                            timingMap.add(map)
                        }
                    }
                    mutableMapOf("timing_outreach_map" to timingMap)
                }

            }
            else -> null
        }

        if (cacheKey != null && expireSeconds != null) {
            // The timestamp records when the value was stored, which the age check above measures
            // against.
            resultCache[cacheKey] = FeatureCacheValue(dataMap, System.currentTimeMillis())
        }
        return dataMap
    }

    private val timingConfigLazy: MutableMap<String, MutableList<Map<String, Any>>?> by LazyFactory2.create(
        mode = LazyMode.NONE
    ) {
        // Built on first read from the config as it stands then; later config changes are not
        // seen.
        val timingMap = mutableListOf<Map<String, Any>>()
        if (OutreachTimingConfigProvider.config != null && !OutreachTimingConfigProvider.config?.outreachTimingConfig.isNullOrEmpty()) {
            OutreachTimingConfigProvider.config?.outreachTimingConfig?.forEach { entry ->
                val map = mutableMapOf<String, Any>()
                entry.timingKey?.let {
                    map["timing_key"] = it
                }
                entry.outreachType?.let {
                    map["outreach_type"] = it
                }
                entry.frequency?.let {
                    map["frequency"] = it
                }
                entry.extConfig?.let {
                    map["ext_config"] = it
                }
                timingMap.add(map)
            }
        }
        mutableMapOf("timing_outreach_map" to timingMap)
    }

    private val installedAppCheckLazy: MutableMap<String, MutableList<Map<String, Any>>?> by LazyFactory2.create(
        mode = LazyMode.NONE
    ) {
        val appCheckList = mutableListOf<Map<String, Any>>()
        // Only a non-null config is checked here; a null or empty appsToCheck still ends as an
        // empty list.
        if (InstalledAppCheckConfigHolder.installedAppCheckConfig != null) {
            InstalledAppCheckConfigHolder.installedAppCheckConfig?.appsToCheck?.forEach { app ->
                val map = mutableMapOf<String, Any>()
                map["app_id"] = app.appId ?: ""
                map["package_name"] = app.packageName ?: ""
                appCheckList.add(map)
            }
        }
        mutableMapOf("apps_to_check" to appCheckList)
    }

}
