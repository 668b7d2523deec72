/*
 * A zero-argument function that formats an abort-fetch log message from a count and a reason fixed
 * at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbortFetchLog extends Lambda implements Function0 {
    public final int unexpiredCount;
    public final AbortReason reason;

    public AbortFetchLog(int i, AbortReason abortReason) {
        super(0);
        this.unexpiredCount = i;
        this.reason = abortReason;
    }

    @Override
    public final Object invoke() {
        // The text is built only when invoke runs; a count of 3 yields "abort fetch unexpiredCount
        // > supplyTiming:3, reason: " followed by the reason's string form.
        return StringBuilderPool.releaseToString(StringBuilderPool.acquire().append("abort fetch unexpiredCount > supplyTiming:").append(this.unexpiredCount)
                .append(", reason: ").append(this.reason));
    }
}
