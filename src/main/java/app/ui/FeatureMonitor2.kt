/*
 * Samples and reports feature fetch results and dataset timings as analytics events, and loads the
 * feature check config. loadConfig decides monitorEnabled by sampling monitorRate, then parses the
 * stored "feature_check" JSON into featureGroups and merges the configured ignore list. Each
 * report draws its own sample against the shared rate, and an unsampled feature key can still be
 * force-uploaded once per process, throttled by a timestamp in the key-value store.
 */
package app.ui

import com.google.gson.n
import com.google.gson.p
import com.ss.android.ugc.aweme.ml.feature.meta.FeatureGroupCheck
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import java.util.concurrent.ConcurrentHashMap

object FeatureMonitor2 : FeatureMonitor {
    /**
     * Group name and source type to that group's features by name; a later group with the same
     * pair replaces the earlier map.
     */
    val featureGroups = ConcurrentHashMap<Pair<String, Int>, HashMap<String, FeatureItem>>()
    var featureGroupCheck: FeatureGroupCheck? = null
    var monitorEnabled = false
    val ignoredFeatures = mutableSetOf("f_solaria_portrait", "f_vod")
    /**
     * Feature keys already uploaded during this process; sampled reports add their key too, which
     * blocks later forced uploads of it.
     */
    val forceUploadedKeys = HashSet<String>()

    fun loadConfig() {
        System.currentTimeMillis()
        val configLazy = FeatureCheckConfigHolder.lazyConfig
        val rate = configLazy.value.monitorRate
        monitorEnabled = SampleDecider.shouldSample(rate)

        val json = ConfigStore3.getString("feature_check")
        if (json == "") return

        try {
            p()
            val jsonObject = p.LIZIZ(json).LJIILIIL()
            parseFeatureGroups(jsonObject)

            val configIgnored = configLazy.value.ignore
            // Still runs when parseFeatureGroups fails, because that method catches and reports
            // its own exceptions.
            ignoredFeatures.addAll(configIgnored)
        } catch (e: Exception) {
            ExceptionReporter.report(e, null, 4)
        }
    }

    fun parseFeatureGroups(json: n) {
        try {
            val gson = JsonParser2.getInstance()
            featureGroupCheck = gson.fromJson(json, FeatureGroupCheck::class.java)
            val check = featureGroupCheck ?: return
            check.groups?.forEach { group ->
                val map = HashMap<String, FeatureItem>()
                group.features?.forEach { feature ->
                    val fName = feature.name
                    if (fName != null) {
                        map[fName] = feature
                    }
                }
                val groupName = group.groupName
                if (groupName != null) {
                    featureGroups[Pair(groupName, group.sourceType)] = map
                }

            }
        } catch (e: Exception) {
            ExceptionReporter.report(e, null, 6)
        }
    }

    override fun reportFeatureResult(
        group: String,
        name: String,
        businessName: String?,
        value: Any?,
        code: ReturnCode?,
        cost: Long
    ): Any? {
        val rate = RateConfigHolder.lazySampleRate.value.toFloat()
        val sampled = SampleDecider.shouldSample(rate)

        val featureKey = "$group.$name"

        // Unsampled features are only reported when a forced upload is due
        if (!sampled) {
            val forceConfig = ForceUploadConfigHolder.lazyConfig
            // An unsampled result is uploaded only when forcing is open, a second draw against the
            // force sample rate passes and this key has not been uploaded in this process.
            if (!forceConfig.value.open || !SampleDecider.shouldSample(forceConfig.value.sample) || forceUploadedKeys.contains(featureKey)) {
                return value
            }
            val keva = ConfigStore3.getKeva()
            val lastUpload = if (keva != null) keva.getLong("ts_mt_$featureKey", 0L) else 0L
            // internal is a millisecond gap: with internal 60000 and a last upload 30000 ms ago
            // nothing is sent; a missing store or timestamp reads as 0.
            if (System.currentTimeMillis() - lastUpload <= forceConfig.value.internal) {
                return value
            }
        }

        // Reached by sampled results too, so the key and its timestamp are recorded either way,
        // even if no ReturnCode follows.
        forceUploadedKeys.add(featureKey)
        val now = System.currentTimeMillis()
        ConfigStore3.getKeva()?.storeLong("ts_mt_$featureKey", now)

        if (code == null) return value

        val businessValue = businessName ?: "default"

        // Failure case: null value
        if (value == null) {
            // A null value under the success code is rewritten to 2 in the caller's ReturnCode;
            // other codes are kept.
            if (code.code == 200) {
                code.code = 2
            }
            val params = ParamsBuilder().apply {
                putSanitized("business_name", businessValue)
                putSanitized("feature_name", featureKey)
                putInt(code.code, "error_code")
                putLong(cost, "feature_get_time_cost")
            }
            TeaAgent43.onEventAll("tt_feature_result_monitor", params.params)
            return value
        }

        // Success case
        var count = 1
        // count is the element count for collection types and 1 for everything else, so a
        // three-item list reports size 3 with type "list".
        val valueType = when (value) {
            is Int -> "int"
            is Long -> "long"
            is Float -> "float"
            is Double -> "double"
            is Boolean -> "boolean"
            is String -> "string"
            is List<*> -> { count = value.size; "list" }
            is Map<*, *> -> { count = value.size; "map" }
            is n -> { count = value.size(); "json" }
            else -> "unknown"
        }

        val memSize = try {
            // Size in KiB of the UTF-8 text form: 2048 bytes gives 2.0; -1.0 marks a toString that
            // threw.
            value.toString().toByteArray(Charsets.UTF_8).size / 1024.0
        } catch (e: Exception) {
            -1.0
        }

        val params = ParamsBuilder().apply {
            putSanitized("business_name", businessValue)
            putSanitized("feature_name", featureKey)
            putSanitized("value", value.toString())
            putSanitized("type", valueType)
            putInt(count, "size")
            putDouble(memSize, "memory_size")
            putLong(cost, "feature_get_time_cost")
            putInt(code.code, "error_code")
        }
        TeaAgent43.onEventAll("tt_feature_result_monitor", params.params)

        return value
    }

    override fun reportDatasetResult(
        count: Int,
        cost: Long,
        dataSetName: String?
    ): Any? {
        val rate = RateConfigHolder.lazySampleRate.value.toFloat()
        // Returns false when this call is not sampled or has no dataset name, true once the event
        // is sent.
        if (!SampleDecider.shouldSample(rate) || dataSetName == null) {
            return false
        }

        val params = ParamsBuilder().apply {
            putSanitized("data_set_name", dataSetName)
            putInt(count, "feature_count")
            putLong(cost, "total_time_cost")
        }
        TeaAgent43.onEventAll("tt_feature_dataset_monitor", params.params)
        return true
    }
}
