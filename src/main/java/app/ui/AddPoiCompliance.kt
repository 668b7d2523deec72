/*
 * Decides whether adding a POI is allowed. The "enable_add_poi_compliance" setting grants it. When
 * PoiUsingFeed is enabled, a cached feed flag of true also grants it.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object AddPoiCompliance {
    @JvmField
    var cachedFeedFlag: Boolean? = null
    @JvmField
    var complianceReason: String? = null
    @JvmField
    var feedWaiting: Boolean = true

    @JvmStatic
    fun isAddPoiEnabled(): Boolean {
        return if (PoiUsingFeed.isPoiUsingFeedEnabled()) {
            SettingsManager.getInstance().getBooleanValue("enable_add_poi_compliance", false) || cachedFeedFlag == true
        } else {
            SettingsManager.getInstance().getBooleanValue("enable_add_poi_compliance", false)
        }
    }
}
