/*
 * Declares one asynchronous fetch that turns a PoiMapModeRequest into a PoiMapModeResponse
 * delivered through a continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeResponse;

public interface PoiMapModeApi extends Operator {

    Object fetchMapMode(PoiMapModeRequest request, CoroutineContinuation<? super PoiMapModeResponse> continuation);
    
}
