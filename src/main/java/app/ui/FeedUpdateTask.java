/*
 * Function0 that writes a FeedItemList to the FeedCacheWriter at the stored index and returns Unit
 * whether or not writeList throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedUpdateTask extends LambdaBase implements Function0 {
    public final FeedCacheWriter owner;
    public final int index;
    public final FeedItemList list;

    public FeedUpdateTask(FeedCacheWriter writer, int index, FeedItemList list) {
        super(0);
        this.owner = writer;
        this.index = index;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        FeedCacheWriter writer = this.owner;
        int idx = this.index;
        FeedItemList feedList = this.list;
        // Every Throwable, errors included, is caught and wrapped as a ResultFailure. The wrapped
        // result is not returned, so the caller cannot tell success from failure.
        try {
            writer.writeList(idx, feedList);
            Result2.wrap(Unit.INSTANCE);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            Result2.wrap(new ResultFailure(th));
            return Unit.INSTANCE;
        }
    }
}
