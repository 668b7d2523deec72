/*
 * Sets one dot's selected state on a BigCardImageView indicator, as a suspend block that takes two
 * parameters. create copies view, index and selected into a fresh instance bound to the given
 * completion. invoke runs that copy's invokeSuspend with Unit. invokeSuspend rethrows a failed
 * result, sets the dot and returns Unit, and it has no suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SourceInfo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.view.BigCardImageView$updateIndicatorStyle$1$1$1$1$1$1$1", f = "BigCardImageView.kt", l = {}, m = "invokeSuspend")
public final class BigCardIndicatorStyleLambda extends SuspendLambda implements Function2 {
    public final boolean selected;

    public final int index;

    public final BigCardImageView view;

    public BigCardIndicatorStyleLambda(BigCardImageView view, boolean selected, int index,
            Continuation<? super BigCardIndicatorStyleLambda> completion) {
        super(2, (Continuation) completion);
        this.view = view;
        this.selected = selected;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation works on its own new instance, so runs share no state. The incoming
        // value is not used, and only the captured view, selected, index and completion carry
        // over.
        return (Continuation<Unit>) (Continuation) new BigCardIndicatorStyleLambda(this.view, this.selected,
                this.index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BigCardIndicatorStyleLambda) (Object) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BigCardImageView@bdf4.updateIndicatorStyle$1$1$1$1$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered as result is thrown here, before the indicator is touched.
        ResultUtils.throwOnFailure(result);
        this.view.indicator.setDotSelected(this.index, this.selected);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BigCardImageView@bdf4.updateIndicatorStyle$1$1$1$1$1$1$1");
        return unit;
    }
}
