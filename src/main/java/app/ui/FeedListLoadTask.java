/*
 * Function object that subscribes a FeedItemCacheConsumer, built from the given feed supplier, to
 * ActivityStack2's feed observable. It keeps the resulting subscription in AwemeFilter.disposable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedListLoadTask extends LambdaBase implements Function0 {
    public final Function0<FeedItemList> feedSupplier;

    @Override
    public final Object invoke() {
        AwemeFilter.disposable = (Disposable8) ActivityStack2.getInstance().getFeedObservable().subscribe(new FeedItemCacheConsumer<>(this.feedSupplier));
        return Unit.INSTANCE;
    }

    public FeedListLoadTask(Function0<? extends FeedItemList> feedSupplier) {
        super(0);
        this.feedSupplier = (Function0<FeedItemList>) feedSupplier;
    }
}
