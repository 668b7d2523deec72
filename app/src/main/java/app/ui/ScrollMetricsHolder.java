/*
 * Holds no state; it only has a public no-argument constructor.
 */
package app.ui;

public final class ScrollMetricsHolder {
    public ScrollMetricsHolder() {
    }
}
