package app.ui

import com.bytedance.ies.abmock.SettingsManager

/**
 * Provides the coin exchange URL.
 * Tries the remote AB Mock setting first, falls back to a hardcoded URL.
 * Replaces the enter_from parameter based on the gift panel entry scene.
 */
object CoinExchangeUrlProvider {

    private const val FALLBACK_URL = "aweme://webview?url=https%3A%2F%2Finapp.example%2Ffalcon%2Fincentive_campaign%2Fwithdraw.html%3Fcampaign_name%3Des%26lng%3Des%26hide_nav_bar%3D1%26should_full_screen%3D1%26__status_bar%3Dtrue%26enter_from%3Dlive_gift%26disable_ttnet_proxy%3D0%26use_mutable_context%3D1%26_pia_%3D1"

    @JvmStatic
    fun getCoinExchangeUrl(scene: String?): String {
        return try {
            SettingsManager.LIZLLL()
            val baseUrl = SettingsManager.LJI("jump_coin_exchange_url", FALLBACK_URL)
            // Replace enterFrom with context-specific value based on the gift panel entry scene
            val enterFrom = if (scene == "video_gift_select_insufficient_balance") {
                "enter_from%3Dgift_pannel_no_balance"
            } else {
                "enter_from%3Dgift_pannel_topup"
            }
            // Only the exact, case-sensitive live_gift parameter is swapped; a remote URL without
            // it comes back unchanged.
            baseUrl.replace("enter_from%3Dlive_gift", enterFrom, false)
        } catch (e: Exception) {
            // Any failure while reading the setting returns the fallback as is, keeping
            // enter_from=live_gift instead of the scene value.
            FALLBACK_URL
        }
    }
}
