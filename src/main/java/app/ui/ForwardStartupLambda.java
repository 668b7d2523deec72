/*
 * One-argument callback that sends the params' duration to the shared LifecycleTimingHub as a
 * startup timing. Params not marked valid are dropped without any call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardStartupLambda extends LambdaBase implements Function1 {
    public ForwardStartupLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        if (it.valid) {
            LifecycleTimingHub.instance.recordStartup(it.duration);
        }
        return Unit.INSTANCE;
    }
}
