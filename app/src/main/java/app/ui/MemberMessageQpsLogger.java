/*
 * One-argument Kotlin callback that takes a Number, converts it to a float and logs it as the
 * member-message rate at debug level under the DebugService tag. It always returns Unit, so it
 * works as a fire-and-forget observer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MemberMessageQpsLogger extends Lambda implements Function1 {
    public MemberMessageQpsLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("MemberMessage qps: ");
        sb.append(floatValue);
        Logger26.debug("DebugService", StringBuilderUtils.release(sb));
        return Unit.INSTANCE;
    }
}
