/*
 * Holds mutable per-request state: start and end timestamps for the request, response and render
 * phases, the resulting DiffItem2 list, a pending-refresh flag and an atomic runState counter. A
 * new instance is active, with all times zero, null items, no pending refresh and runState 0.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestTimingState {
   public boolean active;
   public long requestStartTime;
   public long responseStartTime;
   public long responseEndTime;
   public long renderStartTime;
   public long renderEndTime;
   public List<? extends DiffItem2> items;
   public boolean hasPendingRefresh;
   public final AtomicInteger runState;

   /**
    * The argument is never read, and the no-arg constructor passes null.
    */
   public RequestTimingState(Object ignored) {
      AtomicInteger counter = new AtomicInteger(0);
      this.active = true;
      this.requestStartTime = 0L;
      this.responseStartTime = 0L;
      this.responseEndTime = 0L;
      this.renderStartTime = 0L;
      this.renderEndTime = 0L;
      this.items = null;
      this.hasPendingRefresh = false;
      this.runState = counter;
   }

   public RequestTimingState() {
      this(null);
   }
}
