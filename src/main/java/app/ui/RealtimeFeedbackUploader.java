/*
 * Timer callbacks for batched realtime feedback. On each tick with under five seconds left, it
 * drains the interceptor's pending feedback list. It uploads that list as one combined request on
 * the IO scheduler, with one retry. On finish, the shared timer is cancelled and cleared. Any
 * feedback still pending is then flushed in the background through RealtimeFlushCallable.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackInterceptor;

import java.util.ArrayList;

public final class RealtimeFeedbackUploader implements CountDownTimer2 {

    @Override
    public void onFinish() {
        FeedbackTimer timer = RealtimeFeedbackInterceptor.timer;
        if (timer != null) {
            timer.cancel();
        }
        RealtimeFeedbackInterceptor.timer = null;
        if (!RealtimeFeedbackInterceptor.pendingFeedbacks.isEmpty()) {
            BackgroundTasks.run(RealtimeFlushCallable.INSTANCE);
        }
    }

    @Override
    public void onTick(long remaining) {
        if (remaining < 5000L) {
            // The list is copied before it is cleared, so the upload keeps the drained batch while
            // the shared list empties.
            ArrayList requests = new ArrayList<>(RealtimeFeedbackInterceptor.pendingFeedbacks);
            RealtimeFeedbackInterceptor.pendingFeedbacks.clear();

            // A Retrofit client is built for each upload, against https plus the current app host.
            RealtimeFeedbackInterceptor.RealtimeApi realtimeApi = ServiceManager.get().getService(IRetrofitFactory.class)
                    .createBuilder(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("https://").append(AppContextHolder20.current.host)))
                    .build()
                    .retrofit
                    .create(RealtimeFeedbackInterceptor.RealtimeApi.class);

            // An exception thrown while building or subscribing ends the tick without rethrowing.
            try {
                realtimeApi.uploadCombinedRealtimeFeedbackRequest(RealtimeFeedbackInterceptor.buildRequest(requests))
                        .subscribeOn(IoScheduler2.get())
                        .retry(1L)
                        .subscribe(new FeedbackObserver(1));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
    }
}
