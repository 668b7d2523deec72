/*
 * Maps a map mode response to a MapModeErrorType, or to null when the result is usable, checking
 * connectivity before status and list contents.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeResponse;

import java.util.List;

public final class PoiMapModeErrorChecker {
    public static final MapModeErrorType resolveErrorType(final PoiMapModeResponse poiMapModeResponse) {
        // A null response counts as NO_INTERNET even before the network check.
        if (poiMapModeResponse == null) {
            return MapModeErrorType.NO_INTERNET;
        }
        final List<PoiDiscoveryCard> genPoiDiscoveryStatList = poiMapModeResponse.getPoiList();
        KotlinUtils.getAppContext().getApplicationContext();
        try {
            if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                return MapModeErrorType.NO_INTERNET;
            }
        }
        catch (Exception ex) {
            return MapModeErrorType.NO_INTERNET;
        }
        if (poiMapModeResponse.status_code != 0) {
            return MapModeErrorType.SOMETHING_WRONG;
        }
        // An empty or null list is resolved by business code: null or an unlisted code gives
        // SEE_MORE, 0 gives SOMETHING_WRONG and 2 gives RETURN_TO. A non-empty list ignores the
        // code.
        if (genPoiDiscoveryStatList == null || genPoiDiscoveryStatList.isEmpty()) {
            final Integer bizCode = poiMapModeResponse.getBizCode();
            if (bizCode == null) {
                return MapModeErrorType.SEE_MORE;
            }
            if (bizCode.intValue() == 0) {
                return MapModeErrorType.SOMETHING_WRONG;
            }
            if (bizCode.intValue() == 2) {
                return MapModeErrorType.RETURN_TO;
            }
            return MapModeErrorType.SEE_MORE;
        }
        return null;
    }
}
