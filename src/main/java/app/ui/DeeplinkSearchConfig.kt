/*
 * Reads the deeplink_search_single_activity setting on every access of
 * isSearchSingleActivityEnabled, falling back to a default object built with false.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.DeeplinkSearchSingleActivityData

import java.util.concurrent.atomic.AtomicBoolean

object DeeplinkSearchConfig {
    val searchFlag = AtomicBoolean(false)

    val config = DeeplinkSearchSingleActivityData(false)

    val isSearchSingleActivityEnabled: Boolean
        get() {
            val data = SettingsManager2.getPrimaryProvider().getSetting(
                false,
                "deeplink_search_single_activity",
                31744,
                DeeplinkSearchSingleActivityData::class.java,
                this.config,
                1
            )
            // True only when useSearchSingleActivity is exactly true; a null setting falls back to
            // the default config.
            return (data ?: this.config).useSearchSingleActivity == true
        }
}
