/*
 * Operator that fetches map and POI list data for a PoiFeedRequest as a suspend call.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;

public interface PoiMapDetailApi extends Operator {
    Object fetchMapAndPoiList(PoiFeedRequest request, Continuation<? super PoiMapDetailResponse> continuation);
}
