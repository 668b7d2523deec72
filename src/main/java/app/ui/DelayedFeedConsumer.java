/*
 * Consumer that ignores its value and schedules an IndexedRunnable, built from the stored feed
 * supplier with index 2, on the delayed handler 6000 ms later. Each call schedules one more run,
 * and earlier runs are not cancelled.
 */
package app.ui;

import runnables.IndexedRunnable;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import kotlin.jvm.functions.Function0;

public final class DelayedFeedConsumer<T> implements ValueAcceptor {
    public final Function0<FeedItemList> feedSupplier;

    public DelayedFeedConsumer(Function0<? extends FeedItemList> function0) {
        this.feedSupplier = (Function0<FeedItemList>) function0;
    }

    @Override
    public final void accept(Object obj) {
        ViewUtils5.postDelayed(6000L, MainHandlerProvider2.getDelayedHandler(), new IndexedRunnable(this.feedSupplier, 2));
    }
}
