/*
 * Requests end-of-live recommendations through the EndPageRecommendRetrofitApi obtained from
 * ServiceLocator11 and applies IoMainSchedulerTransformer. The result and any error go to
 * consumers built around the given BPEAHandler, and the two captured ids are passed through as the
 * last request arguments.
 */
package app.ui;

import Y.ActionConsumer4;
import Y.SwitchingConsumer2;

import com.bytedance.android.livesdk.chatroom.api.EndPageRecommendRetrofitApi;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class EndPageRecommendFetcher {
    public static void fetchRecommendations(BPEAHandler bpeaHandler, long capturedId1, long capturedId2) {
        boolean z;
        // When MethodIDManager reports that id 137976 should be recorded, flush is called once the
        // request has been subscribed.
        z = MethodIDManager.shouldRecord(137976);
        ServiceLocator11.getInstance();
        ((EndPageRecommendRetrofitApi) ServiceLocator11.get(EndPageRecommendRetrofitApi.class))
                .getRecommendV2("live_end_recommend", "78", 4L, 0L, capturedId1, capturedId2)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(
                        new ActionConsumer4(bpeaHandler, 234),
                        new SwitchingConsumer2(bpeaHandler, 47)
                );
        if (z) {
            MethodIDManager.flush();
        }
    }
}
