/*
 * Coroutine body that delivers an interceptor's outcome back to that same interceptor. It captures
 * the interceptor, outcome, context, model and source. invoke builds a fresh copy bound to the
 * given continuation through create and runs it with Unit. invokeSuspend checks the incoming
 * value, calls onResult with the captured outcome and returns Unit without suspending.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.album.selection.SelectMediaInterceptorChain$doIntercept$2", f = "SelectMediaInterceptorChain.kt", l = {}, m = "invokeSuspend")
public final class DoInterceptSuspend extends _0mlP implements Function2 {
    public final MediaInterceptor<InterceptResultBase> interceptor;
    public final InterceptOutcome<InterceptResultBase> outcome;
    public final Context context;
    public final TikTokMediaModel model;
    public final MediaSource3 source;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((DoInterceptSuspend) (Object) create(obj, (_03KS) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // A new instance for each call gives every run its own continuation while reusing the same
        // captured arguments.
        return (_03KS<Unit>) (_03KS) new DoInterceptSuspend(this.interceptor, this.outcome, this.context, this.model, this.source, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectMediaInterceptorChain@b2b7.doIntercept$2");
        _07td.LJFF();
        // The incoming value is checked first, and onResult runs only if this call returns.
        ResultUtils.throwIfFailed(obj);
        this.interceptor.onResult((InterceptResultBase) this.outcome, this.context, this.model, this.source);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SelectMediaInterceptorChain@b2b7.doIntercept$2");
        return unit;
    }

    public DoInterceptSuspend(MediaInterceptor<InterceptResultBase> interceptor, InterceptOutcome<? extends InterceptResultBase> interceptOutcome, Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3, _03KS<? super DoInterceptSuspend> continuation) {
        // Arity 2 matches the Function2 invoke signature, which takes a receiver and a
        // continuation.
        super(2, (_03KS) continuation);
        this.interceptor = interceptor;
        // The unchecked cast lets the wildcard outcome later be passed to onResult as a plain
        // InterceptResultBase.
        this.outcome = (InterceptOutcome<InterceptResultBase>) ((InterceptOutcome<? extends InterceptResultBase>) interceptOutcome);
        this.context = context;
        this.model = tikTokMediaModel;
        this.source = mediaSource3;
    }
}
