/*
 * Deferred message builder: calling invoke formats the exposure signal and the reach, attach and
 * source identifiers into one log line about a receive-timing callback. The text is assembled only
 * inside invoke, so building the string costs nothing until the lambda is actually called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiveTimingLogger extends Lambda implements Function0 {
    public final ExposureRecord3 signal;
    public final String reachAid;
    public final String attachAid;
    public final String sourceFrom;

    @Override
    public final Object invoke() {
        // The builder comes from a shared helper, and release turns it into the returned value.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Feed Interact Layer receive timing callback. signal#: ");
        sb.append(this.signal);
        sb.append(". reach_aid: ");
        sb.append(this.reachAid);
        sb.append(", attach_aid: ");
        sb.append(this.attachAid);
        sb.append(", source_from: ");
        sb.append(this.sourceFrom);
        return StringBuilderUtils.release(sb);
    }

    public ReceiveTimingLogger(ExposureRecord3 signal, String reachAid, String attachAid, String sourceFrom) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.signal = signal;
        this.reachAid = reachAid;
        this.attachAid = attachAid;
        this.sourceFrom = sourceFrom;
    }
}
