/*
 * Singleton report context for AssemViewModelPerf params whose event name is always the fixed
 * string AssemViewModelCreatePerformance.
 */
package app.ui;

public final class AssemViewModelCreatePerformanceType
        extends ReportContext2<AssemViewModelPerf> {
    public static final AssemViewModelCreatePerformanceType INSTANCE =
            new AssemViewModelCreatePerformanceType();

    @Override
    public final String getEventName() {
        return "AssemViewModelCreatePerformance";
    }
}
