/*
 * Abstract receiver for garbage-collection start, wait and end events; the end event adds
 * duration, freed object and byte counts, large-object totals and pause time.
 */
package app.ui;

public abstract class GcCallback {
   public boolean callbackOnMainThreadWaitOnly() {
      return true;
   }

   public abstract void onGCEnd(int gcCause, int gcType, int collectorType, long duration, boolean explicit, long freedObjects, long freedBytes, long freedLargeObjects, long freedLargeObjectBytes, long pauseTime);

   public abstract void onGCStart(int gcCause, int gcType, int collectorType);

   public abstract void onWaitGc(int gcCause, int gcType, int collectorType);
}
