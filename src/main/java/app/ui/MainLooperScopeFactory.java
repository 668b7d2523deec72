/*
 * A lambda that returns a new closable scope on each invoke. Each scope has its own job and
 * dispatches through a handler named fast-main on the main looper, with true passed to
 * HandlerFactory.of.
 */
package app.ui;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainLooperScopeFactory extends LambdaBase implements Function0 {
    public MainLooperScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ClosableCoroutineScope(CoroutineContexts.combine(JobFactory.createJob(), DelayHelper.fromHandler("fast-main", HandlerFactory.of(Looper.getMainLooper(), true))));
    }
}
