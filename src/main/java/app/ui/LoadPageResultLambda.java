/*
 * Suspend block that warms caches for one page of users. For each user in the shared box, it
 * prefetches the matched friend's post and repost lists and the user's avatar image. create and
 * invoke build a new instance over the same box and run it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource$loadFromPagingApi$pageResult$3", f = "MafUserPagingSource.kt", l = {}, m = "invokeSuspend")
public final class LoadPageResultLambda extends SuspendLambda implements Function2 {
    // The box is read when the block runs, so the list used is whatever element holds at that
    // moment.
    public final ValueBox<List<RecUser>> pageResult;

    public LoadPageResultLambda(ValueBox<List<RecUser>> valueBox, Continuation<? super LoadPageResultLambda> p1) {
        super(2, (Continuation) p1);
        this.pageResult = valueBox;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPageResultLambda(this.pageResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPageResultLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafUserPagingSource@b859.loadFromPagingApi$pageResult$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the block was resumed with a failure, before any prefetching starts.
        ResultUtils.throwOnFailure(obj);
        for (User user : this.pageResult.element) {
            List<Aweme> awemeList = user.getMatchedFriendStruct().getAwemeList();
            List<Aweme> repostAwemeList = user.getMatchedFriendStruct().getRepostAwemeList();
            // Either list may be null. Each one is prefetched only when it is present.
            if (awemeList != null) {
                AwemeCacheHelper.prefetch(awemeList);
            }
            if (repostAwemeList != null) {
                AwemeCacheHelper.prefetch(repostAwemeList);
            }
            UrlModel avatar300 = user.getAvatar300();
            // The avatar falls back from the 300 size to medium, then to 168. Example: with no 300
            // avatar but a medium one, the medium image is prefetched.
            if (avatar300 == null) {
                avatar300 = user.getAvatarMedium();
                if (avatar300 == null) {
                    avatar300 = user.getAvatar168();
                }
            }
            ImageRequestFactory4.prefetch(ImageUrlModelsKt.toImageUrlModel(avatar300));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MafUserPagingSource@b859.loadFromPagingApi$pageResult$3");
        return unit;
    }
}
