/*
 * Classifies a map detail response as a MapDetailErrorType and decides whether the page should
 * show an empty state. checkEmptyState reads the view model's response cache, classifies the base
 * response with detectErrorType, and weighs the result against the merged response's POI list.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM;

import java.util.List;

import kotlin.Pair;

public final class PoiMapDetailErrorUtil {
    public static final Pair<Boolean, MapDetailErrorType> checkEmptyState(final PoiMapDetailPageVM poiMapDetailPageVM) {
        final MapDetailResponseCache responseCache = poiMapDetailPageVM.responseCache;
        final PoiMapDetailResponse baseResponse = responseCache.baseResponse;
        final MapDetailErrorType detectErrorType = detectErrorType(baseResponse);
        final PoiMapDetailResponse mergedResponse = poiMapDetailPageVM.responseCache.buildMergedResponse();
        final List<PoiGeneralCard> poiList = (mergedResponse == null) ? null : mergedResponse.poiList();
        // Appends the base response, error type and POI list to a builder from StringBuilderPool,
        // then passes the builder to release.
        StringBuilderPool.release(StringBuilderPool.acquire().append("checkErrorType ")
                .append(baseResponse != null ? baseResponse.hashCode() : 0).append(" errorType = ").append(detectErrorType)
                .append(", resp = ").append(baseResponse).append(", poiList = ").append(poiList));
        // FAR_FROM_HOTEL always counts as empty; any other error counts only when the merged list
        // is null or empty. So a base EMPTY with five merged POIs yields (false, EMPTY), and no
        // error yields (false, null).
        boolean emptyable = detectErrorType == MapDetailErrorType.FAR_FROM_HOTEL;
        if (!emptyable && detectErrorType != null) {
            emptyable = true;
            if (poiList != null && !poiList.isEmpty()) {
                emptyable = false;
            }
        }
        return new Pair<Boolean, MapDetailErrorType>(emptyable, detectErrorType);
    }

    public static final MapDetailErrorType detectErrorType(final PoiMapDetailResponse poiMapDetailResponse) {
        KotlinUtils.getAppContext().getApplicationContext();
        // Network status is checked first, and an exception from that check is also reported as
        // NO_INTERNET.
        try {
            if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                return MapDetailErrorType.NO_INTERNET;
            }
            if (poiMapDetailResponse == null) {
                return MapDetailErrorType.SOMETHING_WRONG;
            }
        }
        catch (Exception cause) {
            return MapDetailErrorType.NO_INTERNET;
        }
        final Integer bizCode = poiMapDetailResponse.getBizCode();
        // Business code 3001 takes priority over status_code. Otherwise a nonzero status gives
        // SOMETHING_WRONG, a null or empty list gives EMPTY, and a null result means no error.
        if (bizCode == null || bizCode.intValue() != 3001) {
            if (poiMapDetailResponse.status_code != 0) {
                return MapDetailErrorType.SOMETHING_WRONG;
            }
            final List<PoiGeneralCard> poiList = poiMapDetailResponse.poiList();
            if (poiList != null && !poiList.isEmpty()) {
                return null;
            }
            return MapDetailErrorType.EMPTY;
        }
        else {
            return MapDetailErrorType.FAR_FROM_HOTEL;
        }
    }
}
