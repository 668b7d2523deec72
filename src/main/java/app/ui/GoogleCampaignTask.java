/*
 * Callable that reads the device advertising ID and, when it is available, starts an asynchronous
 * campaign request. The result is handed to CampaignCallbacks on the executor of TaskExecutor9.
 * The call runs inside a begin/end trace span and returns Unit whether or not a request was made.
 */
package app.ui;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GoogleCampaignTask<V> implements Callable {
    /**
     * Shared instance; the task holds no state, so one object serves every call.
     */
    public static final GoogleCampaignTask INSTANCE = new GoogleCampaignTask<>();

    @Override
    public final Object call() {
        TraceLogger.begin("GoogleCampaignInfoApi$Companion@1f87.getGoogleCampaignInfo$1");
        
        AdvertisingIdClient.Info info = AdIdProvider.getInfo(AppContextHolder20.get());
        // Without advertising ID info, no request is sent and only the trace runs.
        if (info != null) {
            String encoded = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOenbZrXkjWgDPmyC3alSqm15j+jPlbAhDet6rLYAtQooZ0=";
            
            // The ID is read through ApiCallHooks, with an EncodedText argument, rather than
            // directly from info.
            String advertisingId = ApiCallHooks.getAdvertisingId(info, new EncodedText(encoded, null));
            
            CampaignApiHolder.api.fetchCampaign(advertisingId)
            .whenComplete(CampaignCallbacks.INSTANCE, TaskExecutor9.EXECUTOR, null);
        }
        
        Unit result = Unit.INSTANCE;
        // The span ends right after the request is started, so it does not cover the network call
        // itself.
        TraceLogger.end("GoogleCampaignInfoApi$Companion@1f87.getGoogleCampaignInfo$1");
        
        return result;
    }
}
