/*
 * Builds one search card config from fixed module numbers and a click event name, and wraps an
 * ECSearchCardHelper around it in a SafeLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.general.ECGeneralSearchCardConfig

internal object ECSearchCardConfigs {
    val searchCardConfig = ECGeneralSearchCardConfig(
        searchModules = listOf(9, 21, 300, 97),
        clickProductEvents = listOf("tiktok_ecommerce_click_search_product_card")
    )

    /**
     * The helper receives the same searchCardConfig instance declared above, not a copy.
     */
    val searchCardLazy = SafeLazy {
        ECSearchCardHelper(searchCardConfig)
    }
}
