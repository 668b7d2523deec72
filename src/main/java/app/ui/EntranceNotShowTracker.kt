/*
 * Builds and sends a troubleshooting event that explains why the add-location entrance was not
 * shown. track checks four conditions in a fixed order: POI experiment, login, kid mode and
 * add-POI compliance. It records the first one that fails as error_type, along with a reason
 * string and the creation id. run wraps track with begin and end traces so it can run as a
 * Runnable. It rethrows any exception that ExceptionFilter does not mark as ignorable.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment

class EntranceNotShowTracker(private val creationId: String) : Runnable {

    fun track() {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putSanitized("scene", "add_location")

        // Stays null when every check passes, so error_type is then sent as null.
        var str: String? = null
        val append: StringBuilder = StringBuilder()

        if (!PoiEnableExperiment.isEnabled()) {
            // Encodes why the experiment is off: a null config value, an explicit false, or
            // anything else as unknown.
            val str2 = if (PoiEnableExperiment.getConfig().enable == null) {
                "poi_config_null"
            } else if (PoiEnableExperiment.getConfig().enable == false) {
                "poi_config_false"
            } else {
                "poi_config_unknown"
            }

            val bool = PoiEnableExperiment.feedEnabled
            // A null feed flag is reported as waiting or null depending on feedWaiting. A non-null
            // flag gives false or unknown.
            val str3 = if (bool == null) {
                if (PoiEnableExperiment.feedWaiting) {
                    "poi_config_feed_waiting"
                } else if (!PoiEnableExperiment.feedWaiting) {
                    "poi_config_feed_null"
                } else if (bool == false) {
                    "poi_config_feed_false"
                } else {
                    "poi_config_feed_unknown"
                }
            } else if (bool == false) {
                "poi_config_feed_false"
            } else {
                "poi_config_feed_unknown"
            }
            // Example: a config of false with the feed still waiting gives
            // "poi_config_false,poi_config_feed_waiting".
            append.append(str2).append(',').append(str3)
            str = append.toString()

        } else if (!AbTestHelper5.isLogin()) {
            str = "not_login"
        } else if (UserUtils.isKidMode()) {
            str = "kid_mode"
        } else if (!AddPoiCompliance.isAddPoiEnabled()) {
            // Separates a key absent from LibraConfigRepo from a key that is present but reads as
            // false.
            val str4 = if (!LibraConfigRepo.instance.getKeys().contains("enable_add_poi_compliance")) {
                "add_poi_null"
            } else if (!SettingsManager.getInstance().getBooleanValue("enable_add_poi_compliance", false)) {
                "add_poi_false"
            } else {
                "add_poi_unknown"
            }

            val asBoolean = AddPoiCompliance.cachedFeedFlag
            // Same shape as the experiment feed check, but it reads AddPoiCompliance's cached flag
            // and waiting state.
            val str5 = if (asBoolean == null) {
                if (AddPoiCompliance.feedWaiting) {
                    "add_poi_feed_waiting"
                } else if (!AddPoiCompliance.feedWaiting) {
                    "add_poi_feed_null"
                } else if (asBoolean == false) {
                    "add_poi_feed_false"
                } else {
                    "add_poi_feed_unknown"
                }
            } else if (asBoolean == false) {
                "add_poi_feed_false"
            } else {
                "add_poi_feed_unknown"
            }
            append.append(str4).append(',').append(str5)
            str = append.toString()
        }

        // A non-empty reason stored in AddPoiCompliance wins over the poi_compliance_false_reason
        // setting, which defaults to an empty string.
        val str6 = if (!AddPoiCompliance.complianceReason.isNullOrEmpty()) {
            AddPoiCompliance.complianceReason
        } else {
            SettingsManager.getInstance().getStringValue("poi_compliance_false_reason", "")
        }

        paramsBuilder.putString("error_reason", str6)
        paramsBuilder.putString("error_type", str)
        paramsBuilder.putString("creation_id", creationId)

        EventLogger13.`trackEventAll` (
            "ttls_rd_publish_troubleshooting_track",
            paramsBuilder.params
        )
    }

    override fun run() {
        TraceLogger.begin("PoiPublishTracker@8cf6.trackEntranceNotShowNew${'$'}1")
        // Ignorable exceptions are swallowed. Any other exception is rethrown, so the end trace
        // below is skipped.
        try {
            track()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("PoiPublishTracker@8cf6.trackEntranceNotShowNew${'$'}1")
    }
}
