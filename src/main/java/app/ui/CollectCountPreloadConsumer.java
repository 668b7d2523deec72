/*
 * Pushes the collect count from a preload response into the shared count subject in
 * CollectCountHolder, so its subscribers receive the fresh value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.music.music.collect.count.api.CollectCountResponse;

public final class CollectCountPreloadConsumer<T> implements ValueConsumer {
    public static final CollectCountPreloadConsumer INSTANCE = new CollectCountPreloadConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CollectCountRepository@2a14.preloadCollectCount$1");
        CollectCountResponse collectCountResponse = (CollectCountResponse) obj;
        BehaviorSubject2<Integer> behaviorSubject = CollectCountHolder.emitter;
        // With no emitter set up yet, nothing is emitted and the response is dropped.
        if (behaviorSubject != null) {
            Integer count = collectCountResponse.getCount();
            // A missing count is sent as 0, e.g. a null count emits 0 while 5 emits 5.
            behaviorSubject.onNext(count != null ? count.intValue() : 0);
        }
        TraceLogger.end("CollectCountRepository@2a14.preloadCollectCount$1");
    }
}
