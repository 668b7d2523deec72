/*
 * Returns false outright while ColdBootHolder.enabled is false, so reportSettings is never read in
 * that case; otherwise it is true only when the stored value equals 1.
 */
package app.ui;

public final class FeedEventReportGate {
    public final
    static DeferredValue reportSettings = LazyFactory.create(new FeedEventReportProvider());

    public static final boolean isFeedEventReportEnabled() {
        if (!ColdBootHolder.enabled) {
            return false;
        }
        return ((Number) reportSettings.getValue()).intValue() == 1;
    }
}
