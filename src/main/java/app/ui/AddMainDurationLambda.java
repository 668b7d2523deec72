/*
 * One-argument callback that adds the params object's duration to the shared PerfStats2 main
 * total, but only when PerfStats2.shouldRecord accepts it, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddMainDurationLambda extends LambdaBase implements Function1 {
    public AddMainDurationLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        if (PerfStats2.shouldRecord(it)) {
            PerfStats2.mainDuration += it.duration;
        }
        return Unit.INSTANCE;
    }
}
