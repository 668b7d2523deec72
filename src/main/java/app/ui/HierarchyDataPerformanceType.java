/*
 * Singleton report context named HierarchyDataPerformance. LazyValue2 passes it to AssemMonitor
 * when tracing a first initialization.
 */
package app.ui;

public final class HierarchyDataPerformanceType
        extends ReportContext2<BaseParams2> {
    public static final HierarchyDataPerformanceType INSTANCE =
            new HierarchyDataPerformanceType();

    @Override
    public final String getEventName() {
        return "HierarchyDataPerformance";
    }
}
