/*
 * Runs on an executor to enrich one app-log event's JSON in place before it is sent. It first
 * attaches portrait values registered for the event name under ext_portraits. Then, when
 * FlashApplogStore is enabled, it walks two config lists keyed by event name and writes
 * feature-set results under each params key. A config only writes when it passes sampling and its
 * constraints match the event. Both passes read event fields through opt and write into the same
 * eventJson, so a later write replaces an earlier one with the same key.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.FlashApplogConfig
import com.ss.android.ugc.aweme.ml.request.meta.FlashCommonConfig
import org.json.JSONObject

internal class AppLogEventHandler(
    private val eventName: String,
    params: String,
    private val eventJson: JSONObject,
) : Runnable {

    override fun run() {
        // Any throwable is rethrown only when ExceptionSwallower.shouldSwallow rejects it; a
        // swallowed failure leaves the event partly enriched.
        try {
            handleEventJson()
        } catch (e: Throwable) {
            if (!ExceptionSwallower.shouldSwallow(e)) {
                throw e
            }
        }
    }

    private fun handleEventJson() {
        if (EventPortraits.hasEvents) {
            val portraitTypes = EventPortraits.portraitsByEvent?.get(eventName)
            if (portraitTypes != null) {
                val jsonObject = JSONObject()
                for (portraitType in portraitTypes) {
                    // Each portrait type becomes a key, and putOpt stores nothing for a null
                    // portrait value.
                    jsonObject.putOpt(portraitType, PortraitManager.getInstance().getPortrait(portraitType))
                }
                val extPortraits = jsonObject.toJsonString()
                if (extPortraits != null) {
                    eventJson.putOpt("ext_portraits", extPortraits)
                }
            }
        }

        if (FlashApplogStore.enabled) {
            val tmpConfigs = FlashApplogStore.applogConfigs.value[eventName] as MutableList<FlashApplogConfig>?
            tmpConfigs?.forEach { tmpConfig ->
                if (SampleDecider.shouldHit(tmpConfig.sample)) {
                    var isMatch = true
                    // Every listed constraint must equal the event's field. A key missing from the
                    // event reads as null through opt, so a constraint type=video fails against an
                    // event without a type field.
                    tmpConfig.event_constraints?.forEach { (key, value) ->
                        if (value != eventJson.opt(key)) {
                            isMatch = false
                        }
                    }
                    if (isMatch) {
                        var jsonObject: JSONObject? = null
                        // Each feature set is read with the same params, built by renaming event
                        // keys per event_params, and the results are merged into one object.
                        for (item in tmpConfig.featureSetList) {
                            val params = JSONObject()
                            tmpConfig.event_params?.forEach { (key, value) ->
                                val tmpValue = eventJson.opt(key)
                                if (tmpValue != null) {
                                    params.put(value, tmpValue)
                                }
                            }
                            val item1 = item.readFeatureSet(params, "flash_applog_${tmpConfig.event}", tmpConfig.isFlat)
                            if (item1 != null) {
                                if (jsonObject == null) {
                                    jsonObject = item1
                                } else {
                                    // Later feature sets overwrite keys already produced by
                                    // earlier ones.
                                    for (key in item1.keys()) {
                                        jsonObject.put(key, item1.get(key))
                                    }
                                }
                            }
                        }
                        if (jsonObject != null) {
                            eventJson.put(tmpConfig.paramsKey, jsonObject)
                        }
                    }
                }
            }

            val tmpCommonConfigs: MutableList<FlashCommonConfig>? = FlashApplogStore.commonConfigs.value[eventName]
            tmpCommonConfigs?.forEach { tmpCommonConfig ->
                val tmpApplogConfig = tmpCommonConfig.applogConfig
                val sample = tmpApplogConfig?.sample
                if (tmpApplogConfig != null && sample != null && SampleDecider.shouldHit(sample)) {
                    // all returns true on an empty map and the elvis covers null constraints, so a
                    // config without constraints always matches.
                    val isMatch = tmpApplogConfig.event_constraints?.all { (key, value) ->
                        value == eventJson.opt(key)
                    } ?: true
                    if (isMatch) {
                        tmpCommonConfig.featureSetConfig.forEach { tmpFeatureSetConfig ->
                            val params = JSONObject()
                            tmpApplogConfig.event_params?.forEach { (key, value) ->
                                val tmpValue = eventJson.opt(key)
                                if (tmpValue != null) {
                                    params.put(value, tmpValue)
                                }
                            }
                            val jsonObject = FeatureServiceProvider.getFeatureServiceManager().getFeatureSet(
                                tmpFeatureSetConfig.featureSet,
                                tmpCommonConfig.name ?: "flash_applog_${tmpApplogConfig.event}",
                                params
                            )
                            if (jsonObject != null) {
                                // Each feature set writes separately under its own params key, so
                                // two sets sharing a key leave only the last result.
                                eventJson.put(tmpFeatureSetConfig.paramsKey, jsonObject)
                            }
                        }
                    }
                }
            }
        }
    }
}
