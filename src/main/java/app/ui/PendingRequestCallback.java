package app.ui;

/**
 * Counts down PerfTracker2's pending requests as each session list request ends. onRequestStart
 * leaves the count unchanged.
 */
public final class PendingRequestCallback implements SessionListCallback {

   @Override
   public final void onRequestDone() {
      // Success and error both count down the pending requests; once none remain
      // and the panel is shown, the data load end time is recorded.
      PerfTracker2 tracker = PerfTracker2.INSTANCE;
      tracker.getClass();
      PerfTracker2.dataLoaded = true;
      PerfTracker2.pendingRequests--;
      // The test is <= 0, so a count reset to 0 by removeMessage still records; one callback takes
      // it to -1.
      if (PerfTracker2.pendingRequests <= 0 && PerfTracker2.panelShown) {
         PerfTracker2.recordDataLoadEnd(System.currentTimeMillis());
      }
   }

   @Override
   public final void onRequestStart() {
   }

   @Override
   public final void onRequestError(int code, String message, boolean fromCache) {
      // Success and error both count down the pending requests; once none remain
      // and the panel is shown, the data load end time is recorded.
      PerfTracker2 tracker = PerfTracker2.INSTANCE;
      tracker.getClass();
      PerfTracker2.dataLoaded = true;
      PerfTracker2.pendingRequests--;
      if (PerfTracker2.pendingRequests <= 0 && PerfTracker2.panelShown) {
         PerfTracker2.recordDataLoadEnd(System.currentTimeMillis());
      }
   }
}
