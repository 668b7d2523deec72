/*
 * Pairs a fixed measurement key with a mutable status, and that status starts as the shared
 * DefaultStatus instance.
 */
package app.ui;

public final class MeasurementState {
   public final MeasurementKey measurement;
   public MeasurementStatus status;

   public MeasurementState(MeasurementKey measurement) {
      this.measurement = measurement;
      this.status = DefaultStatus.instance;
   }
}
