/*
 * Value holder seeded with a LiveBizQueueSize whose three counters are all zero.
 */
package app.ui;

public final class LiveBizQueueSizeProvider extends WritableValueHolder<LiveBizQueueSize> {
   public LiveBizQueueSizeProvider() {
      super(new LiveBizQueueSize(0));
   }
}
