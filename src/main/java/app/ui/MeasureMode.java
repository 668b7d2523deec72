/*
 * Measurement constraint modes, each carrying an integer code from 0 to 2, which getValue returns.
 */
package app.ui;

public enum MeasureMode {
   UNDEFINED(0),
   EXACTLY(1),
   AT_MOST(2);

   public static final MeasureModeCompanion Companion = new MeasureModeCompanion();
   public final int value;

   MeasureMode(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
