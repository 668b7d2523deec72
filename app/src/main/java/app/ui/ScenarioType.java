/*
 * Scenario kinds; ActivityMonitor reports Activity and ForegroundMonitor reports Foreground.
 */
package app.ui;

public enum ScenarioType implements ResourceKind {
    Scroll,
    Activity,
    ColdStart,
    Foreground,
    Page;
}
