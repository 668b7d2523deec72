/*
 * Asks the server whether an ad placement is valid. The constructor logs the configured host,
 * builds a network client with a Gson converter and binds AdPlacementApi to it.
 * validateAdPlacement then sends the request on the IO scheduler and delivers the result to the
 * caller's callback on the main thread. buildResponse wraps a server reply and a status code into
 * a NetworkResponse and logs it.
 */
package app.ui;

import Y.ContentAndAdResponseHandler;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse;

public final class AdPlacementValidator {
    public final AdPlacementApi api;

    public AdPlacementValidator() {
        AdPlacementApi.DEFAULTS.getClass();
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("url host:");
        String hostUrl = ApiConfig2.hostUrl;
        StringBuilderUtils.log(builder.append(hostUrl));
        Gson gson = new GsonBuilder().create();
        RetrofitClientBuilder retrofitBuilder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(hostUrl);
        // The converter must be added before build() so that replies can be turned into
        // MinisAdPlacementValidateResponse objects.
        retrofitBuilder.addConverter(new GsonConverter(gson));
        this.api = retrofitBuilder.build().retrofit.create(AdPlacementApi.class);
    }

    public static NetworkResponse buildResponse(MinisAdPlacementValidateResponse minisAdPlacementValidateResponse, int i) {
        // The reply and the code are wrapped together with false and null for the other fields,
        // and the result is logged before it is returned.
        NetworkResponse networkResponse = new NetworkResponse<>(minisAdPlacementValidateResponse, i, false, null, false);
        int i1 = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("buildResponse， networkResponse:").append(networkResponse));
        return networkResponse;
    }

    public final void validateAdPlacement(String str, String str2, int i, int i2, AdPlacementValidateCallback adPlacementValidateCallback) {
        int i3 = OptimizerHelper.blackDenseRegionValue;
        ValueBox valueBox = new ValueBox<>();
        // Seeds the shared box with a response that has no data and code -1; the doOnNext handler
        // receives this same box.
        valueBox.element = new NetworkResponse(null, -1, false, null, false);
        // The stage argument comes from MinisDebugFlags.getDebugKey() instead of from a parameter,
        // while i and i2 fill the placement type and category. Errors are routed to
        // FetchMinisAdPlacementErrorHandler. The request runs on the IO scheduler, and the
        // callback observer runs on the main thread.
        ApiCall2.toObservable(this.api.requestValidation(str, str2, MinisDebugFlags.getDebugKey(), i, i2)).doOnNext(new ContentAndAdResponseHandler(valueBox, this, 3)).onError(FetchMinisAdPlacementErrorHandler.INSTANCE).subscribeOn(IoScheduler2.instance()).observeOn(MainScheduler.mainThread()).subscribe(new SwitchingObserver(adPlacementValidateCallback, 6));
    }
}
