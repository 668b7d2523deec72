/*
 * Consumer that ignores its value and, between trace markers, posts an IndexedRunnable built from
 * the stored feed supplier with index 4 to the post handler.
 */
package app.ui;

import runnables.IndexedRunnable;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import kotlin.jvm.functions.Function0;

public final class FeedItemCacheConsumer<T> implements Consumer2 {
    public final Function0<FeedItemList> feedSupplier;

    public FeedItemCacheConsumer(Function0<? extends FeedItemList> function0) {
        this.feedSupplier = (Function0<FeedItemList>) function0;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("HighRecScoreCacheHelper@347b.pickVideoInAppBackground$1$1");
        // Only the posting is traced; the posted work runs later, outside the begin and end
        // markers.
        ViewUtils5.post(MainHandlerProvider2.getPostHandler(), new IndexedRunnable(this.feedSupplier, 4));
        TraceLogger.end("HighRecScoreCacheHelper@347b.pickVideoInAppBackground$1$1");
    }
}
