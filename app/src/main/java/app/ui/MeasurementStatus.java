/*
 * A marker interface with no methods, implemented by status classes such as DefaultStatus and
 * IdleStatus.
 */
package app.ui;

public interface MeasurementStatus {
}
