/*
 * Shared static state for AnrMemoryListener: a prebuilt event with the ANR trigger type, the
 * parameters read once at class initialization, and the previous usage sample, which is null until
 * the first one is stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

public final class AnrMemoryState {
    public static final MemoryEvent anrEvent;
    public static final MemoryOptWhenAnrABParameters parameters;
    public static MemoryUsageWhenAnr lastUsage;

    static {
        MemoryEventBuilder builder = new MemoryEventBuilder();
        builder.reportType = MemReliefTrigger.ANR;
        anrEvent = new MemoryEvent(builder);
        parameters = (MemoryOptWhenAnrABParameters) MemoryOptWhenAnrConfig.params.getValue();
    }
}
