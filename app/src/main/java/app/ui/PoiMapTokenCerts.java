/*
 * Builds seven TokenCert constants once, in the static initializer. Each comes from its own
 * identifier string through TokenCert.Companion.with. The first three are also given an auth
 * string on a local variable before the field is set, so any reader of those fields gets a cert
 * that has already had auth called. The last four are stored as with returns them.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

/**
 * POI 地图模式用到的 BPEA TokenCert
 */
public final class PoiMapTokenCerts {
    public static final TokenCert fetchCacheLocationCert;

    public static final TokenCert encryptedGpsCert;

    public static final TokenCert fetchLocationInFindPlacesNearbyCert;

    public static final TokenCert fetchFinePermissionCert;

    public static final TokenCert inappConvertPermissionCert;

    public static final TokenCert systemConvertPermissionCert;

    public static final TokenCert precisePopupCert;

    static {
        TokenCert tokenCert = TokenCert.Companion.with("bpea-poi_map_mode_fetch_cache_location");

        // auth runs before the assignment, so the field is only published after this call
        // completes.
        tokenCert.auth("sgix");

        fetchCacheLocationCert = tokenCert;

        TokenCert tokenCert2 = TokenCert.Companion.with("bpea-poi_map_mode_encrypted_gps");

        tokenCert2.auth("mckd");

        encryptedGpsCert = tokenCert2;

        TokenCert tokenCert3 = TokenCert.Companion.with("bpea-poi_map_mode_fetch_location_in_find_places_nearby");

        tokenCert3.auth("bjnv");

        fetchLocationInFindPlacesNearbyCert = tokenCert3;

        fetchFinePermissionCert = TokenCert.Companion.with("bpea-poi_map_mode_fetch_fine_location_permission_in_find_places_nearby");

        inappConvertPermissionCert = TokenCert.Companion.with("bpea-poi_map_mode_fetch_inapp_convert_permission_in_find_places_nearby");

        systemConvertPermissionCert = TokenCert.Companion.with("bpea-poi_map_mode_fetch_system_convert_permission_in_find_places_nearby");

        precisePopupCert = TokenCert.Companion.with("bpea-poi-map-precise-manual_popup_android");
    }
}
