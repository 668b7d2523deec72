/*
 * Suspend lambda that, when run, replaces the captured view model's feedResponse with a
 * FeedResponse3 built from the captured aweme list and hasMore flag, bracketed by trace begin and
 * end calls. create makes a fresh instance holding the same three captured values and the given
 * completion, and invoke runs that new instance's invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

/**
 * Lambda that sets feedResponse = FeedResponse3(awemes, hasMore).
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM$onAwemesLoad$3",
    f = "JSBVideoDetailShareVM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AwemesLoadLambda extends SuspendLambda implements Function2 {
    public final List<Aweme> awemes;
    public final boolean hasMore;
    public final JSBVideoDetailShareVM vm;

    public AwemesLoadLambda(JSBVideoDetailShareVM vm, List<? extends Aweme> awemes, boolean hasMore, Continuation<? super AwemesLoadLambda> completion) {
        super(2, (Continuation) completion);
        this.vm = vm;
        // Unchecked cast from the wildcard list type; the reference is stored as passed in.
        this.awemes = (List<Aweme>) awemes;
        this.hasMore = hasMore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("JSBVideoDetailShareVM@10df.onAwemesLoad$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Reached only after the result check above has returned normally.
        vm.feedResponse = new FeedResponse3(awemes, hasMore);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("JSBVideoDetailShareVM@10df.onAwemesLoad$3");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AwemesLoadLambda(vm, awemes, hasMore, (Continuation) completion);
    }
}
