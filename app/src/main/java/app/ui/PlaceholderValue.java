/*
 * Stateless marker; PerfTracker stores its single instance under placeholder keys.
 */
package app.ui;

public final class PlaceholderValue {
    public static final PlaceholderValue INSTANCE = new PlaceholderValue();
}
