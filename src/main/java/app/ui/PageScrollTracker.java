/*
 * Starts the reporter while pages scroll and stops it when the scroll state becomes 0.
 */
package app.ui;

public final class PageScrollTracker extends NoopPageChangeListener {
   public final CountReporter tracker;

   public PageScrollTracker(CountReporter tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      // State 0 stops the tracker; state 1 and any other state start it.
      if (state != 0) {
         if (state != 1) {
            this.tracker.start();
         } else {
            this.tracker.start();
         }
      } else {
         this.tracker.stop();
      }
   }
}
