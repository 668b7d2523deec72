/*
 * Supplies the certificate tokens that guard POI location and permission calls. Several getters
 * choose between a precise and a non-precise cert from one lazily cached flag. The pair getters
 * return a location cert and its matching decrypt cert, each authorized separately. Getters call
 * TokenCert.with on every access, while the plain vals are built once.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert

object PoiCertTokens {

    /**
     * The precise-location setting is read on first use and then cached, so later changes to it
     * are not seen for the rest of the process.
     */
    private val preciseEnabled by lazy { PoiDebugSettings.isEnabledPreciseLocation() }

    val publishFindNearbyTurnOnCert: TokenCert =
        TokenCert.with("bpea-poi_publish_find_nearby_places_turn_on")

    val publishTurnOnCert: TokenCert
        get() {
            return if (isPreciseLocationEnabled)
                TokenCert.with("bpea-poi_publish_turn_on_for_precise")
            else
                TokenCert.with("bpea-poi_publish_turn_on")
        }

    val poiSearchAutoCert: TokenCert
        get() {
            // When either gate is open, a popup cert is chosen by precision. Otherwise the plain
            // search-auto cert is chosen by precision.
            return if (RegionGateService.isGateOpen() || PreciseBannerGate.isOpen()) {
                if (isPreciseLocationEnabled)
                    TokenCert.with("bpea-publish-poi-search-page-auto-precise_popup_android")
                else if (!isPreciseLocationEnabled)
                    TokenCert.with("bpea-publish-poi-search-page-auto_popup_android")
                else if (isPreciseLocationEnabled)
                    TokenCert.with("bpea-poi_search_auto_for_precise")
                else
                    TokenCert.with("bpea-poi_search_auto")
            } else {
                if (isPreciseLocationEnabled)
                    TokenCert.with("bpea-poi_search_auto_for_precise")
                else
                    TokenCert.with("bpea-poi_search_auto")
            }
        }

    val poiSearchTurnOnCert: TokenCert
        get() {
            return if (isPreciseLocationEnabled)
                TokenCert.with("bpea-poi_search_turn_on_for_precise")
            else
                TokenCert.with("bpea-poi_search_turn_on")
        }

    val poiSearchFetcherLocationCerts: Pair<TokenCert, TokenCert>
        get() {
            // The first cert in the pair is for fetching the location and the second is for
            // decrypting it, and each gets its own auth code.
            return Pair(
                TokenCert.with("bpea-poi_search_fetcher_location").apply { auth("mttu") },
                TokenCert.with("bpea-poi_search_fetcher_location_decrypt")
                    .apply { auth("mckd") }
            )
        }

    val userClaimManualLocateCerts: Pair<TokenCert, TokenCert>
        get() {
            return Pair(
                TokenCert.with("bpea-user_claim_poi_manual_locate_android")
                    .apply { auth("mttu") },
                TokenCert.with("bpea-user_claim_poi_manual_locate_android_decrypt")
                    .apply { auth("mckd") }
            )
        }

    val userClaimAutoLocateCerts: Pair<TokenCert, TokenCert>
        get() {
            return Pair(
                TokenCert.with("bpea-user_claim_poi_auto_locate_android")
                    .apply { auth("mttu") },
                TokenCert.with("bpea-user_claim_poi_auto_locate_android_decrypt")
                    .apply { auth("mckd") }
            )
        }

    val gpsBannerInAppPreciseCert: TokenCert =
        TokenCert.with("bpea-gps_banner_in_poi_search_page_in_app_precise")

    val gpsBannerSystemPreciseCert: TokenCert =
        TokenCert.with("bpea-gps_banner_in_poi_search_page_system_precise")

    val gpsBannerCoarseCert: TokenCert =
        TokenCert.with("bpea-gps_banner_in_poi_search_page_coarse")

    val fetchFineLocationCert: TokenCert =
        TokenCert.with("bpea-fetch_fine_location_permission_in_search_page")

    val isPreciseLocationEnabled: Boolean
        get() = preciseEnabled

    /**
     * A mandatory request selects the manual popup cert and any other request selects the auto
     * popup cert. PoiPermissionPromoteCallback attaches this cert to its not-shown events.
     */
    fun searchPrecisePopupCert(isMandatoryRequest: Boolean): TokenCert {
        return if (isMandatoryRequest)
            TokenCert.with("bpea-poi-search-precise-manual_popup_android")
        else
            TokenCert.with("bpea-poi-search-precise-auto_popup_android")
    }
}
