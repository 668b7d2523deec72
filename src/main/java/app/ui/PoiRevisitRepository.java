/*
 * Operator contract for loading revisit cards by POI ids and a location, with the response type
 * fixed by the continuation parameter.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;
import com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitApi;

import java.util.List;

public interface PoiRevisitRepository extends Operator {
    Object fetchCardList(List<String> poiIds, LocationData location, ResultContinuation<? super PoiRevisitApi.PoiRevisitCardListResponse> continuation);
}
