/*
 * Coroutine body used by the load-more step of a mention search page. It forwards a precomputed
 * ApiResult<Boolean> to a waiting continuation, but only when the scope it was created with passes
 * _03Ki.LJI. create stores that scope on each new instance, and invoke always goes through create
 * before running the body with Unit.
 */
package app.ui;

import X._01ih;
import X._02mF;
import X._03KS;
import X._03Ki;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.mention.ui.chunks.VideoCaptionMentionRemoteSearchChunk$searchPageConfig$2$1$onLoadMore$1$1", f = "VideoCaptionMentionRemoteSearchChunk.kt", l = {}, m = "invokeSuspend")
public final class MentionLoadMoreCoroutine extends _0mlP implements Function2 {
    // Set by create, not by the constructor; an instance built directly with the constructor has a
    // null scope when invokeSuspend casts it to _02mF.
    public Object scope;
    public final _03KS<ApiResult<Boolean>> continuation;
    public final ApiResult<Boolean> result;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("VideoCaptionMentionRemoteSearchChunk@558a.searchPageConfig$2$1$onLoadMore$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        // When the check fails, the continuation is not resumed here, and the body still returns
        // Unit.
        if (_03Ki.LJI((_02mF) scope)) {
            _03KS<ApiResult<Boolean>> continuation = this.continuation;
            ApiResult<Boolean> value = result;
            _01ih.constructor_impl(value);
            // The stored result is passed to resumeWith unchanged, so the awaiting caller receives
            // exactly the ApiResult given to the constructor.
            continuation.resumeWith(value);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoCaptionMentionRemoteSearchChunk@558a.searchPageConfig$2$1$onLoadMore$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public MentionLoadMoreCoroutine(_03KS<? super ApiResult<Boolean>> continuation, ApiResult<Boolean> result, _03KS<? super MentionLoadMoreCoroutine> completion) {
        super(2, (_03KS) completion);
        this.continuation = (_03KS<ApiResult<Boolean>>) (_03KS) continuation;
        this.result = result;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Copies continuation and result, then attaches the scope value so the check in
        // invokeSuspend can use it.
        MentionLoadMoreCoroutine e = new MentionLoadMoreCoroutine(continuation, result, (_03KS) completion);
        e.scope = value;
        return (_03KS<Unit>) (_03KS) e;
    }
}
