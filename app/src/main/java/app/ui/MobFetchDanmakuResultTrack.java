/*
 * A suspendable lambda that reports one fetch_danmaku_result analytics event from values captured
 * when it was launched. create copies those values into a fresh instance bound to the given
 * continuation. invoke calls create and then runs invokeSuspend, which builds the parameter map
 * and hands it to EventTracker43. The body has no suspension point, so it returns Unit directly.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.eventtrack.EventTrackUtil$mobFetchDanmakuResult$1", f = "EventTrackUtil.kt", l = {}, m = "invokeSuspend")
public final class MobFetchDanmakuResultTrack extends SuspendLambda implements Function2 {
    // Each captured value becomes exactly one key in the event built by invokeSuspend.
    public final Aweme $aweme;
    public final String $enterFrom;
    public final int $errorCode;
    public final boolean $isPrefetch;
    public final boolean $isRetry;
    public final boolean $result;
    public final boolean $resultEmpty;
    public final long $startTime;

    public MobFetchDanmakuResultTrack(String enterFrom, Aweme aweme, boolean result, int errorCode, long startTime, boolean isPrefetch, boolean isRetry, boolean resultEmpty, Continuation<? super MobFetchDanmakuResultTrack> continuation) {
        // The arity 2 passed to the superclass matches Function2, whose two arguments are the
        // coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$enterFrom = enterFrom;
        this.$aweme = aweme;
        this.$result = result;
        this.$errorCode = errorCode;
        this.$startTime = startTime;
        this.$isPrefetch = isPrefetch;
        this.$isRetry = isRetry;
        this.$resultEmpty = resultEmpty;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run starts from a new instance that carries the same captured values and is bound
        // to the new completion.
        return (Continuation<Unit>) (Continuation) new MobFetchDanmakuResultTrack(this.$enterFrom, this.$aweme, this.$result, this.$errorCode, this.$startTime, this.$isPrefetch, this.$isRetry, this.$resultEmpty, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MobFetchDanmakuResultTrack) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The trace section opened here is closed just before the Unit return.
        TraceLogger.begin("EventTrackUtil@d2e6.mobFetchDanmakuResult$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the step that resumed this lambda failed, the failure is rethrown here before any
        // event is built.
        ResultKt.throwOnFailure($result);
        EventParamsBuilder builderObj = new EventParamsBuilder();
        String enterFrom = this.$enterFrom;
        builderObj.values.put("enter_from", enterFrom);
        Aweme aweme = this.$aweme;
        // A null aweme still puts a group_id key, with a null value, rather than leaving the key
        // out.
        String groupId = aweme != null ? aweme.getAid() : null;
        builderObj.values.put("group_id", groupId);
        Boolean result = this.$result;
        builderObj.values.put("result", result);
        // Primitive values are boxed because the map stores objects.
        Integer errorCode = BoxingUtils.boxInt(this.$errorCode);
        builderObj.values.put("error_code", errorCode);
        Long startTime = BoxingUtils.boxLong(this.$startTime);
        builderObj.values.put("start_time", startTime);
        Boolean isPrefetch = this.$isPrefetch;
        builderObj.values.put("is_prefetch", isPrefetch);
        Boolean isRetry = this.$isRetry;
        builderObj.values.put("is_retry", isRetry);
        Boolean resultEmpty = this.$resultEmpty;
        // This key is camelCase, unlike the snake_case keys above; renaming it changes the field
        // name in the reported event.
        builderObj.values.put("resultEmpty", resultEmpty);
        // Sends the finished parameter set under the event name fetch_danmaku_result.
        EventTracker43.trackText2ImageJson("fetch_danmaku_result", builderObj.build());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EventTrackUtil@d2e6.mobFetchDanmakuResult$1");
        return unit;
    }
}
