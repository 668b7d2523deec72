/*
 * Loads the network service's Retrofit Gson once, when the class initializes, and exposes it as a
 * constant.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy;

/**
 * Caches the Retrofit factory Gson instance.
 */
public final class GsonHolder19 {
    public static final Gson GSON;

    static {
        // An exception during this lookup surfaces as ExceptionInInitializerError on first use of
        // the class.
        GSON = ((IFoundationAVServiceProxy) ServiceManager.get().getService(IAVServiceProxy.class))
                .getNetworkService()
                .getRetrofitFactoryGson();
    }
}
