/*
 * One-argument callback for lifecycle performance params. When the params are valid, durations of
 * the create, view-created, start and resume events go to LifecycleTimingHub.recordActive. Invalid
 * params and every other event are ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleStateLambda extends LambdaBase implements Function1 {
    public LifecycleStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        AssemLifecyclePerformanceParams it = (AssemLifecyclePerformanceParams) object;
        if (it.valid) {
            LifecycleEvent3 event = it.lifecycleEvent;
            // A null lifecycleEvent makes this switch throw NullPointerException, even though the
            // default branch exists.
            switch (event) {
                case ON_CREATE:
                case ON_VIEW_CREATED:
                case ON_START:
                case ON_RESUME:
                    LifecycleTimingHub.instance.recordActive(it.duration);
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
