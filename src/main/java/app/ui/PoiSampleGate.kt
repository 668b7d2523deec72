/*
 * Decides whether an event is sampled, using per-event rates read lazily from settings. While the
 * report flag equals 1, it also reports at most once which rate was hit for the pass-through
 * event. The reported flag is shared by every call on this singleton.
 */
package app.ui

import com.ss.android.ugc.aweme.tracker.EventSampleConfig

object PoiSampleGate {
    private val sampleConfigs: Lazy3<Array<EventSampleConfig>?> = LazyFactory2.create(
        SampleConfigLoader()
    )

    private var reported = false

    fun shouldSample(eventName: String, uniqueKey: String?, tag: String?): Boolean {
        val configs = sampleConfigs.value
        // No config for the event, no sample list, or a null key all mean the event is sampled
        // every time.
        val eventConfig = configs?.find { it.eventName == eventName } ?: return true
        val sampleList = eventConfig.sampleList ?: return true
        if (uniqueKey == null) return true
        // Two event names also match on tag. Example for tag "a" and key "k": an entry with tag a
        // and key k wins, then one with tag a and key default, then any entry tagged default, and
        // otherwise 1.0.
        val sampleRate = when (eventName) {
            "local_service_experience_track", "location_image_monitor" ->
                sampleList.find { it.tag == tag && it.uniqueKey == uniqueKey }?.sampleRate
                    ?: sampleList.find { it.tag == tag && it.uniqueKey == "default" }?.sampleRate
                    ?: sampleList.find { it.tag == "default" }?.sampleRate
                    ?: 1.0f
            else ->
                sampleList.find { it.uniqueKey == uniqueKey }?.sampleRate
                    ?: sampleList.find { it.uniqueKey == "default" }?.sampleRate
                    ?: 1.0f
        }
        val result = SamplingUtils.shouldSample(sampleRate)

        // The reported flag flips only when the report flag is 1, so while it is 0 this check
        // repeats on each call.
        if (!reported && eventName == "local_service_pass_through_experience") {
            val abExpEnabled = SettingsManager2.getPrimaryProvider()
                .getIntValue(31744, 0, "ls_event_sample_setting_report_exp", false)
            if (abExpEnabled == 1) {
                val rateStr = sampleRate.toString()
                val map: HashMap<String, String> = LinkedHashMap()
                map["key"] = "hit_sample_rate"
                map["numerous_extra_str1"] = eventName
                map["numerous_extra_str2"] = uniqueKey
                map["numerous_extra_str3"] = rateStr
                map["numerous_extra_int1"] = if (result) "1" else "0"
                EventReporter38.report("local_service_experience_track", map, null)
                reported = true
            }
        }
        return result
    }

    fun reportSampleConfig(eventName: String, configValue: String) {
        val map: HashMap<String, String> = LinkedHashMap()
        map["key"] = "sample_setting"
        map["numerous_extra_str1"] = eventName
        map["numerous_extra_str2"] = configValue
        EventReporter38.report("local_service_experience_track", map, null)
    }
}
