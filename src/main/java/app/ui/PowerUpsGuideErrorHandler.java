/*
 * Stateless error consumer that logs each received Throwable under the ReportGuide tag, between a
 * matching begin and end marker.
 */
package app.ui;

public final class PowerUpsGuideErrorHandler<T> implements Consumer2 {
   public static final PowerUpsGuideErrorHandler INSTANCE = new PowerUpsGuideErrorHandler<>();

   @Override
   public final void accept(Object error) {
      IronMan.begin("MatchItemLogUtil@f3a2.reportPowerUpsGuide$dispose$2");
      Logger.error("ReportGuide", (Throwable) error);
      IronMan.end("MatchItemLogUtil@f3a2.reportPowerUpsGuide$dispose$2");
   }
}
