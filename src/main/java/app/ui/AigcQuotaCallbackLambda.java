/*
 * Hands a captured pair of integers to a captured callback when the coroutine body runs. create
 * copies the callback and pair into a new instance tied to the given continuation. invoke builds
 * that instance and runs its invokeSuspend with Unit, which calls the callback once inside a trace
 * section and returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$getAIGCQuota$2$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class AigcQuotaCallbackLambda extends _0mlP implements Function2 {
    public final Function1<Pair<Integer, Integer>, Unit> $callback;
    public final Pair<Integer, Integer> $pair;

    public AigcQuotaCallbackLambda(Function1<? super Pair<Integer, Integer>, Unit> function1, Pair<Integer, Integer> pair, _03KS<? super AigcQuotaCallbackLambda> continuation) {
        super(2, (_03KS) continuation);
        this.$callback = (Function1<Pair<Integer, Integer>, Unit>) (Function1) function1;
        this.$pair = pair;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new AigcQuotaCallbackLambda(this.$callback, this.$pair, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreationAsyncTaskManagerImpl@3207.getAIGCQuota$2$1");
        _07td.LJFF();
        // throwOnFailure runs before the callback, so an exception it raises keeps the callback
        // from being called with the pair.
        ResultUtils.throwOnFailure(obj);
        this.$callback.invoke(this.$pair);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CreationAsyncTaskManagerImpl@3207.getAIGCQuota$2$1");
        return unit;
    }
}
