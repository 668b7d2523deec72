/*
 * Trace stage named "ready". It ends the apply durations that EffectTraceManager reports.
 */
package app.ui;

public final class ReadyStage extends TraceStage {
   public static final ReadyStage INSTANCE = new ReadyStage();
   public static final String stageName = "ready";

   @Override
   public final String getName() {
      return stageName;
   }
}
