/*
 * Unwraps both background task times during class initialization, so first touching either field
 * forces both Keva reads behind their lazies.
 */
package app.ui;

public final class BgTaskTimingHolder {
    public static final long bgTaskSparseTime = ((Number) BgTaskSparseTimeHolder.sparseTimeLazy$delegate.getValue()).longValue();
    public static final long bgTaskSumTime = ((Number) BgTaskSumTimeHolder.sumTimeLazy$delegate.getValue()).longValue();
}
