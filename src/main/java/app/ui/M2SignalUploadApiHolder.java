/*
 * Builds one API client from the shared Retrofit factory with the common base URL, created when
 * the class is first initialized and exposed as a static field.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.awemepushlib.api.M2SignalUploadApi;

public final class M2SignalUploadApiHolder {
    public static final M2SignalUploadApiHolder instance = new M2SignalUploadApiHolder();
    public static final M2SignalUploadApi api = ServiceManager.get().getService(IRetrofitFactory.class).
    createBuilder(ApiConfig2.baseUrl).build().retrofit.create(M2SignalUploadApi.class);
}
