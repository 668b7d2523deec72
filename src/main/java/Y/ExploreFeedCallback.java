/*
 * Routes one Consumer2 callback to one of two handlers by the case index fixed at construction,
 * and the meaning of the three untyped slots depends on that index. Case 0 attaches a chunk
 * observer to an incoming response. If that throws, it flushes any partial result before it
 * reports the error. Case 1 tells a callback the mute is done by passing false, then shows the
 * success notice.
 */
package Y;

import X.ApiResponse3;
import X.Consumer2;
import X.ExploreTopicChunkObserver;
import X.MuteTheirPostsManager;
import X.TraceLogger;
import X.ValueBox;
import X._0snw;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;

import kotlin.jvm.functions.Function1;

public class ExploreFeedCallback implements Consumer2 {
    public final int caseIndex;
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * The first two arguments are stored swapped, with obj in arg1 and obj2 in arg0, so callers
     * must pass them in the order the casts below expect.
     */
    public ExploreFeedCallback(Object obj, Object obj2, Object obj3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = obj2;
        this.arg1 = obj;
        this.arg2 = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                queryCustomFeedWithChunk$lambda$0$3(this, obj);
                return;
            case 1:
                realMutePosts$lambda$0$3(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void queryCustomFeedWithChunk$lambda$0$3(ExploreFeedCallback this$0, Object value) {
        TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk$3");
        ApiResponse3 apiResponse = (ApiResponse3) value;
        try {
            apiResponse.setChunkObserver(new ExploreTopicChunkObserver((_0snw) this$0.arg1, (ValueBox) this$0.arg0, (ValueBox) this$0.arg2));
        } catch (Throwable throwable) {
            // On failure, the last partial response held in arg0, if there is one, is sent with
            // hasMore cleared, so the consumer sees the list end before onError.
            ExploreTopicAwemeListResponse element = (ExploreTopicAwemeListResponse) ((ValueBox) this$0.arg0).element;
            if (element != null) {
                element.hasMore = false;
                ((_0snw) this$0.arg1).onNext(element);
            }
            ((_0snw) this$0.arg1).onError(throwable);
        }
        TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk$3");
    }

    public static final void realMutePosts$lambda$0$3(ExploreFeedCallback this$0, Object value) {
        TraceLogger.begin("MuteTheirPostsManager@e4c1.realMutePosts$d$3");
        ((Function1) this$0.arg0).invoke(Boolean.FALSE);
        MuteTheirPostsManager.showMuteSuccess((Activity) this$0.arg2, (Fragment) this$0.arg1);
        TraceLogger.end("MuteTheirPostsManager@e4c1.realMutePosts$d$3");
    }
}
