/*
 * Holds the suspended state of the deferred bundle's await call so it can resume later:
 * invokeSuspend records the incoming result, marks the label and calls await again with this same
 * object as its continuation.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.profile.bean.LiveProfileDeferredV2", f = "LiveProfileDeferredV2.kt", l = {22,
        24}, m = "await")
public final class DeferredAwaitContinuation extends ContinuationImpl2 {
   // Result, label and the spilled fields keep await's progress and locals between suspensions, so
   // await can carry on from where it stopped.
   public Object result;
   public int label;
   public Object spilledValue;
   public Object spilledFlag;
   public Object spilledIndex;
   public Object spilledList;
   public BaseResponse response;
   public final DeferredProfileBundle deferred;

   public DeferredAwaitContinuation(DeferredProfileBundle deferred, SuspendContinuation<? super DeferredAwaitContinuation> completion) {
      super((SuspendContinuation) completion);
      this.deferred = deferred;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("LiveProfileDeferredV2@c831.await$1");
      this.result = result;
      // Setting the sign bit on the label before re-entering await lets await tell a resumed call
      // from a fresh one.
      this.label |= Integer.MIN_VALUE;
      Object awaited = this.deferred.await(this);
      TraceSection.end("LiveProfileDeferredV2@c831.await$1");
      return awaited;
   }
}
