/*
 * Callback that receives elapsed-time values and turns each into a remaining-time notification for
 * the link-mic context's timer listener, routed by the timer key's type. Apply timers call
 * onCountdownUpdate, Invite timers call onTick, and other types are only logged. Ticks at or past
 * the timeout, or with no listener set, notify nothing.
 */
package app.ui;

public final class LinkTimerConsumer<T> implements Consumer2 {
   public final long timeout;
   public final LinkMicContext2 linkMicContext;
   public final TimerKey2 timerKey;

   public LinkTimerConsumer(long timeout, LinkMicContext2 linkMicContext, TimerKey2 timerKey) {
      this.timeout = timeout;
      this.linkMicContext = linkMicContext;
      this.timerKey = timerKey;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.beginSection("RustLinkTimer@4865.fixedTimer$1");
      // Cast and unboxed, so an argument that is null or not a Long throws before endSection runs.
      Long passed = (Long) value;
      long cur = passed;
      long timeout = this.timeout;
      // Example: timeout 10 and passed 3 give curLeft 7. With passed 10 the whole block is
      // skipped.
      if(cur < timeout) {
         LinkMicTimeListener listener = this.linkMicContext.timerListener;
         // The listener is read on every tick, so one set later starts receiving updates.
         if(listener != null) {
            TimerKey2 key = this.timerKey;
            long curLeft = timeout - passed;
            LinkTimerType type = key.type;
            long uid = key.uid;
            switch(type) {
            case Apply:
               listener.onCountdownUpdate(uid, curLeft);
               break;
            case Invite:
               listener.onTick(uid, curLeft);
               break;
            default:
               TrackerLogger.e(6, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on count down of type:").append(type).append(", uid: ").append(uid).append(" - left[").append(curLeft).append(']')), "RustCrossTimer");
               break;
            }
         }
      }

      // Closes the trace section opened at entry. It runs whether or not a listener was notified.
      TraceLogger.endSection("RustLinkTimer@4865.fixedTimer$1");
   }
}
