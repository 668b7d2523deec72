/*
 * Holds a singleton INSTANCE and one shared builder that every monitor request returns.
 */
package app.ui;

public final class PerformanceEventHolder {
    public static final PerformanceEventHolder INSTANCE = new PerformanceEventHolder();
    public static final PerformanceEventBuilder builder = new PerformanceEventBuilder();

}
