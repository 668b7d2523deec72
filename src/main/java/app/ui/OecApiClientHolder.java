/*
 * Singleton holding one Retrofit client for a fixed gateway base URL, built from the factory
 * service once, when the class is first initialized.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class OecApiClientHolder {
    public static final OecApiClientHolder INSTANCE = new OecApiClientHolder();
    public static final RetrofitClient client = ServiceManager.get().getService(IRetrofitFactory.class)
            .createBuilder("https://gateway.example").build();
}
