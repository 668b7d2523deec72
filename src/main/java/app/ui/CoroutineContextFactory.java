/*
 * Supplies a coroutine scope for a RawUrlView: invoke builds a new job joined with the IO
 * dispatcher, stores that context on the view, and returns a scope over it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class CoroutineContextFactory extends _0mlQ implements Function0 {
    public final RawUrlView this$0;

    public CoroutineContextFactory(RawUrlView rawUrlView) {
        super(0);
        this.this$0 = rawUrlView;
    }

    @Override
    public final Object invoke() {
        JobHandle job = JobFactory.create();
        // read but not used
        MainDispatcher mainDispatcher = CoroutineDispatchers.main;
        CoroutineContext context = CoroutineContexts.combine(job, IoDispatcher.INSTANCE.getDispatcher());
        // The view's field and the returned scope share one job; each call to invoke replaces the
        // field with a context around a new job.
        this.this$0.coroutineContext = context;
        return CoroutineScopeFactory2.create(context);
    }
}
