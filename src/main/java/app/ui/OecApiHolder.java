/*
 * Holds one EcSceneImageApi, built in the static initializer from the Retrofit factory service
 * with a fixed base address.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class OecApiHolder {
    public static final OecApiHolder instance = new OecApiHolder();

    public static final EcSceneImageApi ecSceneImageApi;

    static {
        // Runs on first use of the class; any failure here surfaces as a class initialization
        // error.
        ecSceneImageApi = ServiceManager.get().getService(IECRetrofitFactory.class)
            .createBuilder("https://api.example/").build().create(EcSceneImageApi.class);
    }
}
