/*
 * Gives the feed-scroll analysis status from the client AI producer, and passes non-null extra
 * JSON to the event tracker's upload executor as a scroll report task.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureServiceManager
import org.json.JSONObject

class FeedScrollOhrReporter : OhrStatusProvider {
    override fun getOhrStatus(): Int {
        // This is the same lookup as the in-feed helper, but with the feed_scroll_analysis scene
        // and no second producer argument; it yields 0 on any null or non-Int result.
        return FeatureServiceManager.Companion
            .getFeatureServiceManager()
            .getProducer("f_client_ai")
            ?.getFeature(
                "cur_ohr_last_status",
                scene = "feed_scroll_analysis"
            ) as? Int
            ?: 0
    }

    override fun submitFeature(extra: JSONObject?) {
        // A null extra is ignored, so no task is submitted.
        extra ?: return
        EventTracker.getUploadExecutor().submit(ScrollTrackReportTask(extra))
    }
}
