/*
 * Zero-argument Kotlin lambda that formats a log line from a stored outcome, message and duration.
 * For example, true, ok and 120 give forceShowShopTab_end: success[true], msg[ok], duration[120].
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceShowShopTabLog extends Lambda<Object> implements Function0<Object> {
    public final boolean success;
    public final String msg;
    public final long duration;

    public ForceShowShopTabLog(boolean success, String msg, long duration) {
        super(0);
        this.success = success;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("forceShowShopTab_end: success[")
                .append(success).append("], msg[").append(msg).append("], duration[").append(duration).append(']'));
    }
}
