/*
 * Trace stage singleton named "release", which keys its timestamp in a trace's stage map.
 */
package app.ui;

public final class ReleaseStage extends TraceStage {
   public static final ReleaseStage INSTANCE = new ReleaseStage();
   public static final String stageName = "release";

   @Override
   public final String getName() {
      return stageName;
   }
}
