/*
 * Coroutine body that builds the data for the cover preview grid. It reuses the list held in the
 * shared reference when there is one, otherwise it makes a blocking feed request on the current
 * thread. Each post is then mapped to a three-column preview item from its video cover and pinned
 * flag, and at most twelve are returned. invoke creates a fresh instance for the given
 * continuation and runs its body.
 */
package app.ui;

import com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._01Dh;
import X._03KS;
import X._0mlP;
import X._0myo;

import sio.ThrottleLatestObserver;

@_0myo(
        c = "com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity$initViews$5$2$netData$1",
        f = "NewCoverPreviewActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CoverPreviewLoadJob extends _0mlP implements Function2 {
    // Shared holder for a list loaded earlier; when its element is null the body fetches from the
    // network.
    public final _01Dh<List<Aweme>> listRef;
    public final NewCoverPreviewActivity activity;

    public CoverPreviewLoadJob(_01Dh<List<Aweme>> var1, NewCoverPreviewActivity var2, _03KS<? super CoverPreviewLoadJob> var3) {
        super(2, (_03KS) var3);
        this.listRef = var1;
        this.activity = var2;
    }

    public final _03KS<Unit> create(Object var1, _03KS<?> var2) {
        return (_03KS<Unit>)(_03KS)(new CoverPreviewLoadJob(this.listRef, this.activity, (_03KS)var2));
    }

    public final Object invoke(Object var1, Object var2) {
        return ((ThrottleLatestObserver)(Object)this.create(var1, (_03KS)var2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object var1) {
        TraceSection.begin("NewCoverPreviewActivity@cf98.initViews$5$2$netData$1");
        IntrinsicsUtils.getCoroutineSuspended();
        ResultUtils.throwOnFailure(var1);
        List<Aweme> var7 = this.listRef.element;
        ArrayList var2;
        Object var8;
        // No preset list, so request the feed using the value from the activity's cutSameHelper;
        // this method reads the reference but does not assign it.
        if (var7 == null) {
            TimerObservable var3 = AwemeListRequestFactory.createRequest((String)this.activity.cutSameHelper.getValue());
            var3.getClass();
            // With the last-value subscriber, blockingGet returns the final emitted feed or
            // rethrows the stream's error; a null result means the stream completed without a
            // value.
            BlockingSubscriber var6 = new BlockingLastSubscriber();
            var3.subscribe(var6);
            var8 = var6.blockingGet();
            if (var8 == null) {
                throw new NoSuchElementException();
            }

            var7 = ((FeedItemList)var8).getItems();
        }

        // The list is presized from the source collection.
        var2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(var7, 10));

        for (Aweme var5 : var7) {
            Video var11 = var5.getVideo();
            // A post with no video gets a null cover; the last flag is true for every item.
            var2.add(new ThreeColumnPreviewItem(var11 != null ? var11.getCover() : null, null, AwemeExtKt.isTop(var5), true));
        }

        // Keep at most 12 items: 30 posts give the first 12, while 5 posts give all 5.
        List var12 = ListUtils10.take((List)var2, 12);
        // Copied into a new ArrayList, so the caller receives its own list.
        ArrayList var13 = new ArrayList(var12);
        TraceSection.end("NewCoverPreviewActivity@cf98.initViews$5$2$netData$1");
        return var13;
    }
}
