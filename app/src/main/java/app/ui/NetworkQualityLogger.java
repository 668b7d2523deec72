/*
 * One-argument Kotlin callback that takes a Number and logs it as the network quality at debug
 * level under the DebugService tag. intValue drops any fractional part, so 2.7 is logged as 2. It
 * always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkQualityLogger extends Lambda implements Function1 {
    public NetworkQualityLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int quality = ((Number) obj).intValue();
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("network quality: ");
        sb.append(quality);
        Logger26.debug("DebugService", StringBuilderUtils.release(sb));
        return Unit.INSTANCE;
    }
}
