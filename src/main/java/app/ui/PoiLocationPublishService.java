/*
 * Operator contract for publishing with a location. It covers starting and cancelling a location
 * request, setting its callback proxy, asking whether location is enabled, and submitting a
 * publish with coordinates, locations, timeout, scene, cache key and other options.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionVM;

import java.util.List;
import java.util.Map;

public interface PoiLocationPublishService extends Operator {

    void cancelLocationRequest();
    void startLocationRequest();
    void setLocationCallback(PoiPublishExtensionVM.PoiBDLocationCallbackProxy bDLocationCallbackProxy);
    /**
     * Suspending call: under the coroutine convention it returns either the Boolean answer or a
     * suspension marker.
     */
    Object checkLocationEnabled(Continuation<? super Boolean> continuation);

    void submitPoiPublish(
            double latitude,
            double longitude,
            List locations,
            boolean forceRefresh,
            long timeoutMillis,
            PoiPublishScene scene,
            String cacheKey,
            Map extraParams,
            CoroutineContextHolder contextHolder,
            String eventName,
            List data,
            String cityCode,
            String source,
            boolean freshData
    );
}
