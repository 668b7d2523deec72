/*
 * Function that builds the live-event API on each invoke. It looks up the host network service and
 * creates a LiveEventApi from its Retrofit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.api.LiveEventApi;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

public final class LiveEventApiProvider extends LambdaBase implements Function0 {

    public LiveEventApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit hostRetrofit = ServiceLocator26.getService(IHostNetwork.class).getHostRetrofit();
        // A host without a Retrofit instance yields null rather than an API, so callers must
        // handle a null result.
        if (hostRetrofit != null) {
            return hostRetrofit.create(LiveEventApi.class);
        }
        return null;
    }
}
