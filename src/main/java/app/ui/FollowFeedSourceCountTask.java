/*
 * A coroutine body that counts follow feed items by source and reports the counts as one analytics
 * event. Items with source 0, 1 and 2 are tallied as others, algo and history. A request type is
 * derived from the pull type and the cursor, and the four values are sent as strings under
 * follow_feed_source_count. create copies the captured list, pull type and cursor into a fresh
 * instance, and invoke runs that instance straight through invokeSuspend. Trace begin and end
 * markers bracket both normal returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobFollowFeedSourceCount$1",
        f = "FollowingMobHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FollowFeedSourceCountTask extends SuspendLambda implements Function2 {
    public final FollowFeedList value;
    // Read as the pull type, where the value 1 selects PRELOAD.
    public final int cid;
    // Read as the cursor, where 0 selects REFRESH unless the pull type is 1.
    public final long sid;

    public FollowFeedSourceCountTask(FollowFeedList value, int cid, long sid, Continuation<? super FollowFeedSourceCountTask> completion) {
        // The arity of 2 matches invoke, which takes a receiver and a completion continuation.
        super(2, (Continuation) completion);
        this.value = value;
        this.cid = cid;
        this.sid = sid;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowFeedSourceCountTask(this.value, this.cid, this.sid, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuationImpl) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingMobHelper@f1a2.mobFollowFeedSourceCount$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result carries a failure, it is rethrown before any counting and before
        // the end trace marker.
        ResultKt.throwOnFailure(result);
        FollowFeedList feedList = this.value;
        // A null list or a null item list skips reporting entirely, and no event is sent.
        if (feedList != null) {
            List<FollowFeed> items = feedList.getItems();
            if (items != null) {
                try {
                    // Each IntRef starts at 0 and is incremented in place while the loop runs.
                    IntRef othersCount = new IntRef();
                    IntRef algoCount = new IntRef();
                    IntRef historyCount = new IntRef();

                    for (FollowFeed feed : items) {
                        if (feed != null) {
                            // Null entries, and sources other than 0, 1 or 2, are not counted
                            // anywhere.
                            switch (feed.getSource()) {
                                case 0:
                                    othersCount.element++;
                                    break;
                                case 1:
                                    algoCount.element++;
                                    break;
                                case 2:
                                    historyCount.element++;
                                    break;
                            }
                        }
                    }

                    // A LinkedHashMap keeps the parameters in the order they are put.
                    HashMap params = new LinkedHashMap<>();
                    int pullType = this.cid;
                    long cursor = this.sid;
                    FollowFeedRequestType requestType;
                    // The pull type takes precedence over the cursor: pull type 1 with cursor 0
                    // still gives PRELOAD. Otherwise cursor 0 gives REFRESH (code 2) and any other
                    // cursor gives LOAD_MORE (code 3).
                    if (pullType == 1) {
                        requestType = FollowFeedRequestType.PRELOAD;
                    } else if (cursor == 0L) {
                        requestType = FollowFeedRequestType.REFRESH;
                    } else {
                        requestType = FollowFeedRequestType.LOAD_MORE;
                    }

                    // Example: items with sources 1, 1, 0, 2, 5 and one null entry, pull type 0
                    // and cursor 0 produce request_type "2", algo_count "2", others_count "1" and
                    // history_count "1".
                    params.put("request_type", String.valueOf(requestType.getValue()));
                    params.put("algo_count", String.valueOf(algoCount.element));
                    params.put("others_count", String.valueOf(othersCount.element));
                    params.put("history_count", String.valueOf(historyCount.element));
                    EventTracker43.trackEventAll("follow_feed_source_count", params);
                } catch (Exception e) {
                    // Reporting failures are ignored.
                }

                // Reached whether or not the report succeeded, because exceptions from counting
                // and tracking are swallowed above.
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("FollowingMobHelper@f1a2.mobFollowFeedSourceCount$1");
                return unit;
            }
        }

        // Reached when the list or its items are null, returning Unit without sending any event.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingMobHelper@f1a2.mobFollowFeedSourceCount$1");
        return unit;
    }
}
