/*
 * Returns the logical negation of the Boolean it is invoked with. invoke unboxes the argument, and
 * create stores it in negated on a new instance bound to the continuation. invokeSuspend then
 * returns !negated, so an input of true yields false and false yields true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.service.PlaySubtitleConfigController$computeAsync$1$1", f = "PlaySubtitleConfigController.kt", l = {}, m = "invokeSuspend")
public final class NegatedBooleanLambda extends _0mlP implements Function2 {
    // Holds the input before negation, not the result; the inversion happens in invokeSuspend.
    public boolean negated;

    public NegatedBooleanLambda(_03KS<? super NegatedBooleanLambda> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        NegatedBooleanLambda negatedBooleanLambda = new NegatedBooleanLambda((_03KS) continuation);
        negatedBooleanLambda.negated = ((Boolean) obj).booleanValue();
        return (_03KS<Unit>) (_03KS) negatedBooleanLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((a) (Object) create(Boolean.valueOf(booleanValue), (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PlaySubtitleConfigController@5709.computeAsync$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        Boolean result = Boolean.valueOf(!this.negated);
        TraceSection.end("PlaySubtitleConfigController@5709.computeAsync$1$1");
        return result;
    }
}
