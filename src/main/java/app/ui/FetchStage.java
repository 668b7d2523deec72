/*
 * Trace stage named "fetch". It starts the effect prepare duration that EffectTraceManager
 * reports.
 */
package app.ui;

public final class FetchStage extends TraceStage {
   public static final FetchStage INSTANCE = new FetchStage();
   public static final String stageName = "fetch";

   @Override
   public final String getName() {
      return stageName;
   }
}
