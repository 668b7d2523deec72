package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Default Flow.retry predicate; always allows another attempt. */
@_0myo(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt$retry$1", f = "Errors.kt", l = {}, m = "invokeSuspend")
public final class RetryPredicateAction extends _0mlP implements Function2 {

    public RetryPredicateAction(_03KS<? super RetryPredicateAction> c) {
        // Arity 2 matches the (value, continuation) invoke.
        super(2, (_03KS) c);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new RetryPredicateAction((_03KS<? super RetryPredicateAction>) completion);
    }

    @Override
    public final Object invoke(Object value, Object c) {
        _03KS continuation = (_03KS) c;
        return new RetryPredicateAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No trace calls here, unlike the other lambdas.
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // True for every input, so this predicate never stops a retry by itself.
        return true;
    }
}
