/*
 * A stateless MeasurementStatus shared as one instance; MeasurementState gives it to every new
 * state.
 */
package app.ui;

public final class DefaultStatus implements MeasurementStatus {
   public static final DefaultStatus instance = new DefaultStatus();
}
