/*
 * Builds log message strings lazily. Each instance captures one long and a tag, and invoke() picks
 * the message template for that tag. The string is formatted only when the function is called, and
 * for the timing tags the elapsed time is measured then too. Tags 0, 1, 2 and 9 subtract startTime
 * from SystemClock.elapsedRealtime(), tag 10 subtracts it from System.currentTimeMillis(), and
 * tags 3 to 8 print the long as a plain value. Any tag outside 0 to 10 yields null.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class CostLogMessage extends Lambda implements Function0 {
    public final int tag;
    /**
     * Holds a start timestamp only for the timing tags; for tags 3 to 8 it carries a count,
     * threshold, length, position or section type that is printed as is.
     */
    public long startTime;

    /**
     * super(0) declares a zero-argument Kotlin lambda, matching invoke().
     */
    public CostLogMessage(long startTime, int tag) {
        super(0);
        this.tag = tag;
        this.startTime = startTime;
    }

    public static final Object run0(CostLogMessage self) {
        // Elapsed time is measured at invoke time, not construction: startTime 1000 and
        // elapsedRealtime 1250 at invocation give "cache is empty, cost time 250".
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("cache is empty, cost time ").append(SystemClock.elapsedRealtime() - self.startTime));
    }

    public static final Object run1(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("sort channel sync, cost time ")
                .append(SystemClock.elapsedRealtime() - self.startTime));
    }

    public static final Object run10(CostLogMessage self) {
        // Uses the wall clock rather than elapsedRealtime, so a tag 10 instance needs a startTime
        // taken from System.currentTimeMillis(); mixing clocks gives a meaningless difference.
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("[Tool] database cost = ").append(System.currentTimeMillis() - self.startTime));
    }

    public static final Object run2(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("sort channel by cache, cost time ")
                .append(SystemClock.elapsedRealtime() - self.startTime));
    }

    public static final Object run3(CostLogMessage self) {
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        long remaining = self.startTime;
        // Values at or below zero are clamped: -5 prints "0s left", while 30 prints "30s left".
        return StringBuilderUtils.buildString(builder.append(remaining <= 0L ? 0L : remaining).append("s left"));
    }

    public static final Object run4(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("cached is expired(over ").append(self.startTime)
                .append("ms), cache is not available."));
    }

    public static final Object run5(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("pbNaPrefetch readBytes unknown-length hint, declaredLength=")
                .append(self.startTime).append(", hint=262144"));
    }

    public static final Object run6(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("Before Call onDisappear RecordPlayerPosition= ").append(self.startTime));
    }

    public static final Object run7(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append("MixVoListModelStore: refreshFromStartTypeByOrder: new data delivered whitelist section type=")
                .append(self.startTime).append(" but items empty, not in result list"));
    }

    public static final Object run8(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("MixVoListModelStore: refreshFromStartTypeByOrder: section type=")
                .append(self.startTime).append(" already in result list"));
    }

    public static final Object run9(CostLogMessage self) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("preloadFont cost ").append(SystemClock.elapsedRealtime() - self.startTime));
    }

    @Override
    public final Object invoke() {
        // The tag fixed in the constructor selects the template; this switch is the only dispatch
        // point, so a new message needs both a new runN method and a case here.
        switch (tag) {
            case 0:
                return run0(this);
            case 1:
                return run1(this);
            case 2:
                return run2(this);
            case 3:
                return run3(this);
            case 4:
                return run4(this);
            case 5:
                return run5(this);
            case 6:
                return run6(this);
            case 7:
                return run7(this);
            case 8:
                return run8(this);
            case 9:
                return run9(this);
            case 10:
                return run10(this);
            default:
                return null;
        }
    }
}
