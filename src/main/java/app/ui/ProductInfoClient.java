/*
 * Fetches product info through a Retrofit client created once, when the class loads, from the
 * IECRetrofitFactory service with a fixed base URL.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ProductInfoClient {
    public static final ProductInfoClient INSTANCE = new ProductInfoClient();
    public static final ApiRetrofit RETROFIT = ServiceManager.get().getService(IECRetrofitFactory.class)
            .createRetrofit("https://commerce-api.example/");

    public static ApiCall getProductInfo(GetItemProductInfoRequest getItemProductInfoRequest) {
        // Builds a ProductApi proxy on each call and returns its productInfo call for the request.
        return RETROFIT.create(ProductApi.class).productInfo(getItemProductInfoRequest);
    }
}
