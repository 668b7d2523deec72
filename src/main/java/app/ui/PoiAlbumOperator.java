/*
 * Implements PoiAlbumOperatorApi by building a new Retrofit PoiAlbumPageApi on each call. The
 * builder targets Api.BASE_URL and carries the location interceptor, the two bystanders and client
 * type 0. The call is then delegated to fetchAlbumPage with the caller's continuation.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.LsResBystander;
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor;
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander;
import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi;

public final class PoiAlbumOperator implements PoiAlbumOperatorApi {

    @Override
    public final Object fetchAlbumPage(String str, CoroutineContinuation<? super PoiAlbumPageApi.PoiAlbumResponse> continuation) {
        // Only touches the companion object; the returned Class is discarded.
        PoiAlbumPageApi.Companion.getClass();
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        NetworkApiBuilder builder = retrofitFactory.createBuilder(Api.BASE_URL);
        builder.addInterceptor(new LocationNetRequestInfoCommonInterceptor());
        builder.addBystander(LsResBystander.INSTANCE);
        builder.addBystander(LsPreloadCheckerBystander.INSTANCE);
        builder.clientType = 0;
        // Returns the suspend call's result as is, which by the coroutine convention is either the
        // response or the suspension marker.
        return ((PoiAlbumPageApi) builder.build().retrofit.create(PoiAlbumPageApi.class)).fetchAlbumPage(str, continuation);
    }
}
