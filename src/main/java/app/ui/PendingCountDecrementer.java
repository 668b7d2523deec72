/*
 * Ad-state callback that lowers the monitor's videoPlayCount by one each time an ad finishes;
 * readiness is ignored.
 */
package app.ui;

public final class PendingCountDecrementer implements MidAdStateCallback {
   public final VideoPlayComplianceMonitor owner;

   public PendingCountDecrementer(VideoPlayComplianceMonitor owner) {
      this.owner = owner;
   }

   @Override
   public void onReady() {
   }

   @Override
   public void onAdFinished() {
      this.owner.videoPlayCount--;
   }
}
