/*
 * Trace stage singleton named "init_effect", used as a key in a trace's timestamp map.
 */
package app.ui;

public final class InitEffectStage extends TraceStage {
   public static final InitEffectStage INSTANCE = new InitEffectStage();
   public static final String stageName = "init_effect";

   @Override
   public final String getName() {
      return stageName;
   }
}
