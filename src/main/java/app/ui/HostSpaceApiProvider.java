/*
 * Zero-argument function that fetches the host Retrofit from the IHostNetwork service each time it
 * is invoked. It returns the result of that Retrofit's LIZ call for PGCSubOnlySpaceApi, or null
 * when the host has no Retrofit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.data.network.PGCSubOnlySpaceApi;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

public final class HostSpaceApiProvider extends Lambda implements Function0 {
    public HostSpaceApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit retrofit = ServiceManager.getService(IHostNetwork.class).getHostRetrofit();
        if (retrofit != null) {
            return retrofit.LIZ(PGCSubOnlySpaceApi.class);

        }

        return null;
    }
}
