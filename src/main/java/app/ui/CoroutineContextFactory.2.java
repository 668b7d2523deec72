/*
 * Lazy scope builder for a LynxTemplateContext: invoke makes a new job, joins it with the IO
 * dispatcher, saves that context on the owner and returns a scope over it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class CoroutineContextFactory extends Lambda implements Function0 {
    public final LynxTemplateContext this$0;

    public CoroutineContextFactory(LynxTemplateContext coroutineOwnerDelegate) {
        super(0);
        this.this$0 = coroutineOwnerDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineContextHolder createJob = JobFactory.createJob();
        DispatcherHolder mainDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineContext context = CoroutineContexts.createContext(createJob, IoDispatcher.INSTANCE.getDispatcher());
        // Stored before the scope is built so the owner's field and the returned scope share one
        // context.
        this.this$0.coroutineContext = context;
        return CoroutineScopeFactory.createScope(context);
    }
}
