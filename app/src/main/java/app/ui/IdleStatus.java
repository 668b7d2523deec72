/*
 * A stateless MeasurementStatus marker that is exposed through one shared instance field.
 */
package app.ui;

public final class IdleStatus implements MeasurementStatus {
   public static final IdleStatus instance = new IdleStatus();
}
