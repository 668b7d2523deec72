/*
 * One-argument callback that adds the params object's duration to the shared PerfStats2 secondary
 * total, only when PerfStats2.shouldRecord accepts those params, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddSecondaryDurationLambda extends LambdaBase implements Function1 {
    public AddSecondaryDurationLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 it = (BaseParams2) object;
        if (PerfStats2.shouldRecord(it)) {
            PerfStats2.secondaryDuration += it.duration;
        }
        return Unit.INSTANCE;
    }
}
