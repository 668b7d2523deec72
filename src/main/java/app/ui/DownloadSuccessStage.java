/*
 * Trace stage named "download_success". It ends the prepare and download durations that
 * EffectTraceManager reports.
 */
package app.ui;

public final class DownloadSuccessStage extends TraceStage {
   public static final DownloadSuccessStage INSTANCE = new DownloadSuccessStage();
   public static final String stageName = "download_success";

   @Override
   public final String getName() {
      return stageName;
   }
}
