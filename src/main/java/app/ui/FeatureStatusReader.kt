/*
 * Returns the feature value as an Int, or 0 when the producer or feature is missing or the value
 * is not an Int.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureServiceManager

object FeatureStatusReader {
    fun getCurOhrLastStatus(): Int = FeatureServiceManager.Companion.getFeatureServiceManager().getProducer("f_client_ai", 0)
        ?.getFeature("cur_ohr_last_status", scene = "in_app_share") as? Int? ?: 0
}
