/*
 * A MeasurementStatus marker whose only declared member is the integer constant NONE, equal to
 * zero.
 */
package app.ui;

public final class NoneStatus implements MeasurementStatus {
   public static final int NONE = 0;
}
