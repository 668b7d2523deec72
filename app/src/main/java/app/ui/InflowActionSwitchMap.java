/*
 * Declares an empty final class, and the final modifier forbids extending it.
 */
package app.ui;

public final class InflowActionSwitchMap {
}
