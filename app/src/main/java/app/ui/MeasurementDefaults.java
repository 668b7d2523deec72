/*
 * An empty final class with no members, so it holds no state and no behaviour.
 */
package app.ui;

public final class MeasurementDefaults {
}
