/*
 * Builds one API service for district search when the class is initialized. It exposes
 * searchDistricts, which creates a LocateDistrictApi from that service and returns the Observable4
 * of its searchDistrict call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.interceptor.GecNetInterceptor;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictRequest;
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DistrictRepository {
    public static final DistrictRepository INSTANCE = new DistrictRepository();

    public static final EcApiService apiService;

    static {
        // Runs once in the static initializer. The builder gets a GecNetInterceptor before build
        // is called.
        RetrofitBuilder builder = ServiceManager.get()
                .getService(IECRetrofitFactory.class)
                .createBuilder("https://api.shop.example/");
        builder.withCallback(new GecNetInterceptor());
        apiService = builder.build();
    }

    public static Observable4 searchDistricts(SearchDistrictRequest request) {
        // A new LocateDistrictApi is created from apiService on each call rather than kept in a
        // field.
        return apiService.create(LocateDistrictApi.class).searchDistrict(request);
    }
}
