/*
 * Attaches feature data to outgoing requests. onResult walks the subclass's free-ride configs and
 * drops those whose filters reject the request. It reads each remaining feature set into a map
 * keyed by params key, then injects that map through the injector chosen by the API config. When
 * FreeRideMonitor is enabled, timing, hit, size and sampled field data build up under the
 * request's path string, and the entry is then removed and uploaded on a background executor.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.FeatureInsertHandler
import com.ss.android.ugc.aweme.ml.feature.flash.FilterConfig
import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig
import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideConfig
import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideFeatureConfig
import org.json.JSONObject

abstract class FreeRideDispatcher(
) : ResultCallback54 {
    final override fun onResult(requestData: OnRequestData) {
        val sequenceMap = mutableMapOf<String, Any>()
        val engineRequestPathStr = requestData.pathStr
        val currentTimeMillis = System.currentTimeMillis()
        if (FreeRideMonitor.enabled) {
            FreeRideMonitor.cache.getOrCreate(engineRequestPathStr).startTime = currentTimeMillis
        }
        val engineRequestPathStr2 = requestData.pathStr
        // Order 0 or 1 counts as a cache hit, and order 2 or more does not.
        val isCacheHit = requestData.order <= 1
        if (FreeRideMonitor.enabled) {
            FreeRideMonitor.cache.getOrCreate(engineRequestPathStr2).hit = isCacheHit
        }
        FeatureInsertHandler.isEnabled = false
        // Throws ClassCastException unless the concrete subclass also implements
        // FreeRideConfigPair.
        val pair = this as FreeRideConfigPair
        pair.freeRideConfigs.forEach pairForEach@{ config: FlashFreeRideConfig ->
            val i = requestData.order
            val request = requestData.request
            val filterConfig = config.filterConfig
            val notFilterConfig = config.notFilterConfig

            // With a default of false, filterConfig skips this config when the request fails any
            // of its checks; for example, an indexFilter of [0, 1] with order 2 makes passesFilter
            // return true.
            val skip =
                (filterConfig != null && passesFilter(i, request, filterConfig, false) || notFilterConfig != null && !passesFilter(
                    i,
                    request,
                    notFilterConfig,
                    true
                ))
            if (skip) return@pairForEach

            // When keyMap has no String entry for this config, the key is built from the config
            // URL; url u gives flash_free_ride_unknown_u.
            val flashFreeRideKey =
                (FeatureInsertHandler.keyMap[config] as String?) ?: "flash_free_ride_unknown_${config.url}"
            config.flashFreeRideFeatureConfigs.forEach { number: FlashFreeRideFeatureConfig ->
                val flashFreeRideFeatureMethodName = number.featureSet
                val flashFreeRideFeatureIsFlat = number.isFlat
                // FeatureSetReader is tried first, and only a null result falls through to the
                // feature service manager; a null there leaves the params key out. If several
                // configs use the same params key, the last value written wins.
                val flashFreeRideFeatureInfo =
                    FeatureSetReader.read(flashFreeRideFeatureMethodName, null, flashFreeRideKey, flashFreeRideFeatureIsFlat)
                if (flashFreeRideFeatureInfo != null) {
                    sequenceMap[number.paramsKey] = flashFreeRideFeatureInfo
                } else {
                    FeatureServiceHolder.getFeatureServiceManager()
                        .getFeatureSet(number.featureSet, flashFreeRideKey)
                        ?.let {
                            sequenceMap[number.paramsKey] = it
                        }
                }
            }
        }
        "sequenceMap: $sequenceMap"
        // With no feature data there is nothing to inject, so the method returns before the
        // monitor entry for this path is finished or uploaded.
        if (sequenceMap.isEmpty()) return
        val request = requestData.request
        val apiConfig: FlashCommonFreeRideApiConfig = pair.apiConfig
        // Type 0 chooses by channel and prefers JSON when both checks hold. Type 1 requires a body
        // channel and type 2 a JSON channel. Any other type, or a channel that does not match,
        // returns without injecting.
        val injector = when (apiConfig.positionType) {
            0 -> when {
                request.isJsonChannel() -> JsonParamInjector(apiConfig)
                request.isBodyChannel() -> BodyParamInjector(apiConfig)
                else -> return
            } // 自行判断
            1 -> if (request.isBodyChannel()) BodyParamInjector(apiConfig) else return
            2 -> if (request.isJsonChannel()) JsonParamInjector(apiConfig) else return
            else -> return
        }
        injector.inject(requestData.request, pair.apiConfig.paramsKey, sequenceMap)

        val engineRequestPathStr3 = requestData.pathStr
        if (FreeRideMonitor.enabled) {
            FreeRideMonitor.cache.apply {
                try {
                    var params = JSONObject()

                    // stageConfig maps object keys to fields for this path. Each field picked from
                    // a JSONObject feature is merged into params under its object key; other value
                    // types are ignored here.
                    val appearConfigMap = FilterConfigHolder.stageConfig.value?.get(engineRequestPathStr3)
                    if (appearConfigMap != null) {
                        appearConfigMap.forEach { (objectKey, fields) ->
                            sequenceMap[objectKey]?.let {
                                fields.forEach { field ->
                                    if (it is JSONObject) {
                                        val objectJson = JSONObject().apply {
                                            put(objectKey, JsonUtil.pick(field, it))
                                        }
                                        params = JsonUtil.merge(objectJson, params)
                                    }
                                }
                            }
                        }
                    }

                    // Sampled fields take precedence. Without them only per-key sizes are kept,
                    // using JsonUtil.lengthOf for JSONObject values and string length for
                    // everything else.
                    if (params.length() > 0) {
                        getOrCreate(engineRequestPathStr3).params = params
                    } else {
                        sequenceMap.keys.forEach { key ->
                            if (sequenceMap[key] is JSONObject) {
                                getOrCreate(engineRequestPathStr3).fieldLengths[key] =
                                    JsonUtil.lengthOf(sequenceMap[key] as JSONObject)
                            } else {
                                getOrCreate(engineRequestPathStr3).fieldLengths[key] =
                                    sequenceMap[key].toString().length
                            }
                        }
                    }

                    // The duration runs from the startTime written at the top of this call until
                    // now.
                    getOrCreate(engineRequestPathStr3).durationMs =
                        System.currentTimeMillis() - getOrCreate(
                            engineRequestPathStr3
                        ).startTime
                    getOrCreate(engineRequestPathStr3).totalLength = sequenceMap.toString().length
                } catch (e: Exception) {
                }
            }
        }

        val engineRequestPathStr4 = requestData.pathStr
        if (FreeRideMonitor.enabled) {
            FreeRideMonitor.cache.apply {
                // Removing the entry means the next request on the same path starts a new record.
                // If no executor is returned, the removed entry is dropped without being uploaded.
                if (cacheByName.containsKey(engineRequestPathStr4)) {
                    cacheByName.remove(engineRequestPathStr4)?.let { removed ->
                        ExecutorProvider.scheduledExecutor()
                            ?.execute(Runnable { FreeRideMonitor.upload(removed, engineRequestPathStr4) })
                    }
                }
            }
        }
    }

    companion object {
        // Returns true as soon as the request fails one of the config's filters, otherwise the given default.
        @JvmStatic
        fun passesFilter(index: Int, request: Chain, config: FilterConfig, default: Boolean): Boolean {
            // An absent or empty index list accepts every order.
            config.indexFilter?.let {
                if (it.isNotEmpty() && index !in it) {
                    return true
                }
            }
            // A missing header or query parameter is compared as an empty string against the
            // allowed values.
            config.headerFilter?.forEach { (header, value) ->
                if (request.headers.get(header) ?: "" !in value) {
                    return true
                }
            }
            config.queryFilter?.forEach { (query, value) ->
                if (request.url.queryParams.get(query) ?: "" !in value) {
                    return true
                }
            }
            // Names with no entry in FreeRideFilterHolder.filters are ignored, and a registered
            // filter whose matches() is false fails the request.
            config.customFilter?.forEach { filterName ->
                FreeRideFilterHolder.filters.value[filterName]?.let { if (!it.matches()) return true }
            }
            return default
        }
    }
}
