/*
 * One-argument Kotlin callback of the type CpuStatus.addCallback accepts. It takes a Number,
 * converts it to a double and logs it as a CPU reading at debug level under the DebugService tag.
 * It always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CpuLogger extends Lambda implements Function1 {
    public CpuLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        double doubleValue = ((Number) obj).doubleValue();
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("cpu: ");
        sb.append(doubleValue);
        Logger26.debug("DebugService", StringBuilderUtils.release(sb));
        return Unit.INSTANCE;
    }
}
