/*
 * Reads the high-traffic preFreshIntervals array from LiveAppLogFlushExp's config on every invoke,
 * so the current config is used each time.
 */
package app.ui;

import com.ss.android.ugc.aweme.flush.LiveAppLogFlushExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighTrafficIntervalsGetter extends Lambda<long[]> implements Function0<long[]> {
    public HighTrafficIntervalsGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public long[] invoke() {
        return LiveAppLogFlushExp.getConfig().highTrafficConfig.preFreshIntervals;
    }
}
