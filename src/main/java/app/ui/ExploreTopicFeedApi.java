/*
 * Builds the observable for updating custom explore topics. updateCustomTopics wraps the list in
 * request params and sends them through the shared Retrofit service. It turns the returned Task
 * into an Observable2 that is observed on the main scheduler, with an error handler and a success
 * consumer attached. It returns null when the service or the task is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRetrofit;
import com.ss.android.ugc.aweme.explore.api.ExploreTopicRequestParams;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicUpdateResponse;

import java.util.List;

public final class ExploreTopicFeedApi {

    public static final ExploreTopicFeedApi INSTANCE = new ExploreTopicFeedApi();

    public static Observable2 updateCustomTopics(List list) {
        Observable2 obj = null;
        new CustomTopicsBuilder(null);
        ExploreTopicRequestParams exploreTopicRequestParams = new ExploreTopicRequestParams(list);
        ExploreTopicFeedRetrofit retrofit = ExploreTopicFeedApiHolder.INSTANCE.getRetrofit().getValue();
        if (retrofit != null) {
            Task<ExploreCustomTopicUpdateResponse> task = retrofit.updateCustomTopics(exploreTopicRequestParams);
            if (task != null) {
                // observeOn comes before doOnError and doOnNext, so both handlers run on the main
                // scheduler.
                obj = TimerObservable.create(new TaskObservableSource(task, 0))
                        .observeOn(MainScheduler.get())
                        .doOnError(UpdateTopicsErrorHandler.INSTANCE)
                        .doOnNext(UpdateCustomTopicsConsumer.INSTANCE);
            }
        }
        return obj;
    }


}
